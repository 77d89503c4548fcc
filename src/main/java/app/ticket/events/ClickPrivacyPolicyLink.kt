package app.ticket.events

import ticket.ReplaceItem2

/**
 * プライバシーポリシーリンクのクリックアクション
 */
data class ClickPrivacyPolicyLink(
    val replaceItem: ReplaceItem2
) : TicketClickAction
