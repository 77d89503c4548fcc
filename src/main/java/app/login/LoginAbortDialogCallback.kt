package app.login

import app.core2.EventSender
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment

/**
 * The OK button of the login screen's abort dialogs: kind 0 (the login failed) leaves the screen, whose caller has the
 * failure; kind 1 (the sign-in page was left without a login) keeps the screen, so another sign-in can be started.
 */
class LoginAbortDialogCallback(private val fragment: MemberRegistFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) EventSender.findNavController(fragment).navigateUp()
    }
}
