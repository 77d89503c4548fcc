/*
 * Converts a Category to and from a JSON object whose only key, cd, holds a list of nullable
 * integers.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Category
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Adapter for an object holding a required list of "cd" codes.
 */
object CategoryAdapter : Adapter<Category> {

    private val fieldNames = listOf("cd")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Category,
    ) {
        writer.name("cd")
        Adapters.list(Adapters.nullableIntAdapter).writeValue(writer, customScalarAdapters, value.cd)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Category {
        var cd: List<Int?>? = null
        // The loop runs only while the next key is cd. A repeated cd replaces the earlier list,
        // and any other result stops reading.
        while (reader.selectName(fieldNames) == 0) { cd = Adapters.list(Adapters.nullableIntAdapter).read(reader, customScalarAdapters) }

        // The list itself is required, but its elements may be null, e.g. [1, null, 3].
        return Category(cd = requireNotNull(cd) { missingField(reader, "cd") })
    }
}
