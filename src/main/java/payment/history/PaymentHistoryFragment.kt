/*
 * Shows the payment history screen in a RecyclerView and sets up its Hilt component by hand. The
 * component is created lazily, the context is wrapped once, and injection runs on the first call
 * to either onAttach overload. onViewCreated binds the view model and builds the adapter. It then
 * starts two lifecycle-bound collectors that feed the list and the filter button, and asks the
 * view model to load the history.
 */
package payment.history

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import viewbinding.ViewBindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import fn.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import ticket.catalog.adapter.TicketDiffCallback
import zallato.`fun`.myroute.databinding.PaymentHistoryBinding
import kotlinx.coroutines.launch
import app.ui8.ThemeAttrs
import app.events.AnalyticsEvent
import ticket.detail.TicketHistoryViewModel

class PaymentHistoryFragment :
    ViewBindingFragment<PaymentHistoryBinding>(TicketHistoryListBindingInflater2),
    GeneratedComponentManager<Any> {
    lateinit var paymentHistoryListAdapter: PaymentHistoryListAdapter

    lateinit var filterListener: HistoryFragmentAction

    private var componentContext: ContextWrapper? = null

    private var disableGetContextFix: Boolean = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentManagerLock = Any()

    private var injected: Boolean = false

    val viewModel: TicketHistoryViewModel by viewModels(ownerProducer = HistoryFragmentAction(this, 1))

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once the manager exists,
        // @Volatile makes the new value visible to other threads, and the second check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, super returns null and so does this method, unless the fix flag was set.
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    /**
     * The factory that Hilt's would wrap: the app's view model factory, which the base gives.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The injected flag makes the injector run only once, even when both onAttach overloads
        // are called for the same attach.
        if (!injected) {
            injected = true
            (generatedComponent() as PaymentHistoryFragmentInjector).injectPaymentHistoryFragment(this)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // A second attach to a different activity fails this check. The first attach, with no
        // wrapper yet, always passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PaymentHistoryFragmentInjector).injectPaymentHistoryFragment(this)
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Cloning with the wrapper makes views inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_OTOKU_HISTORY_PAYMENT)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding!!.setViewModel(viewModel)
        val historyType = ClearAction.PAYMENT_HISTORY
        binding!!.setHistoryType(historyType)
        binding!!.recyclerView.addOnScrollListener(PaymentHistoryScrollListener(this))
        // The adapter must exist before the collectors launch, because collecting paymentHistory
        // submits to this lateinit field.
        paymentHistoryListAdapter = PaymentHistoryListAdapter(TicketDiffCallback.SETTLEMENT_HISTORY)
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = ConcatAdapter(paymentHistoryListAdapter)
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollector(this, 1))
        // Id 1 ends up collecting paymentHistory and id 3 collects periodItems, both only while
        // the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollector(this, 3))
        filterListener = HistoryFragmentAction(this, 0)
        viewModel.loadHistory(historyType)
    }

}
