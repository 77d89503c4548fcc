/*
 * Reads a JSON object holding an hour number and a list of timetable entries into HourlyTimetable,
 * and writes it back. Entries go through OperationAdapter, and both the whole list and each entry
 * may be null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.nullableIntAdapter
import app.bff.param.obj
import app.ticket2.HourlyTimetable
import app.ticket2.Operation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Timetable2

object HourlyTimetableAdapter : Adapter<HourlyTimetable> {
    /**
     * Index 0 is hour and index 1 is timetables, matching fromJson.
     */
    val RESPONSE_FIELD_NAMES = listOf("hour", "timetables")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HourlyTimetable {
        var hourOut: Int? = null
        var operationOut: List<Timetable2?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> hourOut = nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The list is held in operationOut and stored as timetables. A JSON value of
                // [{...}, null] gives two entries, the second null.
                1 -> operationOut = nullable(list(nullable(obj(OperationAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HourlyTimetable(
                hour = hourOut,
                timetables = operationOut,
        )
    }

    /**
     * The wrapper chain must match fromJson so that output reads back unchanged. Both names are
     * always written, inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HourlyTimetable) {

        writer.name("hour")
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.hour)
        writer.name("timetables")
        nullable(list(nullable(obj(OperationAdapter, false)))).toJson(writer, customScalarAdapters, value.timetables)

    }
}
