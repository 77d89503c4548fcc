/*
 * Shows a non-cancelable dialog that lists notice items in one recycler and, when the navigation
 * arguments carry privacy policy data, a second recycler whose item clicks open their url as a
 * navigation deep link. The first onAttach call runs inject, which creates a context wrapper once,
 * and then looks up the generated component once. getContext and the layout inflater both hand out
 * wrapped contexts. onCreateDialog inflates the layout, checks each required child view in turn,
 * builds the binding, fills both lists and wraps the binding root in an alert dialog. If a
 * required view is absent, it throws and names the first missing one.
 */
package zallato.`fun`.myroute.view.fragment.benefit

import android.content.ContextWrapper
import ticket.catalog.adapter.NoticeAdapter
import alertcontroller.AlertParams
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavArgsLazy
import app.benefit.ui.BenefitNoticeDialogArgs
import benefitnotice.BenefitNoticeDialogGeneratedComponent
import com.google.android.material.button.MaterialButton
import app.core2.PresenterFactory
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import ui.binding.RecyclerLayoutBinding
import dialogbuilder.AlertDialogBuilder
import app.callbacks2.Provider
import fn.ComponentManager
import fn.FragmentContextWrapper
import jp.co.toyota.myroute.R
import app.ui7.NoticeScreenUtils
import app.ui7.TicketUsageQrUtils
import dagger.hilt.internal.Preconditions

class BenefitNoticeDialog : DialogFragment(), Provider {
    /**
     * Resolved lazily on first access from the fragment's arguments bundle, so reading it before
     * arguments are set throws through requireArguments.
     */
    private val args: BenefitNoticeDialogArgs by NavArgsLazy(BenefitNoticeDialogArgs::class) {
        requireArguments()
    }

    private lateinit var binding: RecyclerLayoutBinding

    /**
     * Created once by inject and returned by getContext; it stays null until the first onAttach or
     * getContext call.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * When true, getContext returns the wrapper even while the base context is null.
     */
    private var disableGetContextFix = false

    /**
     * Volatile so the unlocked null check in get sees a manager written under the lock by another
     * thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()
    /**
     * Guards the component lookup so it runs once, whichever onAttach overload is called.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // Resolves the generated component; nothing is injected into this dialog.
            (get() as BenefitNoticeDialogGeneratedComponent)
        }
    }

    /**
     * checkState fails when a wrapper already exists and its activity is not this activity, that
     * is, when the same instance is attached to a second activity.
     */
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            (get() as BenefitNoticeDialogGeneratedComponent)
        }
    }

    /**
     * Double-checked locking: the outer null check skips the lock once a manager exists, and the
     * inner check stops two threads from each creating one.
     */
    override fun get(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when the base context is null and the flag is false; otherwise it makes
     * sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        inject()
        return contextWrapper
    }

    /**
     * Wraps the default factory, so view models requested from this fragment are created through
     * PresenterFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a fragment context wrapper, so views inflated through it get
        // that context.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the custom layout's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * With isCancelable false, back presses and outside touches do not dismiss the dialog, so the
     * cancel button's navigateUp is the way out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val inflate = requireActivity().layoutInflater.inflate(R.layout.dialog_benefit_notice, null, false)
        // missingId moves forward after each view is found, so at the throw it names the first
        // view not found; for example, with dialog_cancel present but the precaution recycler
        // absent, the message names recyclerView_precaution_content.
        var missingId = R.id.dialog_cancel
        val dialogCancel: MaterialButton? = ViewBindings.findChildViewById(inflate, R.id.dialog_cancel)
        if (dialogCancel != null) {
            missingId = R.id.recyclerView_precaution_content
            val recyclerView: RecyclerView? =
                ViewBindings.findChildViewById(inflate, R.id.recyclerView_precaution_content)
            if (recyclerView != null) {
                missingId = R.id.recyclerView_privacy_content
                val secondaryRecyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(inflate, R.id.recyclerView_privacy_content)
                if (secondaryRecyclerView != null) {
                    binding = RecyclerLayoutBinding(
                        inflate as LinearLayout,
                        dialogCancel,
                        recyclerView,
                        secondaryRecyclerView
                    )
                    dialogCancel.setOnClickListener { findNavController().navigateUp() }

                    NoticeScreenUtils.setNavController(binding.root, findNavController())
                    // The notice list is always shown with the adapter flag false; the privacy
                    // recycler is GONE and gets no adapter when privacyPolicyData is null.
                    val list = args.noticeData.toList()
                    binding.recyclerView.adapter = NoticeAdapter(list, false)
                    binding.secondaryRecyclerView.visibility =
                        if (args.privacyPolicyData != null) View.VISIBLE else View.GONE

                    args.privacyPolicyData?.let {
                        val adapter = NoticeAdapter(it.toList(), true)
                        // The expanded list hands a link's url on: it opens as a navigation deep link.
                        adapter.onItemClick = { url, _ ->
                            findNavController().navigate(Uri.parse(url))
                        }
                        binding.secondaryRecyclerView.adapter = adapter
                    }

                    // The custom view is set on the builder's params before create, so the created
                    // dialog holds the binding root.
                    val builder = AlertDialogBuilder(requireContext(), 0)
                    (builder.params as AlertParams).view = binding.root
                    return builder.create()
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only the first call creates the wrapper and reads the flag, both from the base context at
     * that moment; later calls change nothing.
     */
    fun inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }
}
