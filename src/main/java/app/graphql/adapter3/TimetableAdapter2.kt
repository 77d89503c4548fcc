/*
 * Converts an OperationsSaturday, which is an hour plus its timetable entries, to and from JSON.
 * hour is an Int? that goes through c_2.h. timetables is a list read and written through
 * TrainOperationAdapter wrapped in c_2 helpers.
 */
package app.graphql.adapter3

import app.ticket2.OperationsSaturday
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TimetableEntry

object TimetableAdapter2 : a_2<OperationsSaturday> {
    val RESPONSE_NAMES = listOf("hour", "timetables")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OperationsSaturday) {
        writer.P0("hour")
        c_2.h.H(writer, customScalarAdapters, value.hour)
        writer.P0("timetables")
        // w repeats this chain with the type List<TimetableEntry?>?, so the two must change
        // together.
        c_2.b(c_2.a(c_2.b(c_2.c(TrainOperationAdapter, false))))
            .H(writer, customScalarAdapters, value.timetables)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OperationsSaturday {
        var hour: Int? = null
        var timetables: List<TimetableEntry?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> hour = c_2.h.w(reader, customScalarAdapters)
                1 -> timetables = c_2.b(c_2.a(c_2.b(c_2.c(TrainOperationAdapter, false)))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Missing entries leave hour or timetables null, since neither is required here.
        return OperationsSaturday(hour, timetables)
    }
}
