/*
 * Maps a Timetable2 to and from a flat JSON object of nine nullable fields: seven strings, a
 * Boolean and an integer. read matches keys against fieldNames, stores each decoded value in a
 * local of the matching type, and builds Timetable2 once the object ends. write replays the same
 * keys in list order. No field is required, so an empty object yields a Timetable2 with every
 * property null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Timetable2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object OperationAdapter: Adapter<Timetable2> {
    /**
     * Positions 0 to 8 here are the branch numbers in read. The position also fixes which typed
     * adapter applies, so isDeparture at 7 must stay paired with the Boolean adapter and
     * congestionLevel at 8 with the integer one.
     */
    val fieldNames = listOf("operationId", "time", "type", "trsName", "name", "color", "platformName", "isDeparture", "congestionLevel")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timetable2 {
        var operationId: String? = null
        var time: String? = null
        var type: String? = null
        var trsName: String? = null
        var name: String? = null
        var color: String? = null
        var platformName: String? = null
        var isDeparture: Boolean? = null
        var congestionLevel: Int? = null
        // The loop ends on the else branch, which selectName reaches once the object has no more
        // keys. A key absent from fieldNames is skipped by the reader and does not end the loop.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> operationId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> time = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> trsName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> color = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> platformName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> isDeparture = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
                8 -> congestionLevel = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Timetable2(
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
     * Every key is written even when its value is null. The output therefore always carries all
     * nine names in the order of fieldNames, which is also the order read matches fastest.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Timetable2) {
        writer.name("operationId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.operationId)
        writer.name("time")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.time)
        writer.name("type")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("trsName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.trsName)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("color")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.color)
        writer.name("platformName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.platformName)
        writer.name("isDeparture")
        Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, value.isDeparture)
        writer.name("congestionLevel")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.congestionLevel)
    }
}
