/*
 * Converts an Option to and from a JSON object with a required integer index and a required string
 * name, and read fails when either is absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Option
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils

object IndexNameAdapter : Adapter<Option> {

    private val fieldNames = listOf("index", "name")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option) {
        writer.name("index")
        // The "name" key is handed to writeRequired and no writer.name("name") call follows, so
        // the name value below relies on writeRequired having written that key.
        ParcelUtils.writeRequired(value.index, Adapters.intAdapter, writer, customScalarAdapters, "name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
        var index: Int? = null
        var name: String? = null

        // A repeated key keeps its last value, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> index = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return Option(
            index = requireNotNull(index) { missingField(reader, "index") },
            name = requireNotNull(name) { missingField(reader, "name") },
        )
    }
}
