/*
 * Handles three roles on the two-step auth fragment, chosen by kind. Kind 0 receives a
 * CoroutineScope and launches three LoginTwoStepAuthStateCollector jobs (kinds 0, 1 and 2). Those
 * jobs route navigation info back to kind 1 of this class and failures back to kind 2. Kind 1
 * navigates to the SMS auth code screen for each non-null TwoStepAuthNavigationInfo. Kind 2 turns
 * each non-null LoginFailure into a non-cancelable error dialog, and its OK button is handled by
 * LoginTwoStepAuthLogoutListener.
 */
package app.login

import androidx.fragment.app.Fragment
import app.core2.EventSender
import app.login2.LoginFailure
import app.login2.NetworkFailure
import app.login2.ServerFailure
import app.login2.TwoStepAuthNavigationInfo
import app.login2.VerificationTarget
import app.navigation.args.ActionGlobalToSmsAuthCodeFragment
import coroutines.CoroutineLauncher
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

internal class LoginTwoStepAuthEventCollector(
    private val fragment: LoginTwoStepAuthFragment,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a CoroutineScope; any other value makes this cast throw
                // ClassCastException.
                it as CoroutineScope
                CoroutineLauncher.q(it, block = LoginTwoStepAuthStateCollector(fragment, 0))
                CoroutineLauncher.q(it, block = LoginTwoStepAuthStateCollector(fragment, 1))
                CoroutineLauncher.q(it, block = LoginTwoStepAuthStateCollector(fragment, 2))
            }
            1 -> {
                // Null values are skipped without navigating.
                it as TwoStepAuthNavigationInfo?
                it?.let {
                    val externalActions = this.fragment.externalActions
                    // The header title is passed into the SMS auth action together with the fixed
                    // result key "login_two_step_auth_result_key" and TwoStepAuthKind.Login.
                    val title = this.fragment.getString(R.string.login_two_step_auth_header_title)
                    // SMS認証コード画面へ遷移
                    EventSender.a(externalActions.fragment as Fragment).j(
                        ActionGlobalToSmsAuthCodeFragment(
                            null,
                            it.authType.code(),
                            title,
                            "login_two_step_auth_result_key",
                            TwoStepAuthKind.Login,
                            null
                        )
                    )
                }
            }
            else -> {
                it as LoginFailure?
                it?.let {
                    // The message depends on the failure type. For a ServerFailure, the string is
                    // chosen by endPoint and reasonCode is inserted as its format argument; for
                    // example, a SendSms failure uses the send-SMS message with that code.
                    val message = when (it) {
                        is NetworkFailure ->
                            this.fragment.getString(R.string.login_abort_error_dialog_message_network_error)
                        is ServerFailure -> {
                            val str = it.reasonCode
                            when (it.endPoint) {
                                VerificationTarget.Profile ->
                                    this.fragment.getString(R.string.login_abort_error_dialog_message_server_get_profile, str)
                                VerificationTarget.SendSms ->
                                    this.fragment.getString(R.string.login_abort_error_dialog_message_server_send_sms, str)
                            }
                        }
                    }
                    val builder = xf.b_2(this.fragment.requireContext(), 0)
                    val params = builder.i as j.d_2
                    // キャンセル不可のエラーダイアログ
                    params.l = false
                    builder.C(R.string.login_abort_error_dialog_title)
                    params.g = message
                    // The OK button string is paired with a kind-0 LoginTwoStepAuthLogoutListener,
                    // so a tap launches the view model action and logs "log_logout_process".
                    builder.A(
                        R.string.login_abort_error_dialog_ok_button,
                        LoginTwoStepAuthLogoutListener(this.fragment, 0)
                    )
                    builder.r()
                }
            }
        }
    }
}
