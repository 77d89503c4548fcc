package app.route.search

import app.banner.TransportType
import app.route.RouteDetail
import kotlin.coroutines.Continuation
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

/**
 * The route detail view model's car-only flag (kind 0), combined from its loading flag and the detail: true for a car
 * search whose route's points all go by car, rental car or car sharing, once loaded; an empty route is not car-only.
 */
class RouteFlagLambda(
    private val viewModel: RouteSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(loading: Any?, detail: Any?): Any? {
        val points = (detail as RouteDetail?)?.pointList
        if (loading as Boolean || viewModel.searchTrsType != SearchTrsType.CAR || points.isNullOrEmpty()) return false
        val carTypes = setOf(TransportType.CAR, TransportType.CAR_RENTAL, TransportType.CAR_SHARING)
        return points.all { it.trsType in carTypes }
    }
}
