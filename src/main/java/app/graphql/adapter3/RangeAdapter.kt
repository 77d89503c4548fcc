/*
 * Converts Section to and from a JSON object with the optional string keys from and to; read
 * accepts them in either order and returns a Section even when one or both are absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Section
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter : Adapter<Section> {

    val RESPONSE_NAMES = listOf(
        "from",
        "to"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
        writer.name("from")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.from)
        writer.name("to")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.to)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {

        var from: String? = null
        var to: String? = null

        // A selectName result of 0 fills from and 1 fills to; any other result ends the loop, and
        // a repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> from = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> to = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        return Section(from, to)
    }

}
