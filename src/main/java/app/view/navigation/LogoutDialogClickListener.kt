/*
 * Handles taps on the logout dialog's two buttons. Type 0 records the click, runs the dialog's
 * external action target with argument 1 and logs tap_logout_dialog_login. Any other type records
 * the click, navigates from the multi_login_alert_dialog destination and logs
 * tap_logout_dialog_top.
 */
package app.view.navigation

import analytics.EventLogger
import android.view.View
import external.ExternalActionRunner
import jp.co.toyota.myroute.R
import zallato.`64`.MultiLogInAlertDialog
import kotlin.collections.w_2
import lambdas.NavigationLambda
import logging.PerfLogger
import navigation.FragmentNavigation
import tracking.ClickTracker

class LogoutDialogClickListener(@JvmField val dialog: MultiLogInAlertDialog, @JvmField val type: Int) :
    View.OnClickListener {

  override fun onClick(view: View) {
    when (type) {
      0 -> {
        ClickTracker.track(arrayOf<Any>(dialog, view))
        ExternalActionRunner.run(dialog.externalActions.target, 1)

        // The event properties come from w_2.f() and are logged with an empty argument array.
        val props = w_2.f()
        EventLogger.logEvent(PerfLogger.instance, arrayOf<Any>(), "tap_logout_dialog_login", props)
      }
      else -> {
        ClickTracker.track(arrayOf<Any>(dialog, view))
        FragmentNavigation.navigate(dialog, R.id.multi_login_alert_dialog, NavigationLambda(5))

        val props = w_2.f()
        EventLogger.logEvent(PerfLogger.instance, arrayOf<Any>(), "tap_logout_dialog_top", props)
      }
    }
  }
}
