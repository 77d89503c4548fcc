/*
 * Picks an action by kind. Kind 0 shows the fragment's login-not-completed dialog and returns
 * Unit. Any other kind returns the fragment's default view model provider factory.
 */
package app.login

import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment

class LoginTwoStepAuthAction(
    private val fragment: LoginTwoStepAuthFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                fragment.showLoginNotCompletedDialog()
                Unit
            }

            else -> fragment.defaultViewModelProviderFactory
        }
}
