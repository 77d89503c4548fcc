package mypage

/** The debug-menu password entry dialog. */
internal data class DebugActivatePassCodeDialog(
    val onDismissRequest: () -> Unit,
    val onValueChange: (String) -> Unit,
    val onSubmit: () -> Unit,
) : DebugDialogState
