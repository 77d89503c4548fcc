package jalnoza

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import ticket.ReplaceItem

/**
 * UI状態を表すデータクラス
 */
data class CPUsingUiState(
    val isLoading: Boolean,
    val isOffline: Boolean,
    val isForceStop: Boolean,
    val displayMode: PassType,
    val cpUsingTicketDetail: UsingTicketDetail?,
    val ticketKey: List<*>?,
    val dialog: DialogState,
    val action: TicketDetailAction,
    val ticketBackground: TicketBackground,
    val onBackClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onShowGaldeBexClick: () -> Unit,
    val onAvailableAreaClick: (ReplaceInfo) -> Unit,
    val onPaymentHistoryClick: () -> Unit,
    val onUsageHistoryClick: () -> Unit,
    val onLinkClick: (ReplaceItem) -> Unit,
    val onClickTicketReload: () -> Unit,
    val isProduction: Boolean = true
)
