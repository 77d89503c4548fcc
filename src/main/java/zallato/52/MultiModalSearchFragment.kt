/*
 * Shows the multi-modal search settings as a Compose screen inside a fragment and wires the
 * screen's callbacks to MultiModalSearchViewModel. Debug toggles, flag resets, special waypoints
 * and option flags go straight to the view model. Back and link taps go through the navigation
 * controller. A view event is logged each time the fragment resumes.
 */
package zallato.`52`

import app.events.AnalyticsEvent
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
import app.ui8.ThemeAttrs
import app.account.model.MultiModalSearchViewModel
import app.core2.onDestinationReached
import app.handler.ActionMultiModalToWebInfoDialog
import jp.co.toyota.myroute.R

/**
 * マルチモーダル検索の設定画面
 */
@AndroidEntryPoint
class MultiModalSearchFragment : HiltBaseFragment() {
    val viewModel: MultiModalSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(
            requireContext(),
        ).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than kept for the whole fragment; each onCreateView builds
            // a fresh ComposeView.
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
                    onLinkClick = { url ->
                        onDestinationReached(R.id.account_multi_modal_search) {
                            it.navigate(ActionMultiModalToWebInfoDialog(url))
                        }
                    },
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so each return to the screen logs the
        // view again.
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MYPAGE_MULTIMODAL_SETTINGS)
    }
}
