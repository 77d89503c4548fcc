package app.ticket.usage2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseInputCodeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ticket.QueryLambda

/**
 * Runs the dialog flow for [kind] against [dialog]: kind 0 collects the view model's state,
 * any other kind repeats that collection while the view lifecycle is started.
 */
class DialogFlowLambda(val dialog: TermsOfUseInputCodeDialog, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                val terms = dialog.termsViewModel
                    .value
                    .uiState

                // collectLatest cancels the previous handler when a newer state arrives, so only
                // the latest state is fully handled.
                terms.collectLatest(QueryLambda(dialog, 27))
            }

            else -> {
                val owner = dialog.viewLifecycleOwner

                // Collection starts when the view reaches STARTED, is cancelled below it and
                // restarts on each return.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, DialogFlowLambda(dialog, 0))
            }
        }
    }

}
