/*
 * Shows the event list in Compose and opens a bottom sheet of event categories through the
 * navigation graph. The sheet's result comes back under MORE_EVENT_BOTTOM_SHEET_RESULT_KEY and is
 * passed to EventCategoryLambda with tag 6, and every resume logs an event-list view.
 */
package zallato.`fun`.myroute.feature.eventlist

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.callbacks.EventCategoryLambda
import app.event.ActionEventListFragmentToEventListBottomSheet
import app.event.EventListViewModel
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R

@AndroidEntryPoint
class EventListFragment : HiltBaseFragment() {

    val viewModel by viewModels<EventListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No composition strategy is set here, so the ComposeView's default disposal applies,
        // unlike the other screens.
        return ComposeView(requireContext()).apply {
            setContent {
                EventListFragmentContent(
                    viewModel = viewModel,
                    // The sheet is the graph's, opened with the categories the view model loaded.
                    showEventsBottomSheetDialog = { categories ->
                        findNavController().navigate(ActionEventListFragmentToEventListBottomSheet(categories.toTypedArray()))
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result reaches this fragment only when the sheet sets it under this exact key.
        observeNavResult(R.id.eventListFragment, "MORE_EVENT_BOTTOM_SHEET_RESULT_KEY", EventCategoryLambda(this, 6))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the list logs the view again.
        logViewWithLocation(AnalyticsEvent.EVENTS_LIST)
    }
}
