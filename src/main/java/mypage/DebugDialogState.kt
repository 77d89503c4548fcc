package mypage

/**
 * The debug menu's dialog on my page, such as DebugActivatePassCodeDialog.
 */
sealed interface DebugDialogState
