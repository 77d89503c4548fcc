package app.login2

import app.identity.LoginInfo
import app.identity.LoginStatus

internal class LoginPageResetLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        // Same key as LOGIN_PAGE_OPENED in LoginViewModel: no sign-in page is open any more, so a
        // later resume starts no login and only the next login click opens one again.
        viewModel.savedStateHandle["isLoginPageOpened"] = false
        viewModel.processState.emit(LoginInfo(LoginStatus.LoggedIn))
    }
}
