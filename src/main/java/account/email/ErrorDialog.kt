package account.email

//エラーのダイアログ表示用
data class ErrorDialog(
    override val onDismissRequest: () -> Unit,
    // May be left out: a dialog with only a message and a dismiss handler.
    val title: String? = null,
    val message: String
) : LoginTwoStepDialogModel, UiResult
