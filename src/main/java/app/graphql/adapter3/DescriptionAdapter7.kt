/*
 * Converts Description6, which holds a single description string, to and from JSON. H emits the
 * one key and its value through c_2.f, and w reads the value back, ending its loop at the first
 * index other than 0.
 */
package app.graphql.adapter3

import app.ticket2.Description6
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter7 : a_2<Description6> {
    val RESPONSE_NAMES = listOf("description")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description6) {
        writer.P0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description6 {
        var description: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> description = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // description is null when its index never came up.
        return Description6(description)
    }
}
