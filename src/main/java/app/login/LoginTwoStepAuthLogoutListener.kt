/*
 * Handles a dialog button click for the two-step auth fragment. It launches a SuspendActionLambda,
 * built from the fragment's LoginViewModel and view, through CoroutineLauncher.q with the scope
 * from LifecycleScopes.l. It then logs a "log_logout_process" event. Both kind branches run the
 * same steps, and the dialog and which arguments are ignored.
 */
package app.login

import android.content.DialogInterface
import app.lifecycle.ext.LifecycleScopes
import app.login2.LoginViewModel
import app.map3.SuspendActionLambda
import coroutines.CoroutineLauncher
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import logging.PerfLogger
import metrics.StringBuilderHelper

class LoginTwoStepAuthLogoutListener(
    private val fragment: LoginTwoStepAuthFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // If the fragment has no view, the click does nothing: no action is launched and
                // no event is logged.
                val view = this.fragment.view ?: return
                (this.fragment.twoStepAuthViewModel.value as LoginViewModel).let {
                    // twoStepAuthViewModel.value is cast to LoginViewModel; a value of any other
                    // type throws ClassCastException.
                    CoroutineLauncher.q(LifecycleScopes.l(it), block = SuspendActionLambda(it, view, null, 20))
                }
                // ログアウト処理をログに記録
                val params = StringBuilderHelper.eventParams("log_logout_process", "eventName", "value")
                StringBuilderHelper.logEvent(PerfLogger.a, arrayOf<Any>(), "log_logout_process", params)
            }
            else -> {
                val view = this.fragment.view ?: return
                (this.fragment.twoStepAuthViewModel.value as LoginViewModel).let {
                    CoroutineLauncher.q(LifecycleScopes.l(it), block = SuspendActionLambda(it, view, null, 20))
                }
                val params = StringBuilderHelper.eventParams("log_logout_process", "eventName", "value")
                StringBuilderHelper.logEvent(PerfLogger.a, arrayOf<Any>(), "log_logout_process", params)
            }
        }
    }
}
