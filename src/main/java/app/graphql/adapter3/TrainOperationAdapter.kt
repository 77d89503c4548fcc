/*
 * Converts a TimetableEntry to and from an object of nine optional keys: seven strings, the
 * boolean isDeparture and the integer congestionLevel. write emits them in RESPONSE_NAMES order.
 * read stores each value in a local chosen by the index selectName returns, then builds the entry.
 * The list, the when branches and the write order have to stay aligned when a field is added or
 * moved.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TimetableEntry
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TrainOperationAdapter : Adapter<TimetableEntry> {
    /**
     * Emits pairs only, leaving the enclosing object to the caller. time and color are written as
     * plain strings with no formatting.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimetableEntry) {
        writer.name("operationId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.operationId)
        writer.name("time")
        Adapters.nullableString.write(writer, customScalarAdapters, value.time)
        writer.name("type")
        Adapters.nullableString.write(writer, customScalarAdapters, value.type)
        writer.name("trsName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.trsName)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
        writer.name("color")
        Adapters.nullableString.write(writer, customScalarAdapters, value.color)
        writer.name("platformName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.platformName)
        writer.name("isDeparture")
        // isDeparture is a nullable boolean, so null, meaning not given, stays distinct from
        // false.
        Adapters.nullableBoolean.write(writer, customScalarAdapters, value.isDeparture)
        writer.name("congestionLevel")
        // congestionLevel is written as a nullable integer without any range check.
        Adapters.nullableInt.write(writer, customScalarAdapters, value.congestionLevel)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimetableEntry {
        var operationId: String? = null
        var time: String? = null
        var type: String? = null
        var trsName: String? = null
        var name: String? = null
        var color: String? = null
        var platformName: String? = null
        var isDeparture: Boolean? = null
        var congestionLevel: Int? = null
        // Result 7 reads isDeparture and 8 reads congestionLevel. Any other result ends the loop,
        // and a repeated key keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> operationId = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> time = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> type = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> trsName = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                5 -> color = Adapters.nullableString.read(reader, customScalarAdapters)
                6 -> platformName = Adapters.nullableString.read(reader, customScalarAdapters)
                7 -> isDeparture = Adapters.nullableBoolean.read(reader, customScalarAdapters)
                8 -> congestionLevel = Adapters.nullableInt.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No key is required, so an empty object yields a TimetableEntry with all nine properties
        // null.
        return TimetableEntry(
            operationId = operationId,
            time = time,
            type = type,
            trsName = trsName,
            name = name,
            color = color,
            platformName = platformName,
            isDeparture = isDeparture,
            congestionLevel = congestionLevel
        )
    }

    /**
     * Positions 0 to 8 here are exactly the indices handled in read.
     */
    val RESPONSE_NAMES = listOf("operationId", "time", "type", "trsName", "name", "color", "platformName", "isDeparture", "congestionLevel")
}
