/*
 * Groups a required procCode string with nullable message, next page, notices, badge, contents,
 * personal info and section lists.
 */
package app.ticket2

data class BffOutingInfoTop (

    val procCode : String,
    val msg : String?,
    val nextPageNo : String?,
    val ticketNotice : TicketNotice?,
    val noticeBadge : DisplayFlgData?,
    val noticeList : List<NoticeList>?,
    val contentsList : List<ContentsList2>?,
    val personalInfoList : List<PersonalInfoList>?,
    val sectionManageInfoList : List<SectionManageInfoList8>?
)
