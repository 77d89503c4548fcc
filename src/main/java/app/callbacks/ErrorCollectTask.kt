/*
 * Collects the main activity's error flow: case 0 collects it directly, and any other case runs
 * case 0 inside repeatOnLifecycle from STARTED.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mycollection.SwitchedSuspendLambda
import zallato.`fun`.myroute.view.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

class ErrorCollectTask(
    val activity: MainActivity,
    val items: List<*>,
    val caseId: Int
) {
    suspend fun run() {
        when (caseId) {
            // collectLatest cancels a handler still running for an older error once a newer one is
            // emitted.
            0 -> activity.errorHandlerModel.errorFlow.collectLatest(SwitchedSuspendLambda(activity, items, null, 19))
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ErrorCollectTask(activity, items, 0).run() }
        }
    }
}
