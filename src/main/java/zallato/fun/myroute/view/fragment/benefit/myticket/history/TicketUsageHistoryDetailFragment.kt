/*
 * Shows a ticket usage history detail screen entirely in Compose, with a
 * TicketPurchaseHistoryDetailViewModel scoped to this fragment. No state refresh on resume and no
 * navigation result listener are set up here; only the content object reads the view model.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import history.TicketUsageContent
import app.dispatch6.TicketPurchaseHistoryDetailViewModel

/**
 * [TicketUsageHistoryDetailFragment]showing view of ticket history
 */
@AndroidEntryPoint
class TicketUsageHistoryDetailFragment : HiltBaseFragment() {

    /**
     * [TicketPurchaseHistoryDetailViewModel]
     */
    private val viewModel: TicketPurchaseHistoryDetailViewModel by viewModels()

    /**
     * A new ComposeView is returned each time the view is created, so the declared nullable return
     * is never null here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // The composition is tied to the view tree's lifecycle rather than the fragment's, so it
        // is released when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // This receives the fragment and its nav controller and draws from this fragment's
            // view model.
            TicketUsageContent(
                fragment = this@TicketUsageHistoryDetailFragment,
                navController = findNavController()
            ).draw(viewModel = viewModel)
        }
    }
}
