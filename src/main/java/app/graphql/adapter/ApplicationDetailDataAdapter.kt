/*
 * Reads and writes the single-field wrapper GaldeBexApplicationData, handing the nested object
 * under galdeBexApplicationDetail to ProcessResultAdapter through obj(false) in both directions.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexApplicationData
import app.ticket9.GaldeBexApplicationDetail
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Wrapper holding one required nested object. If "galdeBexApplicationDetail" never appears,
 * missingField raises an error instead of returning an empty wrapper.
 */
object ApplicationDetailDataAdapter : Adapter<GaldeBexApplicationData> {

    val RESPONSE_NAMES = listOf("galdeBexApplicationDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexApplicationData {
        var galdeBexApplicationDetail: GaldeBexApplicationDetail? = null
        // The loop keeps assigning fields until selectName gives an index outside this list, and
        // only then builds the result, so a repeated key simply overwrites the earlier value.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> galdeBexApplicationDetail =
                ProcessResultAdapter.obj(false)
                    .fromJson(reader, customScalarAdapters)
            else -> return GaldeBexApplicationData(
                galdeBexApplicationDetail = galdeBexApplicationDetail
                    ?: missingField(reader, "galdeBexApplicationDetail")
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GaldeBexApplicationData
    ) {
        writer.name("galdeBexApplicationDetail")
        // This uses the same obj(false) wrapping as fromJson, so the written shape can be read
        // back by this adapter.
        ProcessResultAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.galdeBexApplicationDetail
        )
    }
}
