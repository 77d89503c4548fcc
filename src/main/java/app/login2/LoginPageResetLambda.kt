package app.login2

import app.identity.LoginInfo
import app.identity.LoginStatus

internal class LoginPageResetLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        // Same key as LOGIN_PAGE_OPENED in LoginViewModel, so the next successful login reports
        // again.
        viewModel.savedStateHandle["isLoginPageOpened"] = false
        viewModel.processState.emit(LoginInfo(LoginStatus.LoggedIn))
    }
}
