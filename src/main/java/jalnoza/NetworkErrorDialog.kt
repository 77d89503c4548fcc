package jalnoza

/**
 * ネットワークエラーダイアログ
 */
data class NetworkErrorDialog(val onDismissRequest: () -> Unit) : DialogState
