/*
 * Maps a train operation REST response into the TrainOperationInfo entity, turning each
 * information entry and its route sections into model objects and replacing nulls with empty
 * strings or empty lists.
 */
package app.mapper

import zallato.`fun`.myroute.data.client.rest.response.GetTrainOperationResponse
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import app.route.model.Information
import app.route.model.RouteSection

fun GetTrainOperationResponse.toTrainOperationInfo(): TrainOperationInfo {
    // delayJudgment is true only for the exact lowercase "true"; "True", "1" or null all give
    // false.
    return TrainOperationInfo(
        id = id ?: "",
        delayJudgment = delayJudgment.equals("true", ignoreCase = false),
        information = informations?.map { info ->
                Information(
                    conditionId = info.conditionId ?: "",
                    condition = info.condition ?: "",
                    date = info.date ?: "",
                    linkName = info.linkName ?: "",
                    detail = info.detail ?: "",
                    sections = info.sections?.mapNotNull { section ->
                        section?.let {
                            // Null section entries are skipped rather than mapped to empty from/to
                            // pairs.
                            RouteSection(
                                from = it.from ?: "",
                                to = it.to ?: ""
                            )
                        }
                    } ?: emptyList()
                )
        } ?: emptyList()
    )
}
