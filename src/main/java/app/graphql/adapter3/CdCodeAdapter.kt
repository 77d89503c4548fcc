/*
 * Maps Category4 to a JSON object with the single key cd, and back. H writes the key and then its
 * value; w loops over reader.G0 results against FIELD_NAMES, stops on any result other than 0, and
 * will not build the object if cd was never read.
 */
package app.graphql.adapter3

import app.ticket2.Category4
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdCodeAdapter : a_2<Category4> {
    val FIELD_NAMES = listOf(
        "cd",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Category4,
    ) {
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, value.cd)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category4 {
        // Null means the key has not been seen yet. If cd appears twice, the second read
        // overwrites the first.
        var __cd: Int? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __cd = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // cd is the one required key here. If no value was read, missingField is
        // called instead of passing null.
        return Category4(
            cd = __cd ?: missingField(reader, "cd"),
        )
    }
}
