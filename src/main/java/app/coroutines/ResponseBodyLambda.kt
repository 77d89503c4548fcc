/*
 * Dispatches on id to one of three steps that each receive three values. Id 0 emits whether any
 * search input is present, id 1 pairs each station with its train-operation entry and emits a
 * MyStationUi, and any other id reads an HTTP response body as a String. The first two return Unit
 * after emitting, while the third returns the decoded text or null.
 */
package app.coroutines

import app.mystation.MyStationCard
import app.contents.viewmodel.MyStationUi
import app.route.model.StationTopDetail
import http2.HttpResponse
import io.ktor.http.charset
import app.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class ResponseBodyLambda(
    private val id: Int,
    private val charset: Charset? = null
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(
        `$this$collect`: Any?,
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        if (id == 0) {
            val firstText = first as String?
            val secondText = second as String?
            val it = third as List<*>
            // For example "", " " and an empty list give false, while null, "a" and an empty list
            // give true.
            val self = !firstText.isNullOrBlank() || !secondText.isNullOrBlank() || it.isNotEmpty()
            (`$this$collect` as FlowCollector<Boolean>).emit(self)
        } else if (id == 1) {
            val stations = first as List<StationTopDetail>
            val trainInfoMap = second as Map<String, TrainOperationInfo>
            val error = third as Exception?
            val trainInfo = stations.map { station ->
                val trainInfo = trainInfoMap[station.station.id]
                // A station whose id has no map entry gets a null train info.
                MyStationCard(
                    station = station,
                    myTrainInformation = trainInfo,
                )
            }
            val self = MyStationUi(
                stationInfo = trainInfo,
                error = error,
            )
            (`$this$collect` as FlowCollector<MyStationUi>).emit(self)
        } else {
            // Only String bodies are decoded; the charset falls back to the captured one.
            val response = first as HttpResponse
            val content = second as ByteReadChannel
            val requestedType = third as TypeInfo
            // Any requested type other than String returns null without reading the channel.
            if (requestedType.type != String::class) {
                return null
            }
            // readRemaining suspends until the whole body has arrived and holds it in memory.
            val body = content.readRemaining()
            val call = response.call
            // The response's own charset wins, and the constructor's charset is used only when
            // that is absent; when both are null, the !! below throws a NullPointerException.
            val actualCharset = call.response.charset() ?: charset
            LOGGER.trace("Reading response body for ${call.request.url} as String with charset $actualCharset")
            return body.readText(charset = actualCharset!!)
        }
        return Unit
    }
}
