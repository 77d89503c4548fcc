/*
 * Keeps one observable screen state for a ticket-use screen and changes it only by copying it with
 * new screen, dialog, action, loading or detail values. The UI reads the state through pages and
 * calls back into this class through the function references stored in the state at construction.
 * A reload runs in viewModelScope, asks the ticket repository to use the saved ticket keys and
 * merges the outcome into the detail or into a force-stop dialog. Screen views and taps on the
 * detail are reported through the analytics client.
 */
package zallato.`fun`.myroute.feature.ticket.using.galdebex

import benefit.ReplaceItem
import benefit.TicketResult
import app.AppStateHelper
import repository.PreferenceKeys
import repository.UserRepository
import app.analytics2.KarteClient
import tracking.AnalyticsEvent
import tracking.KarteScreen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CPUsingViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository,
    config: PreferenceKeys,
    private val karteClient: KarteClient
) : ViewModel() {
    private val args = TermsArgs.from(savedStateHandle)
    /**
     * Callbacks are bound references to this instance, so a click in the UI runs the private
     * handlers below against the same state.
     */
    private val state = MutableStateFlow(
        CPUsingState(
            isEnabled = config.isEnabled(),
            showMobility = isMobilityEnabled(),
            ticketKeys = args.info?.ticketKey,
            onBackClick = ::onBackClick,
            onShowGaldeBexClick = ::onShowGaldeBexClick,
            onAvailableAreaClick = ::onAvailableAreaClick,
            onPaymentHistoryClick = ::onPaymentHistoryClick,
            onUsageHistoryClick = ::onUsageHistoryClick,
            onLinkClick = ::onLinkClick,
            onReloadClick = ::onClickTicketReload
        )
    )

    fun onBackClick() {
        // Back either leaves the detail through an action, or returns from the enlarged
        // presentation to the detail without leaving.
        when (pages.value.screen) {
            GaldeBexScreen.DETAIL -> closeDetail()
            GaldeBexScreen.LARGE_COMMUTER_PASS -> {
                closePresentation()
            }
        }
    }


    fun sendScreenEvent() {
        val screen = when (pages.value.screen) {
            GaldeBexScreen.DETAIL -> KarteScreen.APP_OTOKU_TEIKI_DETAIL

            GaldeBexScreen.LARGE_COMMUTER_PASS -> {
                KarteScreen.APP_OTOKU_TEIKI_PRESENTATION
            }
        }
        // The screen title is the argument info's name, and an empty string when no info was
        // passed.
        val name = args.info?.name ?: ""
        karteClient.trackScreen(screen = screen, title = name)
    }


    fun showLargePresentation() {
        state.update {
            it.copy(screen = GaldeBexScreen.LARGE_COMMUTER_PASS)
        }
    }


    fun showErrorDialog() {
        state.update {
            it.copy(dialog = UserInfoNavigation.ErrorDialog(::closeDialog))
        }
    }

    fun showForceStopDialog() {
        state.update {
            it.copy(dialog = UserInfoNavigation.ForceStop(::closeDialog))
        }
    }


    fun reloadTickets() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            // Tickets load only when keys came from the arguments. The loading flag is still
            // cleared either way, and the mobility flag is read again.
            pages.value.ticketKeys?.let { loadUsedTickets(it) }
            state.update { it.copy(isLoading = false, showMobility = isMobilityEnabled()) }
        }
    }

    fun onClose() {
        state.update { it.copy(action = CPUsingAction.Close) }
    }

    fun isMobilityEnabled() = AppStateHelper.isEnabled()

    /**
     * Returns the flow's current value at the time of the call, so later changes are not followed.
     */
    fun isUserVerified() = userRepository.verifiedFlow().value

    /**
     * Declared after state, which it wraps, and read-only, so only this class can change the
     * state.
     */
    val pages = state.asStateFlow()

    /**
     * The title and ID come from the detail currently in state, and they are null when no detail
     * has loaded yet.
     */
    private fun trackDetailEvent(eventName: AnalyticsEvent) {
        karteClient.trackEvent(
            eventName,
            mapOf(
                "title" to pages.value.detail?.name,
                "ID" to pages.value.detail?.cd
            )
        )
    }

    private suspend fun loadUsedTickets(ticketKey: List<MyTicketInfoTicketKey>) {
        // The second argument comes from the navigation arguments' settings, not from the config
        // passed to the constructor.
        when (val result = ticketRepository.useTickets(ticketKey, args.settings.isEnabled())) {
            is TicketResult.Success -> state.update { it.copy(detail = result.detail) }
            // Keeps the application id of the detail already shown
            is TicketResult.Found -> state.update {
                it.copy(
                    detail = result.detail?.copy(
                        applicationId = it.detail?.applicationId
                    )
                )
            }

            // Forbidden marks the state as force-stopped and shows a confirm dialog whose
            // dismissal also emits Reset.
            TicketResult.Forbidden -> state.update {
                it.copy(
                    dialog = UserInfoNavigation.ConfirmDialog(::onForceStopDismiss),
                    isForceStopped = true
                )
            }
        }
    }

    private fun closeDetail() {
        trackDetailEvent(AnalyticsEvent.TAP_TEIKI_DETAIL_CLOSE)
        state.update { it.copy(action = CPUsingAction.Reset) }
    }

    private fun closeDialog() {
        // Closing sets an explicit closed-dialog value rather than clearing the field.
        state.update { it.copy(dialog = UserInfoNavigation.ClosedDialog) }
    }

    private fun closePresentation() {
        trackDetailEvent(AnalyticsEvent.TAP_TEIKI_PRESENTATION_CLOSE)
        state.update { it.copy(screen = GaldeBexScreen.DETAIL) }
    }

    private fun onAvailableAreaClick(info: ReplaceInfo) {
        state.update { it.copy(action = CPUsingAction.AvailableArea(info)) }
    }

    private fun onClickTicketReload() {
        reloadTickets()
    }

    private fun onForceStopDismiss() {
        // The dialog is closed first, so the Reset action is emitted with no dialog still showing.
        closeDialog()
        state.update { it.copy(action = CPUsingAction.Reset) }
    }

    private fun onLinkClick(item: ReplaceItem) {
        state.update { it.copy(action = CPUsingAction.Link(item)) }
    }

    private fun onPaymentHistoryClick() {
        state.update { it.copy(action = CPUsingAction.PaymentHistory) }
    }

    private fun onShowGaldeBexClick() {
        // Opening the presentation is tracked here, but the screen change itself is left to
        // whoever handles the ShowGaldeBex action.
        trackDetailEvent(AnalyticsEvent.TAP_TEIKI_DETAIL_PRESENTATION)
        state.update { it.copy(action = CPUsingAction.ShowGaldeBex) }
    }

    private fun onUsageHistoryClick() {
        state.update { it.copy(action = CPUsingAction.UsageHistory) }
    }
}
