package zallato.`52`

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ext.logEvent
import app.account.model.MultiModalSearchViewModel

/**
 * マルチモーダル検索の設定画面
 */
@AndroidEntryPoint
class MultiModalSearchFragment : Fragment() {
    val viewModel: MultiModalSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(
            requireContext(),
        ).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MultiModalSearchComposable(
                    viewModel = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onToggleDebugView = { type, index -> viewModel.upDownWaypointFlag(type, index) },
                    onResetFlag = { viewModel.resetWaypointFlags() },
                    onAddSpecialWaypoint = { name -> viewModel.addSpecialWaypointDebug(name) },
                    onChangeOptionFlag = { type -> viewModel.upDownOptionFlag(type) },
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen from another one logs it again.
        logEvent(AnalyticsEvent.APP_MYPAGE_MULTIMODAL_SETTINGS)
    }
}
