package jalnoza

import ticket.ReplaceItem

/**
 * リンク先への遷移アクション
 *
 * @property replaceItem 対象
 */
internal data class OpenLink(val replaceItem: ReplaceItem) : TicketDetailAction
