/*
 * Holds one notice entry; every field is nullable, so readers must handle absent values.
 */
package app.outing.model

data class NoticeListItem(
    val noticeId: Int?,
    val language: String?,
    val title: String?,
    val contents: String?,
    val noticeUrl: String?,
    val registrationDate: String?,
    val noticeType: String?,
    val readStatus: Int?,
)
