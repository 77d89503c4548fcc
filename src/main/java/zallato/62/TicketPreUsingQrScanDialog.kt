package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dispatch4.ComposableLambda
import com.google.firebase.perf.metrics.h_2
import da0.PerfLogger
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.callbacks2.Provider
import app.view.AlertDialogParams
import app.callbacks3.ViewCompositionStrategies
import java.util.Objects
import jp.co.toyota.myroute.R
import nd.ViewModelDelegate
import app.coroutine.MyTicketViewModel as TicketPreUsingQrScanViewModel
import app.ticket.ui.FragmentArgumentsProvider
import app.viewmodel3.DefaultViewModelFactoryLambda
import agreement2.FragmentProviderLambda
import app.ticket.events.ViewModelAccessor
import app.ticket.usage2.TermsOfUseEvent
import app.ticket.usage2.TicketPreUsingQrScanDialogArgs
import app.ticket.usage2.TicketPreUsingQrScanDialogCallback
import app.ticket.usage2.TicketPreUsingQrScanDialogResultCallback
import app.hilt.ext.FragmentViewModels
import app.ui7.AppContextHolder
import app.ui7.TicketUsageQrUtils
import app.core2.PresenterFactory
import wo.CampaignRepository
import app.ui8.FragmentResultsKt
import app.ui8.Preconditions
import xf.AlertDialogBuilder

/**
 * 利用前ダイアログ
 */
class TicketPreUsingQrScanDialog : DialogFragment(), Provider {
    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix: Boolean = false

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock: Any = Any()
    /**
     * Keeps injection to one time when both onAttach overloads run.
     */
    var injected: Boolean = false

    val scanViewModel: ViewModelDelegate
    val scanListener: CampaignRepository

    /**
     * View model and arguments are resolved when first read. The NONE lazy takes no lock.
     */
    init {
        val ownerProducer = FragmentProviderLambda(this, 10)
        val lazy = lazy(LazyThreadSafetyMode.NONE, FragmentProviderLambda(ownerProducer, 11))
        scanViewModel = FragmentViewModels.createViewModelLazy(
            this,
            TicketPreUsingQrScanViewModel::class,
            ViewModelAccessor(lazy, 4),
            ViewModelAccessor(lazy, 5),
            DefaultViewModelFactoryLambda(14, this, lazy)
        )
        scanListener = CampaignRepository(TicketPreUsingQrScanDialogArgs::class, FragmentArgumentsProvider(this, 13))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as TermsOfUseEvent
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // The kept componentContext must belong to the same activity on any later attach.
        Preconditions.checkState(
            componentContext == null || ComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as TermsOfUseEvent
        }
    }

    /**
     * Double-checked locking: the manager is built once and reused.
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
     * Before attach, with the fix enabled, this returns null instead of a wrapper around a null
     * context.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val logger = PerfLogger.logger
        Objects.toString(inflater)
        Objects.toString(container)
        Objects.toString(savedInstanceState)
        val args = arrayOf<Any>()
        h_2.D(args)

        // Both listeners are keyed to this destination. Each child screen reports back under its
        // own key: "TERMS_OF_USE_QR_READ" for the QR read and "TERMS_OF_USE_INPUT_CODE" for the
        // typed code.
        FragmentResultsKt.setResultListener(
            this,
            R.id.ticketPreUsingQrScanDialog,
            "TERMS_OF_USE_QR_READ",
            TicketPreUsingQrScanDialogResultCallback(this, 0)
        )
        FragmentResultsKt.setResultListener(
            this,
            R.id.ticketPreUsingQrScanDialog,
            "TERMS_OF_USE_INPUT_CODE",
            TicketPreUsingQrScanDialogResultCallback(this, 1)
        )

        // The visible content is built in onCreateDialog, so the base class view is returned here
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the wrapper context and resolve through this fragment's component.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches will not close the dialog, so it closes only through
        // its own content.
        isCancelable = false

        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ViewCompositionStrategies.INSTANCE)
        view.setContent(ComposableLambda(1249749865, true, TicketPreUsingQrScanDialogCallback(this, 0)))

        val builder = AlertDialogBuilder(requireContext(), 0)
        val drawable = GradientDrawable()
        // The application must set appContext before this dialog is shown, or this throws.
        val appContext = AppContextHolder.appContext
            ?: throw NullPointerException("should be initialized in application")
        // 12dp is converted to pixels and truncated to a whole number. For example, density 2.75
        // gives 33.0 px.
        drawable.cornerRadius = (12.0f * appContext.resources.displayMetrics.density).toInt().toFloat()
        builder.backgroundDrawable = drawable
        (builder.alertParams as AlertDialogParams).customView = view
        val dialog = builder.create()
        return dialog
    }

    fun args(): TicketPreUsingQrScanDialogArgs = scanListener.value as TicketPreUsingQrScanDialogArgs

    /**
     * Runs once per instance. The wrapper and the flag come from the first attach's context.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }
}
