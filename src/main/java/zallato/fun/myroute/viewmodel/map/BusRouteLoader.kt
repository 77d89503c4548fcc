/*
 * Polls bus location info for the map and emits each response that lists buses to the flow
 * collector, until a response signals an end state. collect first builds one request from the view
 * model's options and sets the view model's currentLocation. It then calls getBusLocationInfo
 * once, and again after each updateInterval delay, reusing that same request. Each response's
 * procCode and apiErrFlg set usageState on the view model, and initialized becomes true after the
 * first delay. The loop ends only through its two error branches or when the caller's coroutine is
 * cancelled.
 */
package zallato.`fun`.myroute.viewmodel.map

import app.route.search.BusRouteMapViewModel
import app.route.search.RouteError
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.client.rest.request.GetBusLocationInfoRequest
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import kotlinx.coroutines.delay

class BusRouteLoader(
    private val viewModel: BusRouteMapViewModel
) {
    /**
     * Runs for as long as polling continues, and each emit suspends until the downstream collector
     * has taken the response.
     */
    suspend fun collect(scope: kotlinx.coroutines.flow.FlowCollector<GetBusLocationInfoResponse>) {
        // 引数に応じて、第１パラメータを決定
        val firstReq: GetBusLocationInfoRequest = when (val opt = viewModel.args.options) {
            is BusRouteMapOptions.OperationOptions -> {
                val busStatusInfo = viewModel.routeRepository.getBusOperationStatus(
                    opt.operationId,
                    opt.nodeId,
                    opt.startTime,
                    opt.nextTime
                )

                if (busStatusInfo != null) {
                    // Uses the first node of myStationNode, so a null or empty list leaves
                    // currentLocation null.
                    viewModel.currentLocation = busStatusInfo.myStationNode?.firstOrNull()
                    GetBusLocationInfoRequest(
                        routeNo = "",
                        pointNo = "",
                        depStationCode = busStatusInfo.depStationCode ?: "",
                        desStationCode = busStatusInfo.desStationCode ?: "",
                        companyCode = busStatusInfo.companyCode ?: ""
                    )
                } else {
                    // バスのステータスの取得に失敗した場合は、サービス利用不可のエラーを表示
                    viewModel.usageState.value = RouteError.ServiceNotAvailableError
                    // Returns before any location request is made, so the collector receives
                    // nothing in this case.
                    return
                }
            }

            is BusRouteMapOptions.OperationStatusOptions -> {
                viewModel.currentLocation = LatLng(opt.busStopLat.toDouble(), opt.busStopLng.toDouble())
                GetBusLocationInfoRequest(
                    routeNo = "",
                    pointNo = "",
                    depStationCode = opt.depStationCode,
                    desStationCode = opt.desStationCode,
                    companyCode = opt.companyCode
                )
            }

            is BusRouteMapOptions.CheckLocationOptions -> {
                viewModel.currentLocation = LatLng(opt.busStopLat, opt.busStopLng)

                // This branch fills the route and point numbers and leaves the station and company
                // codes blank, the reverse of the other two branches.
                GetBusLocationInfoRequest(
                    routeNo = opt.routeNo,
                    pointNo = opt.pointNo,
                    depStationCode = "",
                    desStationCode = "",
                    companyCode = ""
                )
            }
        }

        // 1回目GetBusLocationInfo発行
        var getBusLocationResponse = viewModel.routeRepository.getBusLocationInfo(firstReq)

        // A null list counts as size 0, so a response with no buses is not emitted, but its codes
        // are still checked in the loop below.
        if (getBusLocationResponse.busLocationList?.size ?: 0 > 0) {
            scope.emit(getBusLocationResponse)
        }

        // ループして、サービス終了もしくはサービス利用不可になるまでリクエスト発行
        while (true) {
            // The first response is checked before any delay, so a stop code ends polling without
            // waiting an interval.
            when {
                getBusLocationResponse.procCode == "001" -> {
                    // サービス終了を表示
                    viewModel.usageState.value = RouteError.NoServiceRouteError
                    break
                }
                getBusLocationResponse.procCode == "000" && getBusLocationResponse.apiErrFlg == "1" -> {
                    // サービス利用不可を表示
                    viewModel.usageState.value = RouteError.ServiceNotAvailableError
                    break
                }
                else -> {
                    // Any other combination of codes, such as procCode "000" with a different
                    // apiErrFlg, clears the error state on each round.
                    viewModel.usageState.value = RouteError.None
                }
            }

            delay(viewModel.updateInterval)

            // Becomes true only after the first full interval has passed, and is set again on
            // every later round.
            viewModel.initialized = true

            // Sends the same firstReq every time, since nothing in the loop changes it.
            getBusLocationResponse = viewModel.routeRepository.getBusLocationInfo(firstReq)

            if (getBusLocationResponse.busLocationList?.size ?: 0 > 0) {
                scope.emit(getBusLocationResponse)
            }
        }
    }
}
