/*
 * Dialog model with an optional title, a required message and a dismiss callback.
 */
package account.email

data class CommonAlertDialog(
    override val onDismissRequest: () -> Unit,
    val title: String?,
    val message: String
) : DialogModel
