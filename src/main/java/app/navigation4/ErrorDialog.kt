/*
 * Dialog state carrying only a message; toString prints it as Error(message=...).
 */
package app.navigation4

data class ErrorDialog(val message: String) : CPDialog {
    override fun toString(): String = "Error(message=$message)"
}
