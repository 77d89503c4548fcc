/*
 * Shows the timetable filter screen as Compose content inside a fragment and logs a filter screen
 * view each time the fragment resumes. TimetableFilterContent builds the content from this
 * fragment and is invoked with the current composer. The view model comes from viewModels() on
 * this fragment.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import app.departures.TimetableViewModel
import runtime.snapshot.ComposerArguments
import timetable2.TimetableFilterContent

/**
 * 時刻表フィルター
 */
@AndroidEntryPoint
class TimetableFilterFragment : HiltBaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and kept across
     * configuration changes.
     */
    val filterViewModel by viewModels<TimetableViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(this.requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, not when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Back only pops this screen (the sheet's close); nothing is handed back through navigation here.
                ComposerArguments(TimetableFilterContent(this@TimetableFilterFragment, 0))(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen from the background or from another
        // screen counts as a new view.
        logViewWithLocation(AnalyticsEvent.MYSTATION_TIMETABLE_FILTER)
    }
}
