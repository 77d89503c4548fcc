package app.login

import android.view.View
import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import auth2.sendAuthResult
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog

/**
 * Kind 0 sends a LoggedIn result for the dialog; any other kind sends a FacilityParcelCreator
 * built from the view model's index and enabled flag.
 */
class LoginOnlyDialogViewAction(
    private val dialog: LoginOnlyDialog,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                ve.cb_2.b(arrayOf<Any>(dialog, it))
                dialog.sendAuthResult(LoginInfo(LoginStatus.LoggedIn))
                EventSender.a(dialog).n()
            }
            else -> {
                ve.cb_2.b(arrayOf<Any>(dialog, it))
                val viewModel = dialog.viewModel
                // viewModel.value must be an IndexedCollector, or this cast throws
                // ClassCastException.
                val value = viewModel.value as IndexedCollector
                EventSender.a(dialog)
                    .j(FacilityParcelCreator(value.index, (viewModel.value as IndexedCollector).enabled))
            }
        }
    }
}
