/*
 * Shows the update-required screen in a ComposeView. Its only action navigates to the ticket
 * screen in UpdateRequiredMode, and the system back press finishes the activity, so the user
 * cannot go back past this screen. Each resume logs the MODAL_APP_UPDATE analytics screen.
 */
package zallato.`64`

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.core2.addBackPressedCallback as addOnBackPressedCallback
import app.error.ui.UpdateRequiredScreen
import app.ui8.AppTheme as MyRouteComposeTheme
import app.view.navigation.ActionUpdateRequiredToMyTicket
import androidx.navigation.fragment.findNavController
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import logging.FirebaseLoggingUtils

@AndroidEntryPoint
class UpdateRequiredFragment : app.di2.HiltBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addOnBackPressedCallback {
            requireActivity().finish()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                MyRouteComposeTheme {
                    // Nothing is popped here: the ticket screen is pushed on top, and back on the
                    // update screen still finishes the activity.
                    UpdateRequiredScreen(onMyTicketClick = {
                        findNavController().navigate(ActionUpdateRequiredToMyTicket(myTicketMode = MyTicketMode.UpdateRequiredMode))
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseLoggingUtils.logAnalyticsMyRouteScreen(AnalyticsScreen.MODAL_APP_UPDATE)
    }
}
