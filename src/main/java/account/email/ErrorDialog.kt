package account.email

//エラーのダイアログ表示用
data class ErrorDialog(
    override val onDismissRequest: () -> Unit,
    val title: String?,
    val message: String
) : LoginTwoStepDialogModel
