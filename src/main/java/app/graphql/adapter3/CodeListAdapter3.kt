/*
 * Serialises a CategoryList holding a single "cd" array of optional integers. Unlike the other
 * adapters here, it refuses to build the object when that array is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CategoryList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CodeListAdapter3 : Adapter<CategoryList> {
    val FIELD_NAMES = listOf("cd")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryList) {
        writer.name("cd")
        // The list adapter has no nullable wrapper, so the list itself is treated as present while
        // its entries may still be null, as in [1, null, 3].
        Adapters.list(Adapters.nullableInt).write(writer, customScalarAdapters, value.cd)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryList {
        var categories: List<Int?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> categories = Adapters.list(Adapters.nullableInt).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list is required: when "cd" never appears, categories stays null and goes to
        // missingField.
        return CategoryList(
            cd = categories ?: missingField(reader, "cd"),
        )
    }
}
