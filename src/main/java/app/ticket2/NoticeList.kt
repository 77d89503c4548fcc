/*
 * Holds one notice record, in which every field from noticeId to readStatus may be null.
 */
package app.ticket2

data class NoticeList(
    val noticeId: Int?,
    val language: String?,
    val title: String?,
    val contents: String?,
    val noticeUrl: String?,
    val registDate: String?,
    val noticeType: String?,
    val readStatus: Int?
)
