package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.AnalyticsTracker

/** The home's ad card slots, as a click on each is logged. */
enum class AdBannerType { omoshiroi_navi, itemBanner }

/** Logs an ad slot's click through the app's analytics tracker. */
class AdClickTracker {
    fun trackCustomEvent(type: AdBannerType) = AnalyticsTracker.action("tap_ad_${type.name}", mapOf<String, Any>())
}

/** The ad clicks' tracker, kept across recompositions. */
@Composable
fun rememberKarteClient(): AdClickTracker = remember { AdClickTracker() }
