/*
 * Supplies a value chosen by kind: the fragment's arguments for kind 0, the result of
 * EventSender.a(fragment).b.f for R.id.nav_auth for kind 1, or the fragment itself for any other
 * kind.
 */
package app.login

import app.core2.EventSender
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment

class LoginTwoStepAuthArgsProvider(
    private val fragment: LoginTwoStepAuthFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Missing arguments throw IllegalStateException instead of returning null, so kind 0 never
        // yields null.
        0 -> this.fragment.arguments ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
        1 -> EventSender.a(this.fragment).b.f(R.id.nav_auth)
        else -> this.fragment
    }
}
