/*
 * Holds the whole entry/exit screen state as one immutable value: loading and environment flags,
 * ticket data, per-page states, the shown page index, display mode, pending dialog and offline and
 * expiry flags. The current page's toggle state is read from pageStates at currentPageIndex.
 */
package app.ticket.events

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail

/**
 * 입장/퇴장 화면 전용 UI State
 */
data class EntryExitUsingTicketUiState(
    val loading: Boolean,
    val isProduction: Boolean,
    val myTicketInfo: MyTicketInfo?,
    val usingTicketDetail: UsingTicketDetail?,
    val termsOfUse: TicketTermsOfUse?,
    val catalogInfo: TicketCatalogInfo?,
    val pageStates: List<EntryExitPageState>,
    val currentPageIndex: Int,
    val lastUpdatedPageIndex: Int,
    val ticketValidityPeriod: String? = null,
    val displayMode: TicketDisplayMode = TicketDisplayMode.UNKNOWN,
    val dialog: TicketUiEvent = NoAction,
    val isOffline: Boolean,
    val isExpiredByPeriod: Boolean = false,
) {
    /**
     * 현재 페이지의 입장/퇴장 상태를 반환합니다.
     *
     * @return 현재 페이지의 ToggleCondition (기본값: Default)
     */
    fun getCurrentEntryExitState(): ToggleCondition {
        // getOrNull returns null for an index outside pageStates, for example index 0 on an empty
        // list, so Alignment.Default is returned instead of an exception.
        return pageStates.getOrNull(currentPageIndex)?.entryExitState ?: Alignment.Default
    }
}
