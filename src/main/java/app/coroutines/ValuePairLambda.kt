package app.coroutines

import app.route.Polyline
import app.route.RouteDetail
import kotlin.coroutines.Continuation

/**
 * The route detail's values combined with its route, by [kind]: 4 its points by number with its line's sections (null until
 * both are loaded), 5 the spots kept for the route (none until it is loaded).
 */
class ValuePairLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        val detail = first as RouteDetail?
        return when (kind) {
            4 -> {
                val points = detail?.pointList
                val sections = (second as Polyline?)?.pointList
                if (points == null || sections == null) null else Pair(points.associateBy { it.pointNo }, sections)
            }
            else -> detail?.let { (second as Map<*, *>)[it.routeNo] } ?: emptyMap<String, List<String>>()
        }
    }
}
