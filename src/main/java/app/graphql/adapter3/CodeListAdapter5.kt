/*
 * Converts a Category6 to and from a JSON object whose single key, cd, holds a list of non-null
 * strings. Neither method opens or closes that object, so the caller must already be positioned
 * inside it.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NonNullStringAdapter
import app.bff.param.list
import app.ticket2.Category6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeListAdapter5 : Adapter<Category6> {
    val FIELD_NAMES = listOf(
        "cd"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category6) {
        writer.name("cd")
        list(NonNullStringAdapter).write(writer, customScalarAdapters, value.cd)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category6 {
        var _cd: List<String>? = null

        // Runs until selectName returns anything other than 0, and a repeated cd key overwrites
        // the list read before it.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _cd = list(NonNullStringAdapter).read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        // missingField throws if no cd key was matched, so a Category6 is never built with a null
        // list.
        return Category6(
            cd = _cd ?: missingField(reader, "cd")
        )
    }
}
