/*
 * Wraps a stop-list flow so every emitted list reaches collectors trimmed to its first six stops.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Fg.Flow
import Fg.FlowCollector
import ac.RouteStop

class ChunkedFlow(private val upstream: Flow<List<RouteStop>>) : Flow<List<RouteStop>> {
    override suspend fun collect(collector: FlowCollector<List<RouteStop>>) {
        upstream.collect(ChunkedCollector(collector))
    }
}
