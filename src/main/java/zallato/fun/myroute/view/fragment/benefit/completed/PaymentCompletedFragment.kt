/*
 * Shows the screen after a payment or reservation completes: a title chosen by completion type, a
 * back button, a Compose content area and a Compose ad area. Navigation arguments come from the
 * view model rather than from the fragment. The first onAttach call runs inject to create a
 * context wrapper once, and get creates the component manager lazily under a lock. onCreateView
 * must run before onViewCreated because it assigns the binding. Every back path sets the
 * "PAYMENTS_BACK_RESULT" result to true. System back and the Compose close pop to a destination
 * chosen by completion type, while the header button only navigates up.
 */
package zallato.`fun`.myroute.view.fragment.benefit.completed

import android.content.ContextWrapper
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core2.PresenterFactory
import androidx.viewbinding.ViewBindings
import app.core2.addBackPressedCallback
import androidx.navigation.fragment.findNavController
import ui.binding.PeltaRiaResultItemBinding
import app.callbacks2.Provider
import fn.ComponentManager
import fn.FragmentContextWrapper
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import navargs.PaymentCompletedArguments
import paymentcompleted.PaymentCompletedGeneratedComponent
import app.ui7.TicketUsageQrUtils
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.setNavResult
import payment.completed.PaymentCompletedViewModel

class PaymentCompletedFragment : Fragment(), Provider {
    /**
     * Scoped to this fragment and created through the defaultViewModelProviderFactory override
     * below.
     */
    private val viewModel by viewModels<PaymentCompletedViewModel>()

    /** The screen's navigation arguments, as its view model reads them. */
    val args: PaymentCompletedArguments
        get() = viewModel.arguments

    private lateinit var binding: PeltaRiaResultItemBinding

    /**
     * Created once by inject and returned by getContext; it stays null until the first onAttach or
     * getContext call.
     */
    private var contextWrapper: ContextWrapper? = null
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
            // Resolves the generated component; nothing is injected into this fragment.
            (get() as PaymentCompletedGeneratedComponent)
        }
    }

    /**
     * checkState fails when a wrapper already exists and its activity is not this activity, so one
     * instance cannot move to a second activity.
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
            (get() as PaymentCompletedGeneratedComponent)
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Only the first call creates the wrapper and reads the flag, both from the base context at
     * that moment.
     */
    fun inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix =
                TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        val inflate =
            inflater.inflate(R.layout.fragment_payment_completed, container, false)
        // missingId moves forward after each check, so the exception names the first view not
        // found; completeHeaderBar is only checked for presence and is not kept in the binding.
        var missingId = R.id.adViewParent
        val adViewParent: ComposeView? = ViewBindings.findChildViewById(inflate, R.id.adViewParent)
        if (adViewParent != null) {
            missingId = R.id.btn_back
            val btnBack: AppCompatImageButton? = ViewBindings.findChildViewById(inflate, R.id.btn_back)
            if (btnBack != null) {
                missingId = R.id.complete_compose_view
                val completeComposeView: ComposeView? =
                    ViewBindings.findChildViewById(inflate, R.id.complete_compose_view)
                if (completeComposeView != null) {
                    missingId = R.id.completeHeaderBar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.completeHeaderBar) != null) {
                        missingId = R.id.titleTextView
                        val titleTextView: TextView? = ViewBindings.findChildViewById(inflate, R.id.titleTextView)
                        if (titleTextView != null) {
                            val layout = inflate as ConstraintLayout
                            binding = PeltaRiaResultItemBinding(
                                layout,
                                adViewParent,
                                btnBack,
                                completeComposeView,
                                titleTextView,
                                2
                            )
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a fragment context wrapper, so views inflated through it get
        // that context.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    /**
     * Pops inclusively, so the chosen destination is removed as well; for example,
     * COMPLETED_COMMUTER_PASS removes everything down to and including
     * cpApplicationDetailFragment. Every type other than the two listed goes to
     * ticketDetailFragment. If the destination is not on the back stack, popBackStack pops
     * nothing.
     */
    fun navigateBack() {
        setNavResult(
            "PAYMENTS_BACK_RESULT",
            true
        )
        val navController = findNavController()
        val paymentCompletedType = args.completeType
        navController.popBackStack(
            when (paymentCompletedType) {
                PaymentCompletedType.COMPLETED_RESERVE -> R.id.shareReserveMapFragment
                PaymentCompletedType.COMPLETED_COMMUTER_PASS -> R.id.cpApplicationDetailFragment
                else -> R.id.ticketDetailFragment
            },
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // orEmpty turns a missing ticket title into an empty string, so the event is still logged.
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_TICKET_COMPLETE, args.reserveTicketTitle.orEmpty())
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        (binding.tvCityName as TextView).text =
            when (args.completeType) {
                PaymentCompletedType.COMPLETED_RESERVE -> getString(R.string.reservation_completed)
                else -> getString(R.string.purchases_complete)
            }

        (binding.tvSpotName as AppCompatImageButton).setOnClickListener {
            setNavResult(
                "PAYMENTS_BACK_RESULT",
                true
            )
            findNavController().navigateUp()
        }

        // System back goes through navigateBack, so it pops to the same destination as the Compose
        // close action.
        addBackPressedCallback {
            navigateBack()
        }

        (binding.tvDistance as ComposeView).setContent {
            PaymentCompletedComposable(onClose = ::navigateBack)
        }

        (binding.spotIcon as ComposeView).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, tying the
            // ad content to the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AdViewContent() }
        }
    }
}
