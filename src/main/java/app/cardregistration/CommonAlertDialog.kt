/*
 * Describes a dialog's text and callbacks; the confirm label and both callbacks have no defaults.
 */
package app.cardregistration

data class CommonAlertDialog(
    val title: String? = null,
    val message: String? = null,
    val confirmButtonText: String,
    val cancelButtonText: String? = null,
    val onDismissRequest: () -> Unit,
    val onConfirmRequest: () -> Unit
): CardDialog
