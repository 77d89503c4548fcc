/*
 * Status value carrying an error message and the callback to run on dismissal.
 */
package app.galdebex.ui

internal data class ApiError(
    val message: String,
    val onDismissRequest: () -> Unit,
) : GaldeBexStatus
