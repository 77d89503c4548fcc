package zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.di2.HiltBaseFragment
import app.navigation4.ActionToPriveLixConfirmationFragment
import app.ui7.ApplicationScreen
import jp.co.toyota.myroute.R

/**
 * The commuter-pass application detail screen (destination cpApplicationDetailFragment; its
 * arguments are app.navigation4.CPApplicationDetailFragmentArgs): ApplicationScreen over
 * CPApplicationDetailViewModel. Its purchase opens the purchase confirmation in the commuter-pass graph, whose
 * view model the graph holds.
 */
class CPApplicationDetailFragment : HiltBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ApplicationScreen(
                    onBack = { findNavController().popBackStack() },
                    onPurchase = ::openPurchaseConfirmation,
                    onDeleted = { findNavController().popBackStack() },
                )
            }
        }

    /** The graph opens at its purchase confirmation (as the app opens its nested graphs), then starts at the route selection again. */
    private fun openPurchaseConfirmation(applicationId: String, galdeBexName: String) {
        val navController = findNavController()
        val graph = navController.graph.findNode(R.id.benefit_commuter_pass_nav_graph) as NavGraph
        graph.setStartDestination(R.id.priveLixConfirmationFragment)
        navController.navigate(R.id.benefit_commuter_pass_nav_graph, ActionToPriveLixConfirmationFragment(applicationId, galdeBexName).arguments)
        graph.setStartDestination(R.id.cpRouteSelectionFragment)
    }
}
