package app.bralenix

/**
 * 오류 다이얼로그 상태
 */
data class Error(
    val onDismissRequest: () -> Unit
) : DialogState
