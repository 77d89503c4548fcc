package jalnoza

/**
 * スクリーンショット警告文言確認ダイアログ
 */
data class ScreenshotWarningDialog(val onDismissRequest: () -> Unit) : DialogState
