/*
 * Wraps a single required "bffTrafficDetail" object into TrafficDetailData and hands its contents
 * to SectionSaveInfoAdapter in both directions. Reading throws missingField when that key never
 * appears.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TrafficDetail
import app.ticket2.TrafficDetailData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class TrafficDetailAdapter : Adapter<TrafficDetailData> {
    companion object {
        val instance = TrafficDetailAdapter()
        val fieldNames = listOf("bffTrafficDetail")
    }
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrafficDetailData) {
        writer.name("bffTrafficDetail")
        Adapters.adapterOf(SectionSaveInfoAdapter.instance, false).write(writer, customScalarAdapters, value.trafficDetail)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrafficDetailData {
        var trafficDetail: TrafficDetail? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // The result is cast to a non-null TrafficDetail. A null or a value of another
                // type throws at this cast and never reaches the missingField check below.
                0 -> trafficDetail = Adapters.adapterOf(SectionSaveInfoAdapter.instance, false).read(reader, customScalarAdapters) as TrafficDetail
                else -> break
            }
        }
        return TrafficDetailData(trafficDetail = trafficDetail ?: throw missingField(reader, "bffTrafficDetail")
        )
    }
}
