/*
 * Starts the main activity's flow collectors. Each odd case wraps the even case before it in
 * repeatOnLifecycle, and that even case collects one flow. Login state, otokuniState and
 * brileRexState values go to NavigationSyncTask cases 0, 1 and 2.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.DispatchLambda
import app.mycollection.SavedItemsLambda
import zallato.`fun`.myroute.view.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Even [caseId]s collect a flow of the activity; odd ones repeat the preceding even case
 * while the activity is at least in the given lifecycle state.
 */
class MainLaunchTask(
    val activity: MainActivity,
    val caseId: Int
) {
    suspend fun run() {
        when (caseId) {
            0 -> activity.viewModel.value.isOnline.collectLatest(SavedItemsLambda(2, 1, null) as suspend (Boolean) -> Unit)
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { MainLaunchTask(activity, 0).run() }
            2 -> activity.userRepository.loginStateFlow.collectLatest { NavigationSyncTask(activity, 0).run(it) }
            // Case 3 repeats from CREATED rather than STARTED, so login-state syncing keeps
            // running while the activity is stopped but still created.
            3 -> activity.repeatOnLifecycle(Lifecycle.State.CREATED) { MainLaunchTask(activity, 2).run() }
            // This uses collect, not collectLatest, so a new event does not cancel the handling of
            // the previous one.
            4 -> activity.viewModel.value.events.collect(DispatchLambda(activity, 6))
            5 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { MainLaunchTask(activity, 4).run() }
            6 -> activity.viewModel.value.otokuniState.collectLatest { NavigationSyncTask(activity, 1).run(it) }
            7 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { MainLaunchTask(activity, 6).run() }
            8 -> activity.viewModel.value.brileRexState.collectLatest { NavigationSyncTask(activity, 2).run(it) }
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) { MainLaunchTask(activity, 8).run() }
        }
    }
}
