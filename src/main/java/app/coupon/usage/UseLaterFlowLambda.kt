/*
 * Helpers that each emit one value into a given FlowCollector, pairing an option flag with the
 * data it gates, for use inside combineTransform blocks.
 */
package app.coupon.usage

import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import kotlinx.coroutines.flow.FlowCollector
import app.route.RouteDetail

internal object UseLaterFlowLambda {
    internal suspend fun queryEnabled(s: FlowCollector<Boolean>, query: String?, option: Boolean) {
        // Emits true only when option holds and query is non-null; an empty query still counts as
        // non-null here.
        s.emit(option && query != null)
    }

    internal suspend fun availableNumbers(
        s: FlowCollector<Pair<Boolean,
            List<ticket.AvailableNumber>?>>,
        option: Boolean,
        it: UsingTicketDetail?
    ) {
        s.emit(Pair(option, it?.availableNumberList))
    }

    internal suspend fun routeDetail(s: FlowCollector<Pair<Boolean, RouteDetail>>, option: Boolean, it: RouteDetail) {
        s.emit(Pair(option, it))
    }
}
