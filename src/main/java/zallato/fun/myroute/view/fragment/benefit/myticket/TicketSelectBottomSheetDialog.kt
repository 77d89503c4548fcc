/*
 * Hosts the count select sheet with a FragmentComponent built by hand beside Hilt, exposes that
 * component through Provider, and wraps the default view model factory with PresenterFactory. UI
 * actions from TicketContent reach the view model through onAction. The view model's events go to
 * a TicketSelectDialogHandler for as long as the view lives.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks2.Provider
import app.core2.PresenterFactory
import app.di5.AppComponent
import app.di5.FragmentComponent
import app.ticket.ui.TicketContent
import app.ticket.ui.TicketSelectDialogHandler
import app.ticket.ui.TicketSelectUiAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ticket.detail.TicketDetailViewModel2

/**
 * The ticket's count select sheet (navigation node ticketSelectBottomSheetDialog): its view model (case 30) holds the
 * ticket's price kinds from its arguments; the sheet counts them (app/ticket/ui's TicketContent) and its next step
 * hands the ticket with its counts back to the detail (TicketSelectDialogHandler: "select_purchase_ticket").
 */
@AndroidEntryPoint
class TicketSelectBottomSheetDialog : BottomSheetDialogFragment(), Provider {

    /**
     * Built on the first get(). This needs the fragment attached to an activity that implements
     * Provider and returns an AppComponent, or the casts throw.
     */
    private val component: FragmentComponent by lazy {
        val activityComponent = (requireActivity() as Provider).get() as AppComponent
        FragmentComponent(activityComponent.appModule, activityComponent, this)
    }

    /**
     * Lets code that receives this fragment as a Provider reach its FragmentComponent.
     */
    override fun get(): Any = component

    /**
     * Each read wraps the Hilt default factory again through PresenterFactory; viewModels below
     * uses this factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Created through the overridden factory and scoped to this sheet.
     */
    internal val viewModel by viewModels<TicketDetailViewModel2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the sheet's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.uiState.collectAsState()
                TicketContent(state, ::onAction, Modifier)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new handler is made for each view; it receives every event the view model emits while
        // the view's scope is active.
        val handler = TicketSelectDialogHandler(this, 1)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.event.collect { handler(it) } }
    }

    private fun onAction(action: TicketSelectUiAction) {
        // Count changes pass the new count and the price change for the total. For example, at
        // count 2 and price 500, an increase sends 3 and +500, and a decrease sends 1 and -500.
        when (action) {
            TicketSelectUiAction.PrePurchaseNotesToggled -> viewModel.onTogglePrePurchaseNotes()
            is TicketSelectUiAction.CountIncreased -> viewModel.onChangeTicketCount(action.item.cd, action.item.currentCount + 1, action.item.price)
            is TicketSelectUiAction.CountDecreased -> viewModel.onChangeTicketCount(action.item.cd, action.item.currentCount - 1, -action.item.price)
            TicketSelectUiAction.NextStepClicked -> viewModel.onNextStep()
        }
    }
}
