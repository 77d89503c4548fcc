/*
 * Shows a ticket purchase history detail screen as Compose content backed by a RefundViewModel
 * scoped to this fragment. onCreateView builds the view and registers a listener for the refund
 * completion navigation result, whose handler does nothing. Each onResume then refreshes the view
 * model and runs a view log task in the view lifecycle scope, in that order within one coroutine.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import history.PurchaseHistoryContent
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.ui8.observeNavResult
import app.viewmodel.RefundViewModel

/**
 * [TicketPurchaseHistoryDetailFragment]showing view of ticket history
 */
@AndroidEntryPoint
class TicketPurchaseHistoryDetailFragment : HiltBaseFragment() {

    /**
     * [RefundViewModel]
     */
     internal val viewModel: RefundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The content object gets this fragment and its nav controller and draws from the same
            // view model that onResume refreshes.
            setContent { PurchaseHistoryContent(fragment = this@TicketPurchaseHistoryDetailFragment, navController = findNavController()).draw(viewModel = viewModel) }

            // チケット払戻し完了画面からのFragmentResult処理
            observeNavResult<Unit>(
                R.id.ticketPurchaseHistoryDetailFragment,
                "REFUND_SUCCESS_OK_KEY"
            ) {
                // 何もしない
            }
        }

    override fun onResume() {
        super.onResume()
        // RefundViewModel状態更新
        viewLifecycleOwner.lifecycleScope.launch {
            // The log task below starts only after this call finishes, because both run in
            // sequence in the same coroutine.
            viewModel.updateState()
            // The coroutine's own scope is passed to the task, so the task is tied to the view
            // lifecycle.
            PurchaseHistoryDetailViewLogTask(this@TicketPurchaseHistoryDetailFragment).invoke(this)
        }
    }
}
