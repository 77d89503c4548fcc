package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The screen's view and click log that the purchase dialogs remember; both go to the analytics SDK's hooks, which record nothing. */
class ScreenTracker {
    fun trackView() = AppContextHolder.track(this)

    fun trackClick() = AppContextHolder.trackClick(this)
}

@Composable
fun rememberScreenTracker(): ScreenTracker = remember { ScreenTracker() }
