package jalnoza

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * 利用可能エリア画面への遷移アクション
 *
 * @property replaceInfo 対象
 */
internal data class OpenAvailableArea(val replaceInfo: ReplaceInfo) : TicketDetailAction
