/*
 * Shows the stamp rally completion screen. The fragment returns a ComposeView whose content wraps
 * StampRallyCompletedScreen in AppTheme, and it logs a view event with location each time it
 * resumes.
 */
package zallato.`fun`.myroute.feature.stampRally

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import app.ui8.AppTheme
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import app.di2.StampRallyCompletedFragmentArgs

@AndroidEntryPoint
class StampRallyCompletedFragment : Hilt_StampRallyCompletedFragment() {

    /**
     * Resolved lazily from the fragment's arguments by navArgs on first access.
     */
    val args: StampRallyCompletedFragmentArgs by navArgs()

    /** View構築 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposing on the view tree lifecycle's destruction ties the composition to the
            // fragment's view rather than the fragment, so a recreated view gets a fresh
            // composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                StampRallyCompletedContent()
            }
        }

    /** 画面表示イベント送信 */
    override fun onResume() {
        super.onResume()
        // Sent from onResume, so the event fires again each time the screen comes back to the
        // foreground, for example after returning from another screen.
        logViewWithLocation(AnalyticsEvent.COMPLETE_APPLY_PRESENT)
    }

}

/** 画面コンテンツ */
@Composable
private fun StampRallyCompletedFragment.StampRallyCompletedContent() {
    AppTheme {
        StampRallyCompletedScreen()
    }
}
