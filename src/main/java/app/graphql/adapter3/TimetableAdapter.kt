/*
 * Converts OperationsHoliday to and from a JSON object that holds an optional integer "hour" and
 * an optional "timetables" array. Each element of that array is handled by TrainOperationAdapter2.
 */
package app.graphql.adapter3

import app.ticket2.OperationsHoliday
import app.ticket2.Timetable
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TimetableAdapter : Adapter<OperationsHoliday> {
    val FIELD_NAMES = listOf(
        "hour",
        "timetables"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OperationsHoliday
    ) {
        writer.name("hour")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.hour)
        writer.name("timetables")
        // The array itself may be null, and so may each element. For example, [null, {...}] reads
        // back as a two-element list whose first entry is null.
        TrainOperationAdapter2.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.timetables)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OperationsHoliday {
        // Both fields are optional: an absent key leaves null, and a repeated key keeps the last
        // value. The loop ends when selectName returns neither 0 nor 1.
        var hour: Int? = null
        var timetables: List<Timetable?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hour = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> timetables = TrainOperationAdapter2.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OperationsHoliday(
            hour = hour,
            timetables = timetables
        )
    }
}
