/*
 * Converts UseCountFields to and from GraphQL JSON as two nullable integers. Unlike the ticket key
 * adapters, it keeps a missing or null count as null instead of failing.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UseCountFieldsAdapter : Adapter<UseCountFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UseCountFields {
        var available: Int? = null
        var used: Int? = null

        // Reads until selectName returns an index outside FIELD_NAMES, so {"used": 2} gives
        // available = null and used = 2.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> available = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> used = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UseCountFields(
            available = available,
            used = used,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UseCountFields,
    ) {
        // Both keys are always written, with JSON null for an absent count.
        writer.name("available")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.available)

        writer.name("used")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.used)
    }

    val FIELD_NAMES = listOf("available", "used")
}
