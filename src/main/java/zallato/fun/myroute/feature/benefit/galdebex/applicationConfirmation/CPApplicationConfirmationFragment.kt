package zallato.`fun`.myroute.feature.benefit.galdebex.applicationConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.HiltBaseFragment
import app.galdebex.confirmation.CPApplicationConfirmationViewModel
import jp.co.toyota.myroute.R

/**
 * The commuter-pass application confirmation screen (destination cpApplicationConfirmationFragment; its
 * arguments are app.galdebex.confirmation.CPApplicationConfirmationFragmentArgs): the application saved for the
 * pass (the pass and its settings, the user info and the certificate); its submit sends it and, accepted, leaves the
 * purchase flow for my tickets with the completion message.
 */
class CPApplicationConfirmationFragment : HiltBaseFragment() {
    private val viewModel: CPApplicationConfirmationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ApplicationConfirmationScreen(
                    viewModel = viewModel,
                    onBack = { findNavController().popBackStack() },
                    navigateToMyTicket = ::navigateToMyTicket,
                )
            }
        }

    /** Out of the purchase flow: the commuter-pass tab learns that the application ended, and my tickets open. */
    private fun navigateToMyTicket(message: String) {
        val navController = findNavController()
        navController.popBackStack(R.id.benefit_commuter_pass_nav_graph, true)
        navController.currentBackStackEntry?.savedStateHandle?.set("KEY_CP_PURCHASE_APPLICATION_ENDED", true)
        navController.navigate(R.id.action_global_myTicketFragment, bundleOf("isFromCouponInputFragment" to false, "isNavigationBottomBar" to false))
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
