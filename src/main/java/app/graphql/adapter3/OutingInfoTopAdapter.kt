/*
 * Wraps one required object under the key "bffOutingInfoTop", and hands its contents to
 * TopPageAdapter in both directions.
 */
package app.graphql.adapter3

import app.ticket2.BffOutingInfoTop
import app.ticket2.OutingInfoData
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object OutingInfoTopAdapter : Adapter<OutingInfoData> {
    val FIELD_NAMES = listOf(
        "bffOutingInfoTop"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OutingInfoData
    ) {
        writer.name("bffOutingInfoTop")
        // There is no nullable() here, so the value is always written as an object.
        TopPageAdapter.obj(false).toJson(writer, customScalarAdapters, value.outingInfoTop)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OutingInfoData {
        // This stays null if the key never appears, and missingField then throws with the reader's
        // path. A JSON null under the key is rejected earlier, by obj(false) while reading.
        var outingInfoTop: BffOutingInfoTop? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> outingInfoTop = TopPageAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OutingInfoData(
            outingInfoTop = outingInfoTop ?: missingField(reader, "bffOutingInfoTop")
        )
    }
}
