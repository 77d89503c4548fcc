/*
 * Reads and writes a Category3 as an object with one required key, "cd", a list of nullable
 * integers; the read loop fills a local that must be non-null by the end.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Category3
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdListWrapperAdapter : Adapter<Category3> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category3) {
        writer.name("cd")
        // Writes only the "cd" pair; the surrounding object is opened and closed by the caller.
        Adapters.list(Adapters.nullableInt).toJson(writer, customScalarAdapters, value.cd)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category3 {
        var cd: List<Int?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is the only handled result; any other selectName result ends the loop.
                0 -> cd = Adapters.list(Adapters.nullableInt).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when "cd" never appeared, so a Category3 is only built with a
        // non-null list.
        return Category3(
            cd = cd ?: missingField(reader, "cd")
        )
    }

    val RESPONSE_NAMES = listOf("cd")
}
