/*
 * Converts a Description to and from a JSON object. write emits title, message and caution in that
 * fixed order, while read accepts the keys in any order into locals and builds the Description
 * once the key loop ends.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Description
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Adapter for an object with a required title and message and an optional caution.
 */
object AlertMessageAdapter : Adapter<Description> {

    /**
     * The position of each key here is the number its branch matches in read, so this list and
     * those branches must change together.
     */
    private val fieldNames = listOf("title", "message", "caution")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description,
    ) {
        writer.name("title")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("message")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.message)
        writer.name("caution")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.caution)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Description {
        var title: String? = null
        var message: String? = null
        var caution: String? = null
        // A repeated key overwrites its local, so the last value wins. Any result other than 0, 1
        // or 2 ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> message = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> caution = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent title or message fails the read through missingField, while an absent caution
        // stays null.
        return Description(
            title = requireNotNull(title) { missingField(reader, "title") },
            message = requireNotNull(message) { missingField(reader, "message") },
            caution
        )
    }
}
