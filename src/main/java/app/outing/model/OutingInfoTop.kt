/*
 * Aggregates the ticket notice, notices, personal sections and untyped content lists; only
 * noticeBadgeDisplayFlg is non-nullable.
 */
package app.outing.model

data class OutingInfoTop(
    val nextPageNo: Int?,
    val ticketNotice: TicketNotice?,
    val noticeBadgeDisplayFlg: Boolean,
    val noticeList: List<NoticeListItem>?,
    val contentsList: List<Any?>?,
    val personalInfoList: List<PersonalInfoList>?,
    val sectionManageInfoList: List<Any?>?,
)
