/*
 * Reads and writes DestinationList3 as a flat object of three optional strings: id, name and
 * direction. read accepts the keys in any order and checks none of them afterwards. write names
 * all three in list order, even when a value is null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.DestinationList3

object DirectionAdapter : Adapter<DestinationList3> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationList3 {
        var id: String? = null
        var name: String? = null
        var direction: String? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES (0 id, 1 name, 2 direction), so
            // reordering that list without renumbering swaps fields. A key that never arrives
            // simply leaves its local null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> direction = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }


        return DestinationList3(
            id = id,
            name = name,
            direction = direction
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationList3) {
        writer.name("id")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("direction")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.direction)
    }

    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "direction"
    )
}
