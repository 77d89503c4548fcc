/*
 * Shows the search history screen. It inflates a layout by hand, checks that the header
 * ComposeView and the RecyclerView are present, and keeps both in a binding that exists only
 * between onCreateView and onDestroyView. Once the view exists, the header gets its Compose
 * content and the view model loads the history in a coroutine tied to the view's lifecycle. Each
 * resume logs a screen-view event.
 */
package zallato.`66`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.MultiLayoutBinding2
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import facilitymap.MapSearchPresenter
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import maps.MoreHistoryFragmentArgs
import app.ui8.ThemeAttrs
import app.route.search.HistoryViewModel

@AndroidEntryPoint
class MoreHistoryFragment : HiltBaseFragment() {
    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment keeps no
     * destroyed view tree, and that is why onViewCreated can use !!.
     */
    private var binding: MultiLayoutBinding2? = null

    private val viewModel by viewModels<HistoryViewModel>()
    private val args by navArgs<MoreHistoryFragmentArgs>()
    private val backHandler = MapSearchPresenter(this)

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_SEARCH_HISTORY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_more_history, container, false)
        // Holds the id being looked up, so the exception below names the first required view not
        // found: the header if it is absent, otherwise the list.
        var missingId = R.id.header_compose_view
        val headerComposeView: ComposeView? = ViewBindings.findChildViewById<ComposeView>(view, R.id.header_compose_view)
        if (headerComposeView != null) {
            missingId = R.id.more_history_recyclerView
            val recyclerView: RecyclerView? =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.more_history_recyclerView)
            if (recyclerView != null) {
                val root = view as ConstraintLayout
                binding = MultiLayoutBinding2(root, headerComposeView, recyclerView, 1)
                return root
            }
        }
        // 必須Viewが見つからない場合はリソース名を含めて例外を投げる
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.headerComposeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, which matches the
            // binding's lifetime rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HistoryScreen()
            }
        }

        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadHistories()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
