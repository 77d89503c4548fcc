/*
 * Marks a two-step state that asks for an error dialog with an optional title.
 */
package app.registration

data class ShowErrorDialog(
    val title: String?,
    val message: String
) : TwoStepStateMarker
