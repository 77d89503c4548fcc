/*
 * Dialog state pairing an optional error message with its dismiss callback.
 */
package app.cyrotix

data class ErrorDialog(val onDismissRequest: () -> Unit, val message: String?): CyroTixMarker {
    override fun toString(): String = "Error(onDismissRequest=$onDismissRequest, message=$message)"
}
