/*
 * Converts Category2 to and from a JSON object whose single required key cd holds a list of
 * possibly null integers; neither method opens or closes the surrounding object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Category2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdListAdapter : Adapter<Category2> {

    val RESPONSE_NAMES = listOf(
        "cd",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category2) {
        writer.name("cd")
        Adapters.list(Adapters.optionalIntAdapter).write(writer, customScalarAdapters, value.cd)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category2 {

        // categories stays null only if no cd key is matched or the list adapter returns null, and
        // either case reaches missingField below.
        var categories: List<Int?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> categories = Adapters.list(Adapters.optionalIntAdapter).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (categories == null) {
            missingField(reader, "cd")
        }
        val categories1 = categories
        return Category2(categories1)
    }

}
