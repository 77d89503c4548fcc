/*
 * Converts a DescriptionInfo3 to and from JSON using three String? entries: fee, description and
 * unit, each handled by c_2.f. H writes them in that fixed order, and w collects them in nullable
 * locals before building the object.
 */
package app.graphql.adapter3

import app.ticket2.DescriptionInfo3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeeInfoAdapter : a_2<DescriptionInfo3> {
    /**
     * Indices 0 to 2 in w follow this order. fee is kept as String?, not as a number.
     */
    val RESPONSE_NAMES = listOf("fee", "description", "unit")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionInfo3) {
        writer.P0("fee")
        c_2.f.H(writer, customScalarAdapters, value.fee)
        writer.P0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)
        writer.P0("unit")
        c_2.f.H(writer, customScalarAdapters, value.unit)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionInfo3 {
        var fee: String? = null
        var description: String? = null
        var unit: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> fee = c_2.f.w(reader, customScalarAdapters)
                1 -> description = c_2.f.w(reader, customScalarAdapters)
                2 -> unit = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so missing keys yield nulls rather than an error.
        return DescriptionInfo3(fee, description, unit)
    }
}
