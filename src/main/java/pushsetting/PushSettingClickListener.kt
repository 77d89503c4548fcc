/*
 * Handles a tap on one push-setting row. The constructor's action number picks the view-model
 * call: 0 to 3 each toggle one setting, and any other number opens the system notification
 * settings screen for this app. Every tap is passed to ClickTracker before the action runs.
 */
package pushsetting

import android.content.Intent
import android.view.View
import animation.AnalyticsUtil
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import tracking.ClickTracker

class PushSettingClickListener(
    private val fragment: PushSettingFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every click is reported to the click tracker before it is handled
        ClickTracker.track(fragment, view)
        // Each listener instance handles exactly one row, because action is fixed when it is
        // constructed.
        when (action) {
            0 -> {
                fragment.viewModel.updateMyStationDelay()
            }
            1 -> {
                fragment.viewModel.updateTicketBuyReserve()
            }
            2 -> {
                fragment.viewModel.osusumeEventUpdate()
                // The logged "enable" value is the negation of osusumeEventNotificationFlow's
                // value, read right after osusumeEventUpdate() is called.
                val enabled = !fragment.viewModel.osusumeEventNotificationFlow.value
                AnalyticsUtil.logEvent("tap_notification_recommend", mapOf("enable" to enabled))
            }
            3 -> {
                fragment.viewModel.routeGuideNotificationUpdate()
            }
            else -> {
                // If context is null, these extras are put as null values.
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", fragment.context?.packageName)
                intent.putExtra("app_uid", fragment.context?.applicationInfo?.uid)
                intent.putExtra(
                    android.provider.Settings.EXTRA_APP_PACKAGE,
                    fragment.context?.packageName
                )
                fragment.startActivity(intent)
            }
        }
    }
}
