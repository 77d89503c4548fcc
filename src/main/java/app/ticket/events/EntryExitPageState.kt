package app.ticket.events

import app.ticket7.EntryExitStatus
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import ticket.IdoneoTicketInfo

/**
 * 입장/퇴장 화면에서 사용하는 페이지별 상태 데이터 클래스
 */
data class EntryExitPageState(
    /**
     * 사용권의 고유값 값입니다.
     */
    val ownKey: MyTicketInfoTicketKey? = null,
    /**
     * 사용권의 티켓 정합성 Data 입니다.
     */
    val idoneoTicketInfo: IdoneoTicketInfo = IdoneoTicketInfo(
        ticketNum = 0,
        abtTicketId = "",
        ticketKindName = "",
        status = 0,
        lastUsedDate = "",
        entryExitStatus = EntryExitStatus.EXIT,
        displayNameEntryExitStatus = ""
    ),
    /**
     * 사용권의 입장 또는 퇴장 상태를 나타냅니다.
     */
    val entryExitState: ToggleCondition = Alignment.Default,
    /**
     * QR 코드 유효시간
     */
    val qrCodeValidityPeriod: String? = null,
)
