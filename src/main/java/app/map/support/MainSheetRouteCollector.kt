/*
 * Feeds MainMapBottomSheetFragment's enabledFlow into an EnabledToggleCoroutine built from the
 * back callback and the fragment.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import kotlinx.coroutines.flow.collectLatest
import app.mycollection.OnBackCallback
import app.chat.EnabledToggleCoroutine

class MainSheetRouteCollector(
    private val fragment: MainMapBottomSheetFragment,
    private val target: OnBackCallback,
    private val mode: Int
) {
    // Mode 0 collects the flow; any other mode runs mode 0 while the view is at least STARTED.
    suspend fun collect() {
        when (mode) {
            0 -> {
                // collectLatest cancels a handler still running for an older value as soon as a
                // newer value arrives.
                fragment.viewModel.enabledFlow.collectLatest(
                    EnabledToggleCoroutine(target, fragment)
                )
            }

            else -> {
                // repeatOnLifecycle cancels the inner collection when the view drops below STARTED
                // and restarts it from scratch on return, suspending until the view lifecycle is
                // destroyed.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MainSheetRouteCollector(
                        fragment,
                        target,
                        0
                    ).collect()
                }
            }
        }
    }
}
