/*
 * Starts one flow collection on the two-step auth fragment, chosen by kind. Kind 0 sends
 * loginViewModel.navigationInfo to the navigation handler, and kind 1 sends loginViewModel.failure
 * to the error dialog handler. Any other kind sends the LoginViewModel's loginResult to
 * LoginTwoStepAuthNavigator.
 */
package app.login

import app.login2.LoginViewModel
import flows.FlowCollectors
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import kotlinx.coroutines.CoroutineScope

internal class LoginTwoStepAuthStateCollector(
    private val fragment: LoginTwoStepAuthFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(sessionScope: CoroutineScope) {
        when (kind) {
            0 -> FlowCollectors.h(this.fragment.loginViewModel.navigationInfo, LoginTwoStepAuthEventCollector(this.fragment, 1))
            1 -> FlowCollectors.h(this.fragment.loginViewModel.failure, LoginTwoStepAuthEventCollector(this.fragment, 2))
            else -> FlowCollectors.h((this.fragment.twoStepAuthViewModel.value as LoginViewModel).loginResult, LoginTwoStepAuthNavigator(this.fragment))
        }
    }
}
