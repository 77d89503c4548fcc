/*
 * For each LoginInfo, only a Loading status acts. The result is forwarded through sendAuthResult,
 * and then EventSender.a(fragment).o is called with a destination id and true. Other statuses are
 * ignored.
 */
package app.login

import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import auth2.sendAuthResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment

internal class LoginTwoStepAuthNavigator(
    private val fragment: LoginTwoStepAuthFragment
) : suspend (LoginInfo) -> Unit {
    override suspend operator fun invoke(it: LoginInfo) {
        if (it.loginStatus == LoginStatus.Loading) {
            this.fragment.sendAuthResult(it)
            // A popUpToId of 0 falls back to R.id.nav_auth; any nonzero id is used as is.
            val i = if (this.fragment.authEventViewModel.popUpToId != 0) {
                this.fragment.authEventViewModel.popUpToId
            } else {
                R.id.nav_auth
            }
            EventSender.a(this.fragment).o(i, true)
        }
    }
}
