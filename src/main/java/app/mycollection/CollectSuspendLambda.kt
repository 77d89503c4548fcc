package app.mycollection

import app.contents.viewmodel.HomeViewModel
import app.core2.showCommonDialogForFragment
import app.ticket.ui.UsingTicketObserver
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import kotlin.coroutines.Continuation
import android.view.View

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 10 (the home's section list): the
 * paged sections' loading flag becomes the home's loading state. Kind 9 (the agreement update's screen state,
 * AgreementCollectSuspendLambda type 0): a refused agreement's message is shown in the common dialog, then cleared.
 * Kind 15 (the nearby traffic list's loading flag, moved from CollectMemoCoroutine): true shows the list's empty view.
 * Kind 7 (the ticket-in-use screen's loading flag, UsingTicketCollector kind 1): its progress shows while it loads.
 */
class CollectSuspendLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            9 -> {
                val message = p1 as String? ?: return
                val fragment = target as AgreementUpdateFragment
                fragment.showCommonDialogForFragment(message = message, positiveButton = fragment.getString(android.R.string.ok))
                fragment.viewModel.clearError()
            }
            10 -> (target as HomeViewModel).uiState.update { it.copy(isLoading = value as Boolean) }
            15 -> {
                val binding = (target as MainMapNearbyTrafficFragment).binding!!
                val layoutEmpty = binding.container
                layoutEmpty.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
            }
            7 -> UsingTicketObserver(target as UsingTicketFragment, 5)(p1)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
