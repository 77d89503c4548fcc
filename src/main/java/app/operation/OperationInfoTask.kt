package app.operation

import app.myroute.async.MyStationViewModel
import app.route.model.StationTopDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * The my-station view model's operation lookup (kind 4, the only kind its caller names): each line's operation
 * information, fetched side by side, by line id.
 */
class OperationInfoTask(
    private val details: List<StationTopDetail>,
    private val viewModel: MyStationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Map<String, TrainOperationInfo> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, TrainOperationInfo> {
        require(kind == 4) { "kind $kind" }
        return details.map { detail -> scope.async { detail.link.id to viewModel.repository.fetchTrainOperation(detail.link.id) } }
            .awaitAll().toMap()
    }
}
