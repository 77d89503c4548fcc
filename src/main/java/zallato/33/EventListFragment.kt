package zallato.`fun`.myroute.feature.eventlist

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventListBottomSheetDialogArgs
import app.event.EventListViewModel
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R

@AndroidEntryPoint
class EventListFragment : Fragment() {

    private val viewModel by viewModels<EventListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EventListFragmentContent(
                    viewModel = viewModel,
                    showEventsBottomSheetDialog = { tabs ->
                        EventListBottomSheetDialog().apply {
                            // The selected tag is read once, at the moment the sheet opens. Later
                            // changes do not reach an open sheet.
                            arguments = EventListBottomSheetDialogArgs(
                                tabs,
                                this@EventListFragment.viewModel.selectedTagFlow.value.tag
                            ).toBundle()
                            // A null tag means the sheet cannot be found by tag. A second tap may
                            // open another one.
                            show(this@EventListFragment.childFragmentManager, null)
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is matched by destination id and key. Only its tag is used, to change the
        // selection.
        observeNavResult<MoreEventBottomSheetDialogResult>(R.id.eventListFragment, "MORE_EVENT_BOTTOM_SHEET_RESULT_KEY") {
            viewModel.setSelectedTag(it.tag)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from background, so the view event is
        // logged again each time.
        logViewWithLocation(AnalyticsEvent.EVENTS_LIST)
    }
}
