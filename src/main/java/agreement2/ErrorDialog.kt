/*
 * Dialog value with a dismiss callback and an optional message, whose toString labels it Error.
 */
package agreement2

import app.myroute.async.ActionFunction

data class ErrorDialog(
    val onDismissRequest: ActionFunction,
    val message: String?
): Dialog {
    public override fun toString(): String {
        return "Error(onDismissRequest=${this.onDismissRequest}, message=${this.message})"
    }
}
