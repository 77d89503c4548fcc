/*
 * Builds a notice's visibility state from a remote-config pattern string and emits it once to the
 * collector.
 */
package notice

import campaign.CampaignRepository
import flow.ValueCollector
import remoteconfig.RemoteConfigFetcher

class ReservePatternLambda(private val source: CampaignRepository) {

    suspend operator fun invoke(
        collector: ValueCollector<OtokuniOdekakeNoticeState>,
        enabled: Boolean,
        isAllowed: Boolean,
        mode: Int
    ) {
        // Modes 0 and 1 count as location available. The notice is visible only when location is
        // unavailable and enabled is true, and hideNoAccount is always the inverse of isAllowed.
        val isLocationAvailable = mode in 0..1

        val pattern = (source.remoteConfig as RemoteConfigFetcher).getString("notice_otokuni_odekake_v2")
        // Only patternB and patternC differ from the default, by setting hideNoMyRoute or
        // hideNoFuel. For example, patternB with mode 2, enabled and isAllowed false gives
        // visible, hideNoAccount and hideNoMyRoute true.
        val state = when (pattern) {
            "patternA" -> OtokuniOdekakeNoticeState(
                visible = !isLocationAvailable && enabled,
                hideNoAccount = !isAllowed,
                hideNoMyRoute = false,
                hideNoFuel = false
            )
            "patternB" -> OtokuniOdekakeNoticeState(
                visible = !isLocationAvailable && enabled,
                hideNoAccount = !isAllowed,
                hideNoMyRoute = true,
                hideNoFuel = false
            )
            "patternC" -> OtokuniOdekakeNoticeState(
                visible = !isLocationAvailable && enabled,
                hideNoAccount = !isAllowed,
                hideNoMyRoute = false,
                hideNoFuel = true
            )
            else -> OtokuniOdekakeNoticeState(
                visible = !isLocationAvailable && enabled,
                hideNoAccount = !isAllowed,
                hideNoMyRoute = false,
                hideNoFuel = false
            )
        }
        collector.emit(state)
    }
}
