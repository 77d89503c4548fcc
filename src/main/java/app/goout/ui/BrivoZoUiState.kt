package app.goout.ui

import app.ticket.data2.TicketInUseState
import brivozo.BrivoZoNoticeModel

/**
 * Every field has a default, so BrivoZoUiState() is a valid starting state with no-op click
 * handlers.
 */
data class BrivoZoUiState(
    val isLoading: Boolean = false,
    val showTicketExpiringAlert: Boolean = false,
    val ticketCount: Int = 0,
    val ticketInUseState: TicketInUseState = TicketInUseState(),
    val myStationState: StationStateSuccess = FacilityParcelCreator,
    val noticeModel: BrivoZoNoticeModel = BrivoZoNoticeModel(),
    val action: EmptyMarker = CollectRouteMapStateBlock,
    val onMyTicketClick : () -> Unit = {},
    val onInUseTicketClick : () -> Unit = {}
)
