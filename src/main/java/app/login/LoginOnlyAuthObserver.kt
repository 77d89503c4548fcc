package app.login

import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import flows.FlowCollectors
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog
import kotlinx.coroutines.CoroutineScope
import we.c

/**
 * 保存された認証結果を監視
 */
internal class LoginOnlyAuthObserver(
    private val dialog: LoginOnlyDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(sessionScope: CoroutineScope) {
        // If there is no previous entry or saved state, nothing is collected. Otherwise "authResult" is observed,
        // with LoginInfo(Initial) passed alongside the key.
        EventSender.a(dialog).previousBackStackEntry?.savedStateHandle?.run {
            FlowCollectors.h(c(LoginInfo(LoginStatus.Initial), "authResult"),
                LoginOnlyAuthResultCollector(this, dialog)
            )
        }
    }
}
