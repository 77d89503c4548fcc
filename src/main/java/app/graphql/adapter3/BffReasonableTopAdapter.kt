/*
 * Converts a ReasonableTopData wrapper to and from JSON with a single required field,
 * bffReasonableTop, whose nested object goes through SectionDataAdapter. Neither write nor read
 * opens or closes an object, so the caller must already be positioned inside the enclosing one.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffReasonableTop
import app.ticket2.ReasonableTopData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BffReasonableTopAdapter : Adapter<ReasonableTopData> {

    val RESPONSE_FIELDS = listOf("bffReasonableTop")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonableTopData) {

        writer.name("bffReasonableTop")
        Adapters.objectAdapter(SectionDataAdapter, false).write(writer, customScalarAdapters, value.bffReasonableTop)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonableTopData {
        var bffReasonableTop: BffReasonableTop? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> bffReasonableTop = Adapters.objectAdapter(SectionDataAdapter, false)
                    .read(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField throws, so an absent bffReasonableTop aborts the read and the return below
        // only runs with the field set.
        if (bffReasonableTop == null) {
            missingField(reader, "bffReasonableTop")
        }
        return ReasonableTopData(bffReasonableTop = bffReasonableTop,)
    }
}
