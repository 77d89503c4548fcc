package status

import androidx.lifecycle.ViewModel
import app.auth.LoginFlow
import logging.FirebaseLoggingUtils

/**
 * The view model that the view model component builds over the login repository (case 67): the
 * multi sign-in alert's (zallato/64/MultiLogInAlertDialog.kt names it viewmodel.MultiLogInViewModel),
 * which logs what the alert showed and which way the user left it.
 */
class LoginStatusViewModel(val userRepository: LoginFlow) : ViewModel() {
    fun onMultiLogIn() = FirebaseLoggingUtils.logEvent("view_multi_login", emptyMap())

    fun onMultiAutoLogIn() = FirebaseLoggingUtils.logEvent("view_multi_auto_login", emptyMap())

    fun onConfirmBtnClicked() = FirebaseLoggingUtils.logEvent("tap_logout_dialog_login", emptyMap())

    fun onCancelBtnClicked() = FirebaseLoggingUtils.logEvent("tap_logout_dialog_top", emptyMap())
}
