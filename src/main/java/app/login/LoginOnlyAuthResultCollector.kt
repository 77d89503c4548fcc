/*
 * Consumes the saved "authResult" entry for the login-only dialog. Each LoginInfo first removes
 * that key from the saved state. Only a Loading or LoggedIn status is then forwarded through
 * sendAuthResult and followed by popBackStack on the dialog's EventSender.
 */
package app.login

import androidx.lifecycle.SavedStateHandle
import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import auth2.sendAuthResult
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog

/**
 * 保存された認証結果を消費し、処理中またはログイン済みならダイアログを閉じる
 */
internal class LoginOnlyAuthResultCollector(
    private val savedStateHandle: SavedStateHandle,
    private val dialog: LoginOnlyDialog,
) : suspend (LoginInfo) -> Unit {

    override suspend fun invoke(it: LoginInfo) {
        savedStateHandle.remove<Any?>("authResult")
        if (it.loginStatus == LoginStatus.Loading || it.loginStatus == LoginStatus.LoggedIn) {
            dialog.sendAuthResult(it)
            EventSender.a(dialog).popBackStack()
        }
    }
}
