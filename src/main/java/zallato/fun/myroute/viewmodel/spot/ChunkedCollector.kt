package zallato.`fun`.myroute.viewmodel.spot

import Fg.FlowCollector
import ac.RouteStop

class ChunkedCollector<T>(
    private val downstream: FlowCollector<List<RouteStop>>
) : FlowCollector<T> {
    /**
     * Lists shorter than six pass through whole, and an empty list is emitted as empty.
     */
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<RouteStop>
        // Only the first six entries are passed downstream.
        downstream.emit(list.take(6))
    }
}
