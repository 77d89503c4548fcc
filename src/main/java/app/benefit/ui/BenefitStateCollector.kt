/*
 * Feeds the shared search-visibility flow into updateFabExtension while the fragment's view is
 * started.
 */
package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BenefitFragment.collectSearchToggle() {
    // collectLatest cancels an unfinished update when a newer value arrives.
    BenefitFragment.searchViewTrackContainerFlow.collectLatest {
        updateFabExtension(it)
    }
}

internal suspend fun BenefitFragment.collectSearchToggleWhenStarted() {
    // Collection is cancelled below STARTED, restarts on each return to it, and this call suspends
    // until the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSearchToggle()
    }
}
