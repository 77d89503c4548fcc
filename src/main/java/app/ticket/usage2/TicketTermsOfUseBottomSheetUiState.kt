package app.ticket.usage2

import app.fragment.handler.FragmentEventHandler
import app.myroute.coroutine.ActionFunction
import app.route2.ActionDispatcher
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse

/**
 * Because this is a data class, copy() keeps every handler, so changing isLoading or the counts
 * leaves the callbacks untouched.
 */
data class TicketTermsOfUseBottomSheetUiState(
    val action: PageChangeEvent,
    val isLoading: Boolean,
    val selectCountList: List<TicketPlusMinusInfo>,
    val ticketTermsOfUse: TicketTermsOfUse,
    val onClickReservationButton: ActionDispatcher,
    val onClickStartQrScanButton: ActionFunction,
    val onClickCancelButton: ActionFunction,
    val onClickDismissDialogButton: ActionFunction,
    val onPageChanged: FragmentEventHandler,
    val onClickPlus: FragmentEventHandler,
    val onClickMinus: FragmentEventHandler,
    val goToNextPage: ActionFunction,
    val setTicketActivation: ActionFunction
)
