/*
 * Carries a DescriptionInfo2 as three nullable strings, "fee", "description" and "unit". They are
 * written in a fixed order and read in any order, inside an object managed by the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.DescriptionInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeeAdapter : Adapter<DescriptionInfo2> {
    val FIELD_NAMES = listOf("fee", "description", "unit")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionInfo2) {
        writer.name("fee")
        // fee is handled as text, so an amount keeps whatever formatting its string has; no
        // numeric conversion or rounding happens here.
        Adapters.nullableString.write(writer, customScalarAdapters, value.fee)
        writer.name("description")
        Adapters.nullableString.write(writer, customScalarAdapters, value.description)
        writer.name("unit")
        Adapters.nullableString.write(writer, customScalarAdapters, value.unit)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionInfo2 {
        var fee: String? = null
        var description: String? = null
        var unit: String? = null
        while (true) {
            // Keys may arrive in any order because each is matched by name. Index 0, 1 or 2
            // follows FIELD_NAMES, and a repeated key overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> fee = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> description = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> unit = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return DescriptionInfo2(
            fee = fee,
            description = description,
            unit = unit
        )
    }
}
