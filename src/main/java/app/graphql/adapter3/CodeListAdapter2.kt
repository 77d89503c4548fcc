/*
 * Converts a Category, which holds a single required "cd" list of nullable ints, to and from JSON.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Category
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeListAdapter2 : Adapter<Category> {
    val RESPONSE_FIELDS = listOf("cd")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Category {
        var cd: List<Int?>? = null
        while (true) {
            // Only index 0 exists, so any other result ends the loop. For example,
            // {"cd":[1,null,3]} yields the list [1, null, 3].
            if (reader.selectName(RESPONSE_FIELDS) != 0) {
                break
            } else {
                cd = Adapters.list(Adapters.nullableIntAdapter).read(reader, customScalarAdapters)
            }
        }
        // missingField throws, so input without "cd" stops the read here. An empty list is not
        // null and passes this check.
        if (cd == null) {
            missingField(reader, "cd")
        }
        return Category(cd)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Category,
    ) {
        writer.name("cd")
        Adapters.list(Adapters.nullableIntAdapter).write(writer, customScalarAdapters, value.cd)
    }
}
