/*
 * Displays a purchase history detail screen as a Compose route and passes every action it emits to
 * the fragment-scoped view model's handleAction.
 */
package zallato.`fun`.myroute.feature.webConnect.purchaseHistoryDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import purchasehistory.WCPurchaseHistoryDetailViewModel

@AndroidEntryPoint
class WCPurchaseHistoryDetailFragment : HiltBaseFragment() {

    /**
     * Created lazily on first access, which happens the first time the route emits an action. It
     * is kept for the fragment's lifetime across configuration changes.
     */
    private val viewModel: WCPurchaseHistoryDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WCPurchaseHistoryDetailRoute(
                    onHandleAction = {
                        viewModel.handleAction(it)
                    }
                )
            }
        }
    }
}
