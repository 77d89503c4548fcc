/*
 * Converts a JSON object with one key, "cd", to and from Category4. w reads the value into a local
 * and H writes the key back, and both sides use the same composed c_2 expression, so they stay
 * matched.
 */
package app.graphql.adapter

import app.ticket9.Category4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CdListAdapter : a_2<Category4> {
    val fieldNames = listOf(
        "cd",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category4 {
        var _cd: List<Int?>? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _cd = c_2.a(c_2.h).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // missingField returns Nothing, so a null cd throws here instead of yielding a Category4.
        return Category4(
            cd = _cd ?: missingField(reader, "cd"),
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category4) {
        writer.P0("cd")
        c_2.a(c_2.h).X(writer, customScalarAdapters, value.cd)
    }
}
