/*
 * Reacts to each LoginInfo for MemberRegistFragment by turning its LoginStatus into a navigation
 * step or a dialog. Loading, LoginFailed and LoggedIn first report the result through
 * sendAuthResult. Loading then pops back to a chosen destination. LoginFailed and LoggedIn open an
 * abort dialog wired to LoginAbortDialogCallback. A two-step-auth status sets a cache flag and
 * navigates on with the tokens. The fragment's args supply popUpTo and the sign-up dialog flag,
 * and every navigation goes through the NavController found for the fragment.
 */
package app.login

import app.core2.EventSender
import app.core2.showCommonDialogForFragment
import app.core2.showImagePopupDialog
import app.identity.AuthAction
import app.identity.ConnectionTarget
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.identity.SignInMode
import app.prefs.CacheHolder
import app.ui8.getDefaultConfig
import app.ui8.observeNavResult
import app.ui8.tryNavigate
import auth2.sendAuthResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment

class LoginStatusHandler(private val fragment: MemberRegistFragment) {
    /**
     * Suspending entry point: dispatches once per LoginInfo, and Initial does nothing.
     */
    suspend operator fun invoke(loginInfo: LoginInfo) {
        val sessionViewModel1 = fragment.args

        when (val loginStatus = loginInfo.loginStatus) {
            // ステータスが処理未済の場合は何も行わない
            LoginStatus.Initial -> {}
            LoginStatus.Loading -> {
                fragment.sendAuthResult(loginInfo)
                // A popUpTo of 0 means no target was passed. If tryNavigate to nav_login_dialog
                // returns true, that dialog becomes the pop target, otherwise nav_auth does.
                // Example: popUpTo 0 and tryNavigate false pops to nav_auth inclusive, while
                // popUpTo 5 is used as is.
                val destinationId = if (sessionViewModel1.popUpTo == 0) {
                    val navController = EventSender.findNavController(fragment)
                    if (navController.tryNavigate(R.id.nav_login_dialog)) {
                        R.id.nav_login_dialog
                    } else {
                        R.id.nav_auth
                    }
                } else {
                    sessionViewModel1.popUpTo
                }

                // 新規会員登録成功時はダイアログ表示
                if (sessionViewModel1.showSignUpCompleteDialog && loginInfo.signUpStatus == SignInMode.SIGN_UP) {
                    // The result listener is registered before the popup is shown, so the
                    // back-stack pop waits until the dialog posts sign_up_done_result_key. That
                    // key must match the resultKey passed to showImagePopupDialog below.
                    fragment.observeNavResult<Any>(R.id.memberRegistFragment, "sign_up_done_result_key") {
                        if (!EventSender.findNavController(fragment).popBackStack(
                                destinationId = destinationId, inclusive = true
                            )) {
                            // 該当ラベルがbackStackにない場合は画面を抜ける
                            EventSender.findNavController(fragment).navigateUp()
                        }
                    }
                    fragment.showImagePopupDialog(
                        imageResId = 2131165795,
                        title = fragment.getString(R.string.dialog_member_register_done_title),
                        actionButton = fragment.getString(R.string.dialog_ok_button),
                        resultKey = "sign_up_done_result_key"
                    )
                } else {
                    // 該当ラベルがbackStackにある場合はbackStackまで戻る
                    // ない場合は画面を抜ける
                    if (!EventSender.findNavController(fragment).popBackStack(
                            destinationId = destinationId, inclusive = true
                        )) {
                        EventSender.findNavController(fragment).navigateUp()
                    }
                }
            }
            LoginStatus.Cancelled -> {
                // Unlike the other non-initial statuses, this branch does not call sendAuthResult
                // and only shows a two-button dialog reporting under its own result key.
                fragment.showCommonDialogForFragment(
                    message = fragment.getString(R.string.web_app_not_found_message),
                    positiveButton = fragment.getString(R.string.web_app_not_found_to_setting),
                    negativeButton = fragment.getString(R.string.dialog_cancel_button),
                    resultKey = "web_app_not_found_result_key"
                )
            }
            is LoginStatus.LoginFailed -> {
                // The failure is wrapped in a new Exception so step, type and reason code reach
                // the exception log before the result is reported.
                getDefaultConfig().logException(
                    Exception("login failed\n step:${loginStatus.step} type:${loginStatus.type} code:${loginStatus.reasonCode}")
                )

                fragment.sendAuthResult(loginInfo)

                // Network errors ignore the step. Server errors choose a message by step, and only
                // OneID and GetTwoStepAuth format reasonCode into the text. Both whens are
                // expressions with no else branch, so a new ConnectionTarget or AuthAction value
                // must be handled here before the code compiles.
                val errorMessage = when (loginStatus.type) {
                    ConnectionTarget.Network -> {
                        fragment.getString(R.string.login_abort_error_dialog_message_network_error)
                    }
                    ConnectionTarget.Server -> {
                        when (loginStatus.step) {
                            AuthAction.OneID -> {
                                fragment.getString(
                                    R.string.login_abort_error_dialog_message_oneid,
                                    loginStatus.reasonCode
                                )
                            }
                            AuthAction.Cognito, AuthAction.Login -> {
                                fragment.getString(R.string.login_abort_error_dialog_message_server_error)
                            }
                            AuthAction.GetTwoStepAuth -> {
                                fragment.getString(
                                    R.string.login_abort_error_dialog_message_server_two_step_auth,
                                    loginStatus.reasonCode
                                )
                            }
                        }
                    }
                }

                MemberRegistFragment.showErrorDialog(
                    fragment,
                    fragment.getString(R.string.login_abort_error_dialog_title),
                    errorMessage,
                    LoginAbortDialogCallback(fragment, 0)
                )
            }
            LoginStatus.LoggedIn -> {
                fragment.sendAuthResult(loginInfo)

                MemberRegistFragment.showErrorDialog(
                    fragment,
                    fragment.getString(R.string.login_abort_canceled_dialog_title),
                    fragment.getString(R.string.login_abort_canceled_dialog_message),
                    LoginAbortDialogCallback(fragment, 1)
                )
            }
            is LoginStatus.LoginNeedTwoStepAuth -> {

                // The flag pair is written before navigating, so it is already set when the
                // two-step destination opens.
                CacheHolder.lazyCache.setTwoAuthState(Pair(true, false))

                val action =
                    MemberLoginToTwoStepAuthAction(
                        refreshToken = loginStatus.refreshToken,
                        token = loginStatus.token,
                        userId = loginStatus.userId,
                        country = loginStatus.country,
                        popUpTo = sessionViewModel1.popUpTo
                    )

                // The action carries the same popUpTo from the args, including 0 when none was
                // given.
                EventSender.findNavController(fragment).navigate(action)
            }
        }
    }
}
