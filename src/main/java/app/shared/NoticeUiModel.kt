package app.shared

import app.ticket.domain.TicketType

/**
 * お知らせの表示形式
 */
data class NoticeUiModel(
    val id: Int,
    val title: String,
    val noticeUrl: String,
    val readStatus: Boolean = false,
    val type: TicketType,
)
