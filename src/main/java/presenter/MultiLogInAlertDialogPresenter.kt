package presenter

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import auth2.navigateToAuth
import jp.co.toyota.myroute.R

/** The multi sign-in alert's ways out: the sign-in screen, or the home with the back stack cleared. */
class MultiLogInAlertDialogPresenter(private val fragment: Fragment) {
    fun navigateToLoginFragment() = fragment.navigateToAuth()

    fun navigateToGuide() = fragment.findNavController().navigate(R.id.action_multi_login_alert_dialog_to_top)
}
