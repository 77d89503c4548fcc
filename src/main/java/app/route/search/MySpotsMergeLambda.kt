/*
 * Merges the my-spot pin list with an optional history list and emits the merged list once to the
 * collector, in the shape of a combine transform. Without promotion, history is simply appended
 * after my spots. With promotion, my spots whose id also appears among the history's my spots are
 * removed first. Each such spot then shows only once, in the history part.
 */
package app.route.search

import app.map2.MapPinItem
import zallato.`fun`.myroute.data.entity.account.MySpot
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * マイスポットと履歴の合成に使用するラムダ関数
 */
class MySpotsMergeLambda(
    private val isPromotionEnabled: Boolean
) : suspend (FlowCollector<List<MapPinItem>>, List<MapPinItem>, List<MapPinItem>?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<MapPinItem>>,
        mySpots: List<MapPinItem>,
        history: List<MapPinItem>?
    ) {
        Timber.d("MySpot: %d History: %s", mySpots.size, history?.size)
        if (!isPromotionEnabled) {
            val merged = if (!history.isNullOrEmpty()) mySpots + history else mySpots
            collector.emit(merged)
            return
        }
        // 後ろのリストにあるマイスポットと同じ ID のものは前のリストから除く
        val mySpotIds = history?.mapNotNull { (it.data as? MySpot)?.id } ?: emptyList()
        // Take my spots with ids 1 and 2, and history holding my spot 2: the result is spot 1
        // followed by the whole history. A null history leaves no ids, so nothing is dropped.
        val filtered = mySpots.filterNot {
            val data = it.data
            data is MySpot && mySpotIds.contains(data.id)
        }
        val merged = if (!history.isNullOrEmpty()) filtered + history else filtered
        collector.emit(merged)
    }
}
