/*
 * Logs a TAP_AD_BANNER event with the tapped ad unit id under the key "adid"; every index value
 * takes the same logging path.
 */
package app.editor

import app.analytics2.KarteClient
import app.screen.AnalyticsEvent

class AdBannerTapHandler(
    val tracker: KarteClient,
    val index: Int,
): Function1<String, Unit> {
    override fun invoke(adUnitId: String) {
        when(index) {
            0 -> tracker.logEvent(AnalyticsEvent.TAP_AD_BANNER, mapOf("adid" to adUnitId))
            else -> tracker.logEvent(AnalyticsEvent.TAP_AD_BANNER, mapOf("adid" to adUnitId))
        }
    }
}
