/*
 * Maps a CategoryGroup to and from an object whose single required key, "cd", holds a list of
 * nullable integers.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CategoryGroup
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdListAdapter2 : Adapter<CategoryGroup> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryGroup) {
        writer.name("cd")
        // Emits only the name/value pair; opening and closing the enclosing object is left to the
        // caller.
        Adapters.list(Adapters.nullableInt).toJson(writer, customScalarAdapters, value.cd)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryGroup {
        // The local is named categories but feeds the cd property, and it stays null until the
        // "cd" key is read.
        var categories: List<Int?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> categories = Adapters.list(Adapters.nullableInt).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "cd" key makes missingField throw. An empty list, or one with null entries
        // such as [1, null, 3], is accepted as it is.
        return CategoryGroup(
            cd = categories ?: missingField(reader, "cd")
        )
    }

    val RESPONSE_NAMES = listOf("cd")
}
