/*
 * Reacts to a dialog button or a login result from the My Ticket screen by leaving the screen,
 * refreshing it or logging the result, depending on kind.
 */
package app.myticket.ui

import androidx.navigation.fragment.findNavController
import app.dialogs.AlertButton
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.logging.PerfLogger
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment

/**
 * A callback for multiple result types using a 'kind' parameter.
 */
class MyTicketResultCallback(val fragment: MyTicketFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            // Whichever button was pressed, the result is only cast to AlertButton and the screen
            // navigates up.
            0 -> {
                val result = result as AlertButton
                fragment.findNavController().navigateUp()
            }
            1 -> {
                val loginInfo = result as LoginInfo
                // A LoggedIn status navigates up, Loading triggers a view model refresh, and every
                // other status is only logged. Kinds other than 0 and 1 do nothing.
                when (loginInfo.loginStatus) {
                    LoginStatus.LoggedIn -> fragment.findNavController().navigateUp()
                    LoginStatus.Loading -> fragment.viewModel.refresh()
                    else -> {
                        PerfLogger.d(loginInfo.toString())
                    }
                }
            }
        }
    }
}
