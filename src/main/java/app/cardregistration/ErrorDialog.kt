/*
 * Describes an error dialog with a required message; toString labels it Error rather than
 * ErrorDialog.
 */
package app.cardregistration

import app.mycollection.ActionFunction

data class ErrorDialog(
    val title: String?,
    val message: String,
    val onDismissRequest: ActionFunction
): CardDialog {
    override fun toString(): String =
        "Error(title=$title, message=$message, onDismissRequest=$onDismissRequest)"
}
