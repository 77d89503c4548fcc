/*
 * Wraps a single required object, bffMyStationDetail, into MyStationDetailData, reading and
 * writing it through TrainOperationInfoAdapter. The JSON key is bffMyStationDetail while the
 * Kotlin property is myStationDetail, so both must be kept in step when either changes.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyStationDetail
import app.ticket2.MyStationDetailData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyStationDetailAdapter : Adapter<MyStationDetailData> {

    val RESPONSE_FIELDS = listOf("bffMyStationDetail")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyStationDetailData) {

        writer.name("bffMyStationDetail")
        Adapters.objectAdapter(TrainOperationInfoAdapter, false).write(writer, customScalarAdapters, value.myStationDetail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyStationDetailData {
        var myStationDetail: MyStationDetail? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> myStationDetail = Adapters.objectAdapter(TrainOperationInfoAdapter, false)
                    .read(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField throws, so an absent bffMyStationDetail aborts the read. The error names
        // the JSON key, not the Kotlin property.
        if (myStationDetail == null) {
            missingField(reader, "bffMyStationDetail")
        }
        return MyStationDetailData(myStationDetail = myStationDetail,)
    }
}
