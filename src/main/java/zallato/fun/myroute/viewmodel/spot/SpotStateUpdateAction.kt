/*
 * Updates the notice dialog in the UI state from the given summaries, then marks the notice in the
 * repository.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Fg.update
import He.withNoticeDialog
import Pb.SpotSummary

class SpotStateUpdateAction(
    private val summaries: List<SpotSummary>?,
    private val viewModel: BrivoZoViewModel,
    private val flag: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null summaries leave the dialog unchanged, but the notice is still marked, with a null
        // flag counted as false.
        summaries?.let {
            // An empty current summary state clears the dialog instead of picking an unread
            // notice.
            if (!viewModel.getUiStateFlow().value.summaryState.isEmpty()) {
                viewModel.getUiState().update { currentState ->
                    currentState.withNoticeDialog(
                        notice = viewModel.pickUnreadNotice(summaries)
                    )
                }
            } else {
                viewModel.getUiState().update { currentState ->
                    currentState.withNoticeDialog(
                        notice = null
                    )
                }
            }
        }
        viewModel.getBrileRexRepository().markNotice(flag == true)
    }

}
