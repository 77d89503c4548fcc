package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ui.binding.SearchInputBinding
import app.ui.actions.FunctionObserver
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.compat.view.ViewCompatHelper
import app.callbacks2.Provider
import jp.co.toyota.myroute.R
import nd.ViewModelDelegate
import o70.CoroutineLaunch
import app.coroutine.TicketStateViewModel
import app.binding.ViewDataBinding
import app.ticket.ui.FragmentArgumentsProvider
import app.viewmodel3.DefaultViewModelFactoryLambda
import app.reservation.DispatchingCallback
import app.input.pointer.FragmentAction
import tq.AnalyticsEvent
import agreement2.FragmentProviderLambda
import app.ticket.events.ViewModelAccessor
import app.ticket.usage2.ActionHandler
import app.ticket.usage2.DialogFlowLambda
import app.ticket.usage2.InputCodeListener
import app.ticket.usage2.TermsOfUseInputCodeDialogArgs
import app.ticket.usage2.TermsOfUseInputCodeDialogInjector
import app.lifecycle.ext.LifecycleScopes
import app.hilt.ext.FragmentViewModels
import app.ui7.TicketUsageQrUtils
import app.core2.FragmentExtensions
import app.core2.PresenterFactory
import wo.CampaignRepository
import app.ui8.AnalyticsHelper
import app.ui8.Preconditions

/**
 * コード入力ダイアログ
 */
class TermsOfUseInputCodeDialog : DialogFragment(), Provider {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses hold only while the view
     * exists.
     */
    var binding: SearchInputBinding? = null
    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix: Boolean = false

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock: Any = Any()
    /**
     * Both onAttach overloads can run for one attach; this flag keeps injection to a single time.
     */
    var injected: Boolean = false

    /** ダイアログViewStateViewModel */
    val termsViewModel: ViewModelDelegate
    val ticketStateViewModel: CampaignRepository

    /**
     * The view model is created only on first read of termsViewModel. LazyThreadSafetyMode.NONE
     * takes no lock, so the owner lazy must be read from one thread only.
     */
    init {
        val ownerProducer = FragmentProviderLambda(this, 8)
        val lazy = lazy(LazyThreadSafetyMode.NONE, FragmentProviderLambda(ownerProducer, 9))
        termsViewModel = FragmentViewModels.createViewModelLazy(
            this,
            TicketStateViewModel::class,
            ViewModelAccessor(lazy, 2),
            ViewModelAccessor(lazy, 3),
            DefaultViewModelFactoryLambda(13, this, lazy)
        )
        // Reads the navigation arguments from this fragment's arguments when first asked for.
        ticketStateViewModel = CampaignRepository(TermsOfUseInputCodeDialogArgs::class, FragmentArgumentsProvider(this, 11))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as TermsOfUseInputCodeDialogInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // componentContext is kept after the first attach, so any later attach must come from the
        // same activity it was built for.
        Preconditions.checkState(
            componentContext == null || ComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as TermsOfUseInputCodeDialogInjector
        }
    }

    /**
     * Double-checked locking: only the first caller builds the manager, and later calls skip the
     * lock.
     */
    override fun generatedComponent(): Any {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Before attach, with the fix enabled, this returns null rather than wrapping a null base
     * context. With the fix disabled, a wrapper is still returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory() =
        PresenterFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_TermsOfUseInputCodeDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned root itself.
        binding = ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_terms_of_use_input_code_dialog,
            container,
            false,
            null
        ) as SearchInputBinding?
        binding!!.setViewModel(termsViewModel.value as TicketStateViewModel)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the wrapper context, so they resolve through the same component as
        // the fragment.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()

        // This is sent on every resume, so coming back to the dialog logs the event again.
        AnalyticsHelper.sendEvent(AnalyticsEvent.APP_OTOKU_CODE_INPUT, null, null, null, null, null, 62)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = binding!!.clContainer
        ViewCompatHelper.setOnApplyWindowInsetsListener(container, DispatchingCallback(5))

        val lifecycleOwner = viewLifecycleOwner
        // Launched in the view lifecycle scope, so the flow is cancelled when the view is
        // destroyed and restarts with a new view.
        CoroutineLaunch.launch(LifecycleScopes.lifecycleScope(lifecycleOwner), null, null, DialogFlowLambda(this, null, 1), 3)
        (termsViewModel.value as TicketStateViewModel).ticketState
            .observe(viewLifecycleOwner, FunctionObserver(ActionHandler(this, 0)))

        // Typed codes and barcode reads both go to InputCodeListener, and the second argument
        // tells the two apart.
        binding!!.storeCodeInput.setOnInputTextFront(InputCodeListener(this, 0))
        binding!!.storeCodeInput.setOnBarcodeReadFront(InputCodeListener(this, 1))

        val couponCodeEditText = binding!!.couponCodeEditText
        FragmentExtensions.requestInputFocus(this, couponCodeEditText)
        // The callback is registered through this fragment, so back presses go to FragmentAction
        // while the dialog is shown.
        FragmentExtensions.addBackPressedCallback(this, FragmentAction(this, 9))
    }

    fun initializeComponentContext() {
        // Runs once per instance. Both the wrapper and the disableGetContextFix flag come from the
        // context at the first attach.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }
}
