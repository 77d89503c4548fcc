/*
 * Runs one route search for a place list, settings and date, emitting into a flow collector. It
 * handles the early exits, picks the effective search date from the ride type and the view model's
 * first/last flags, and logs analytics. It then emits an empty list, followed by a result list
 * taken from resultCache or built from a repository search with ad items mixed in. Loading is
 * switched on before the search and switched off at the end, together with the refreshed date
 * field.
 */
package app.route.search

import app.analytics4.AnalyticsLogger
import app.core.AnalyticsTracker
import app.route.Route
import app.route.StopPosition
import app.route.TicketCategory2 as TicketCategory
import app.ui7.resolveRideType
import zallato.`fun`.myroute.data.client.rest.request.SearchRouteListRequest
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import o70.z1_2
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

class RouteSearchCollector(
    private val viewModel: RouteEditViewModel
) {

    /**
     * routeList needs at least one place, since first() throws on an empty list when the cache
     * misses.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<Any>>,
        routeList: List<RoutePlace>,
        settings: ResultSettings,
        routeSearchDate: RouteSearchDate
    ) {
        val viewModel = viewModel

        // ウォーキング速度が-1の場合、結果項目の再計算を中断して処理を終了する
        if (settings.walkSpeed == "-1") return

        // マルチモード設定が変わっている場合、キャッシュを削除して設定を更新し処理を終了する
        if (settings.isMultimodalSettingsChanged) {
            // Returns before isLoading is set, so a settings change only clears cached results and
            // stores the settings with the flag reset; no search runs in this call.
            val newSettings = settings.copy(isMultimodalSettingsChanged = false)
            viewModel.resultCache.clear()
            viewModel.searchOptionsState.getAndUpdate { newSettings }
            return
        }

        // ローディングの状態を更新
        viewModel.fieldsState.update { it.copy(isLoading = true) }
        // Kept only when a CAR, BICYCLE or WALKING search asks for FIRST or LAST; every other
        // branch below overwrites it.
        val newDate = OffsetDateTime.now()
        var updatedDate = routeSearchDate.copy(
            date = newDate,
            type = StopPosition.DEPARTURE
        )
        // The type comes from searchOptionsState rather than from the settings argument that the
        // repository search uses.
        val selectedRideType =
            viewModel.searchOptionsState.value.selectedType
        val isCarBicycleOrB2PType = selectedRideType in setOf(
            SearchTrsType.CAR,
            SearchTrsType.BICYCLE,
            SearchTrsType.WALKING
        )

        if (isCarBicycleOrB2PType) {
            when (routeSearchDate.type) {
                // 始発・終電指定は現在時刻の出発に置き換える
                StopPosition.FIRST, StopPosition.LAST -> {
                    // Records that first/last was asked for, so a later transit search with type
                    // DEPARTURE takes the alternating branch below.
                    viewModel.firstLastRequestedState.value = true
                }

                else -> {
                    updatedDate = routeSearchDate
                }
            }
        } else if (viewModel.firstLastRequestedState.value && routeSearchDate.type == StopPosition.DEPARTURE) {
            // 当日0時の始発・終電を交互に指定する
            val type = if (viewModel.isFirstTrainState.value) StopPosition.FIRST else StopPosition.LAST
            // Read before flipping, so successive calls alternate: a true flag gives FIRST now,
            // then LAST on the next call.
            viewModel.isFirstTrainState.value = !viewModel.isFirstTrainState.value
            // Today's date from the system clock at 00:00 with offset +09:00.
            updatedDate = routeSearchDate.copy(
                date = OffsetDateTime.of(
                    LocalDate.now(),
                    LocalTime.MIDNIGHT,
                    ZoneOffset.ofHours(9)
                ),
                type = type
            )
        } else {
            // Plain transit search: the incoming date is kept, and the flag records whether it
            // asked for the first train.
            viewModel.isFirstTrainState.value = routeSearchDate.type == StopPosition.FIRST
            updatedDate = routeSearchDate
        }
        // 検索日時をセット
        viewModel.searchDateState.value = updatedDate

        // Logs route_search only once after initialized is set, clearing the flag so that later
        // runs skip it.
        if (viewModel.initialized) {
            viewModel.initialized = false
            val trackParams = AnalyticsLogger.buildSearchParams(
                list = routeList,
                res = settings,
                searchDate = routeSearchDate
            )
            trackParams.toString()
            h_2.D()
            AnalyticsTracker.track(
                "route_search",
                trackParams,
            )
        }

        // The collector sees an empty list before the new results arrive.
        collector.emit(listOf())

        // routeRepositoryから各区間execSearchの処理結果に応じてListを整形して渡す
        val settingAndDate = CacheKey(routeList, settings, routeSearchDate)
        // A cache hit skips the repository call. The key combines the place list, settings and the
        // incoming routeSearchDate rather than updatedDate, which also holds for the search
        // itself.
        val result = viewModel.resultCache[settingAndDate] ?: run {
            val origin = routeList.first()
            // 経由地は出発地・到着地の他に地点がある場合のみ
            val via = if (routeList.size > 2) routeList[1] else null
            val destination = routeList.last()
            val response = viewModel.routeRepository.searchRouteList(
                origin,
                destination,
                settings.selectedType,
                routeSearchDate,
                settings.tollRoadUse,
                settings.walkSpeed,
                via?.let { listOf(SearchRouteListRequest.Via(it.lat.toString(), it.lng.toString(), it.mobInfo?.pointCode, it.name, null, it.mobInfo?.trsType)) },
                null,
            )
            withContext(z1_2.e) { response }
            val items =
                response.routeList.groupBy { resolveRideType(it) }.map {
                    RouteItem(type = it.key, route = it.value)
                }.sortedWith(SortComparator(2))
            // One AdItem per ad unit id, in the response's order.
            val ads = response.adUnitIds.map { AdItem(it) }

            // 各結果名のRouteResultBaseに変換する
            val routeBaseList: List<RouteResultBase> = ArrayList<RouteResultBase>().apply {
                when (settings.selectedType) {
                    SearchTrsType.MULTIPLE_MODE -> {
                        // マルチモードの場合、交互に広告を表示する
                        val adQueue = ads.toMutableList()
                        // count only counts route items; e.g. 5 items and 3 ads give R R A R R A
                        // R, leaving one ad unused.
                        var count = 0
                        items.forEach { item ->
                            add(item)
                            count++

                            // 2つに1つ広告を挿入する
                            if (count % 2 == 0 && adQueue.isNotEmpty()) {
                                add(adQueue.removeAt(0))
                            }
                        }
                        // 結果が2個未満の場合、広告を挿入する
                        if (items.size < 2 && adQueue.isNotEmpty()) {
                            // With 0 or 1 items the loop never adds an ad, so one ad is appended
                            // after them.
                            add(adQueue.removeAt(0))
                        }
                    }
                    // その他の交通機関を含み最後に配置する
                    else -> {
                        // Position of the other-transport group in the sorted items, or -1 when
                        // there is none.
                        val indexOfOtherTransport = items.indexOfFirst {
                            it.type == TicketCategory.OTHER_TRANSPORTATION
                        }
                        if (indexOfOtherTransport == -1) {
                            // Without that group, all ads follow the items, then an empty
                            // OTHER_TRANSPORTATION item closes the list.
                            addAll(items + ads)
                            add(RouteItem(TicketCategory.OTHER_TRANSPORTATION, emptyList<Route>()))
                        } else {
                            // With that group, only the first ad is used, inserted at its index so
                            // that it sits just before it; e.g. [X, Y, Other] becomes [X, Y, Ad,
                            // Other].
                            addAll(items)
                            if (ads.isNotEmpty()) {
                                ads[0].let { ad ->
                                    add(indexOfOtherTransport, ad)
                                }
                            }
                        }
                    }
                }
            }
            // Stored only once the whole list has been built.
            routeBaseList.also { viewModel.resultCache[settingAndDate] = it }
        }
        collector.emit(result)

        // Logged on every run that reaches this point, cache hits included.
        val trackParams =
            AnalyticsLogger.buildSearchParams(
                list = routeList,
                res = settings,
                searchDate = routeSearchDate,
            )

        trackParams.toString()
        h_2.D()
        AnalyticsTracker.track(
            "refresh_route_search",
            trackParams
        )

        run {
            // The date is read back through viewModel.searchDate and formatted by
            // getSearchDateTimeUseCase; isLoading is cleared in the same update.
            val field = viewModel.getSearchDateTimeUseCase(viewModel.searchDate.value)
            viewModel.fieldsState.update { it.copy(isLoading = false, dateFieldsValue = field) }
        }
    }
}
