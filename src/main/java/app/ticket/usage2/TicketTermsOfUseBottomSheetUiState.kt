package app.ticket.usage2

import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse

/**
 * Because this is a data class, copy() keeps every handler, so changing isLoading or the counts
 * leaves the callbacks untouched.
 */
data class TicketTermsOfUseBottomSheetUiState(
    /** The tap to carry out, null once carried out. */
    val action: BoxLayoutPolicy?,
    val isLoading: Boolean,
    /** How many of each held kind (ticketHoldList's order) are chosen. */
    val selectCountList: List<Int>,
    val ticketTermsOfUse: TicketTermsOfUse,
    val onDismissRequest: () -> Unit,
    val onClickStartQrScanButton: () -> Unit,
    val onClickCancelButton: () -> Unit,
    val onClickDismissDialogButton: () -> Unit,
    val onPageChanged: (Int, Boolean) -> Unit,
    val onClickPlus: (Int, String) -> Unit,
    val onClickMinus: (Int, String) -> Unit,
    val gotoNextPage: () -> Unit,
    val onClickTicketActivation: () -> Unit,
)
