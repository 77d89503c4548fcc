/*
 * Holds the dismiss callback and optional message that showErrorDialog renders; toString prints
 * both.
 */
package app.ixsavan

data class ErrorDialogState(
    val onDismissRequest: () -> Unit,
    val message: String?
) : DialogState {
    override fun toString(): String = "Error(onDismissRequest=$onDismissRequest, message=$message)"
}
