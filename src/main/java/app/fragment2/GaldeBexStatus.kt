package app.fragment2

import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlin.coroutines.Continuation

/**
 * The questionnaire dialog's collectors, written from their callers; [kind] picks the state. Kind 0: the question with
 * its answers, which the dialog shows. Kind 1: whether several answers may be chosen: the check boxes and send button
 * then show in place of the single choices.
 */
class GaldeBexStatus(
    private val kind: Int,
    private val dialog: EnqueteDialog,
    private val completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> dialog.showAnswers(value as ContentsList)
            else -> EnqueteDialogVisibilityJob(0, dialog)(value == true)
        }
    }
}
