/*
 * Handles a boolean activity result for BrivoZoFragment. Kind 0 treats it as the location
 * permission answer, and every other kind treats it as the push subscription answer. In both cases
 * the follow-up step runs whether the result is true or false; only the extra call depends on it.
 */
package app.fragment2

import androidx.activity.result.ActivityResultCallback
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

class BrivoZoResultListener(
    val fragment: BrivoZoFragment,
    val kind: Int,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        when (this.kind) {
            0 -> {
                if (result) {
                    this.fragment.onLocationPermissionGranted()
                }
                this.fragment.showLocationInduction()
            }
            else -> {
                if (result) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.PUSH_SUBSCRIBE_TAP_OK, null)
                }
                this.fragment.viewModel.refreshPushSetting()
            }
        }
    }
}
