/*
 * Turns one result of the my-station load, a station list plus an optional error, into the content
 * of the view model's UI state. An error takes priority over the stations and shows ErrorContent.
 * A non-empty list becomes a StationListContent whose cards carry their next departures. An empty
 * list with no error shows the banner instead. Each branch ends with one update of mutableUiState.
 */
package app.myroute.async

import callback.ClickCallback
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.update
import operation.OperationTimes
import prefs.AppPreferences
import station.StationDetail
import station.TrainOperation
import stationitem.MyStationItem
import stationui.BannerContent
import stationui.ErrorContent
import stationui.StationListContent

/**
 * RouteTaskLambda's kind 12, moved out as it stands: the my-station screen's cards (the stations, an error) into
 * [viewModel]'s content.
 */
class MyStationCardsTask(
    private val value: Any?,
    private val first: Any?,
    private val second: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        val error = first as Exception?
        val stations = value as List<MyStationItem>
        val viewModel = second as MyStationViewModel
        val state = viewModel.mutableUiState
        // Both are checked here, so an empty list with no error falls through to the banner below.
        if (stations.isNotEmpty() || error != null) {
            if (error != null) {
                state.update { it.copy(content = ErrorContent) }
                return Unit
            }
            val items = ArrayList<MyStationItem>()
            for (item in stations) {
                val detail = item.detail
                val operations = detail.operations
                val upcoming = ArrayList<TrainOperation>()
                val now = OffsetDateTime.now()
                // Operations are read in list order. For example, departures at 8:00, 8:10, 8:20,
                // 8:30 and 8:40 seen at 8:05 give index 1 and upcoming 8:10, 8:20 and 8:30. The
                // index is -1 once every departure has passed.
                val index = operations.indexOfFirst { now < it.departureTime }
                if (index > -1) {
                    val next = operations[index]
                    if (!OperationTimes.isFinished(next, now)) {
                        // 次の運行から最大 3 件を表示対象にする
                        upcoming.addAll(operations.drop(index).take(3))
                    }
                }
                // The time is an empty string when no upcoming operation remains.
                val nextRemainingTime = if (upcoming.isEmpty()) {
                    ""
                } else {
                    viewModel.timeFormatter.format(upcoming.first().departureTime)
                }
                // Only the operations list is replaced; the station, node, link and area are kept.
                val updated = StationDetail(detail.station, detail.node, detail.link, detail.area, upcoming)
                // The last argument marks a station with no operations at all, as distinct from
                // one whose departures have all passed.
                items.add(
                    MyStationItem(
                        updated,
                        item.trainOperationInfo,
                        nextRemainingTime,
                        detail.operations.isEmpty(),
                    ),
                )
            }
            // The expanded state carries over reloads; it starts collapsed when the previous
            // content was an error or the banner.
            val previous = state.value.content as? StationListContent
            val expanded = previous?.isExpanded ?: false
            val count = viewModel.stationCount.value
            val content = StationListContent(items, expanded, count, false, ClickCallback(26, viewModel, items))
            state.update { it.copy(content = content) }
            return Unit
        }
        val bannerCount = viewModel.bannerRepository.getBannerCount()
        val onHide = viewModel::onBannerHideClick
        // The banner shows until IS_MYSTATION_BANNER_SHOWN is stored as true.
        val showBanner = !AppPreferences.getPreferences().getBoolean("IS_MYSTATION_BANNER_SHOWN", false)
        val banner = BannerContent(bannerCount, onHide, showBanner)
        state.update { it.copy(content = banner) }
        Unit
    }
}
