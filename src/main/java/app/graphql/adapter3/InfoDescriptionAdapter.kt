/*
 * Serialises an ExternalSiteSalesInfo3 as a JSON object with one nullable string key, description,
 * and reads it back; the caller opens and closes the enclosing object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.ticket2.ExternalSiteSalesInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InfoDescriptionAdapter : Adapter<ExternalSiteSalesInfo3> {
    val FIELD_NAMES = listOf(
        "description"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteSalesInfo3) {
        writer.name("description")
        NullableStringAdapter.write(writer, customScalarAdapters, value.description)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteSalesInfo3 {
        var _description: String? = null

        // Each matched description key overwrites _description, so the last duplicate wins; the
        // loop exits on any selectName result other than 0.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _description = NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        return ExternalSiteSalesInfo3(
            description = _description 
        )
    }
}
