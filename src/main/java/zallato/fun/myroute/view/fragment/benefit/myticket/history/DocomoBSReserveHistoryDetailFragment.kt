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
import history.ReserveHistoryContent
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.ui8.observeNavResult
import app.viewmodel.ReserveViewModel
import app.dispatch6.ReserveActionCallback
import app.dialogs.AlertButton

/**
 * 予約履歴詳細画面
 */
@AndroidEntryPoint
class DocomoBSReserveHistoryDetailFragment : HiltBaseFragment() {
    /**
     * ViewModel
     */
    val viewModel: ReserveViewModel by viewModels()

    /**
     * ComposableViewのContent
     */
    private lateinit var contentBinding: ReserveHistoryContent

    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The fragment's view has a strong reference to the fragment.
        // If you store a composition into the view, the view needs to be set up to
        // dispose the composition before the fragment is destroyed (similar considerations to
        // remembering the fragment instance apply in this case).
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // contentBinding is assigned only when this composition first runs, so reading it earlier
        // throws UninitializedPropertyAccessException. A recomposition of this block replaces it
        // with a new instance.
        setContent {
            // 画面表示情報生成
            contentBinding = ReserveHistoryContent(
                fragment = this@DocomoBSReserveHistoryDetailFragment,
                navController = findNavController()
            )
            // The same fragment-scoped viewModel is refreshed in onResume and set to refunded by
            // the dialog result, so the content reflects both.
            contentBinding.draw(viewModel = viewModel)
        }
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // 状態更新
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs on every resume, including a return from the dialog or another screen. The
            // coroutine is cancelled when the view is destroyed.
            viewModel.updateState()
        }
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ダイアログの結果を受け取る
        observeNavResult<AlertButton>(
            R.id.docomoBSReserveHistoryDetailFragment,
            "CANCEL_RESULT_KEY"
        ) { result ->
            if (result == AlertButton.Positive) {
                // 「返金済」に
                viewModel.setRefundState(ReserveActionCallback(this, 1))
            }
        }
    }
}
