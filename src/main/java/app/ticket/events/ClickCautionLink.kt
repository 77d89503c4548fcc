package app.ticket.events

import ticket.ReplaceItem2

/**
 * 注意事項リンクのクリックアクション
 */
data class ClickCautionLink(
    val replaceItem: ReplaceItem2
) : TicketClickAction
