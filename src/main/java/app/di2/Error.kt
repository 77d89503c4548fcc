/*
 * A StampRallyDialog case that holds only its dismissal callback.
 */
package app.di2

data class Error(
    val onDismiss: () -> Unit
) : StampRallyDialog
