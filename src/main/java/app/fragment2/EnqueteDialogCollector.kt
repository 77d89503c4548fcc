/*
 * Collects one of the enquete dialog's view model states for as long as the calling coroutine
 * runs, passing each value to a handler tied to the dialog. collectLatest cancels a handler still
 * running for an older value when a newer one arrives, so only the latest value is sure to be
 * handled to completion.
 */
package app.fragment2

import app.mycollection.SwitchedSuspendLambda
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The kind chooses which view model state is collected. Kinds other than 0 and 1 collect
 * multipleFlagFlow.
 */
class EnqueteDialogCollector(
    val kind: Int,
    val dialog: EnqueteDialog,
) : suspend (CoroutineScope) -> Unit {

    /**
     * invoke suspends while collecting and returns only when the flow completes or the coroutine
     * is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val set = EnqueteDialog.supportedLanguages
        when (this.kind) {
            0 -> {
                val selection = this.dialog.viewModel.selectionFlow
                selection.collectLatest(SwitchedSuspendLambda(this.dialog, null, 7))
            }
            1 -> {
                val answers = this.dialog.viewModel.contentsDetailState
                // Both non-zero branches use GaldeBexStatus, told apart by its first argument: 0
                // here and 1 for multipleFlagFlow.
                val collector = GaldeBexStatus(0, this.dialog, null)
                answers.collectLatest(collector)
            }
            else -> {
                val status = this.dialog.viewModel.multipleFlagFlow
                val collector = GaldeBexStatus(1, this.dialog, null)
                status.collectLatest(collector)
            }
        }
    }
}
