/*
 * Wraps a TimetableViewModel as a no-argument function; invoking it passes that model to
 * TimetableViewModel.resetStateOf.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

internal class CloseDialogReference(private val parent: TimetableViewModel) : () -> Unit {
    fun invokeCloseDialog() {
        TimetableViewModel.resetStateOf(parent)
    }

    override fun invoke() {
        invokeCloseDialog()
    }
}
