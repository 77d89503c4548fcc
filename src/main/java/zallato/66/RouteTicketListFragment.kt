/*
 * Shows a route's ticket list as a plain Compose screen: onCreateView returns a ComposeView that
 * renders the view model's uiState through TicketList. The composition is disposed when the view
 * tree lifecycle is destroyed, so it follows the fragment's view rather than the fragment itself.
 */
package zallato.`66`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import app.route.search.TicketListViewModel

/**
 * 経路詳細画面（MaaS）：チケットリスト
 */
@AndroidEntryPoint
class RouteTicketListFragment : HiltBaseFragment() {
    private val viewModel: TicketListViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The view model loads the tickets when it is created
                TicketList(ticketItems = viewModel.uiState)
            }
        }
    }
}
