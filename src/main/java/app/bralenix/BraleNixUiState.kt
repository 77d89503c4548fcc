package app.bralenix

import app.banner.SectionManageInfoList
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import ticket.BffReasonableTop

/**
 * Benefit 티켓 선택 화면 전체 상태
 *
 * @property isLoading 로딩 상태
 * @property title 화면 타이틀
 * @property sectionManageInfoList 구역 섹션 관리 정보 리스트
 * @property action 현재 액션 상태
 * @property dialog 다이얼로그 상태 (None, Error)
 */
data class BraleNixUiState(
    val isLoading: Boolean,
    val title: String,
    val sectionManageInfoList: List<SectionManageInfoList>?,
    val action: Banner,
    val dialog: DialogState,
) {
    /**
     * 티켓 리스트 (TICKET_SECTION_PATTERN 섹션의 티켓 아이템)
     */
    val ticketList: ArrayList<TicketSectionItem>? = sectionManageInfoList?.let {
        // Only the first section with the ticket pattern is read. The result is null if the list
        // is null, no section matches, or its ticketList is null.
        return@let it.find {
            it.layoutPattern == BffReasonableTop.TICKET_SECTION_PATTERN.value
        }?.ticketList?.let {
            ArrayList(it.filterNotNull())
        }
    }

    /**
     * 티켓 섹션을 제외한 나머지 섹션
     */
    val nonTicketSections: ArrayList<SectionManageInfoList>? = sectionManageInfoList?.let {
        // Every ticket-pattern section is removed, not just the one ticketList reads from.
        it.filter { section -> section.layoutPattern != BffReasonableTop.TICKET_SECTION_PATTERN.value }.let { list -> ArrayList(list) }
    }
}
