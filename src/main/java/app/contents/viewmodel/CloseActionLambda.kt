package app.contents.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 2: the questionnaire closed unanswered
 * is passed over (its type is kept as the one skipped, so the next start asks the next question).
 */
class CloseActionLambda(
    private val viewModel: ContentsViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> viewModel.fetchSelection()()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
