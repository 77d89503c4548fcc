package app.login

import android.view.View
import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import auth2.sendAuthResult
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog

/**
 * Kind 0 sends a LoggedIn result for the dialog; any other kind sends a FacilityParcelCreator
 * built from the dialog's arguments (popUpTo, showSignUpCompleteDialog).
 */
class LoginOnlyDialogViewAction(
    private val dialog: LoginOnlyDialog,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                app.ui7.cb_2.b(arrayOf<Any>(dialog, it))
                dialog.sendAuthResult(LoginInfo(LoginStatus.LoggedIn))
                EventSender.a(dialog).popBackStack()
            }
            else -> {
                app.ui7.cb_2.b(arrayOf<Any>(dialog, it))
                val viewModel = dialog.viewModel
                // The dialog's arguments are handed on to the login screen as they are.
                EventSender.a(dialog)
                    .navigate(FacilityParcelCreator(viewModel.popUpTo, viewModel.showSignUpCompleteDialog))
            }
        }
    }
}
