/*
 * Renders one pager page as a direction section for the station at that page index, handing the
 * full success state and all three callbacks through unchanged.
 */
package app.goout.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class BrivoZoPagerContent(
    private val stations: SuccessBrivoZoState,
    private val onStationAction: (action: BrivoZoAction, originalName: String) -> Unit,
    private val onNoticeAction: (action: BrivoZoAction, originalName: String) -> Unit,
    private val onPageSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // The page must be a valid index into stations.stations, or the lookup throws.
        DirectionSection(
            myStationCard = stations.stations[page],
            stations = stations,
            onStationAction = onStationAction,
            onNoticeAction = onNoticeAction,
            onPageSelected = onPageSelected
        )
    }
}
