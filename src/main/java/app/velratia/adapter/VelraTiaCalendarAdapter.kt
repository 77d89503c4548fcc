/*
 * Mirrors VelraTiaBasedOnPlaceAdapter for the calendar response: one required key, whose object
 * VelraTiaDataAdapter reads without a nullable() wrapper. As a result, a VelraTiaCalendarData
 * never holds a null calendar.
 */
package app.velratia.adapter

import app.velratia.VelraTiaCalendar
import app.velratia.VelraTiaCalendarData
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Top-level wrapper for "velraTiaCalendar". The object inside is handled by VelraTiaDataAdapter.
 */
object VelraTiaCalendarAdapter : Adapter<VelraTiaCalendarData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaCalendarData) {
        writer.name("velraTiaCalendar")
        VelraTiaDataAdapter.obj(false).toJson(writer, customScalarAdapters, value.velraTiaCalendar)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaCalendarData {
        var velraTiaCalendar: VelraTiaCalendar? = null
        while (true) {
            when (reader.selectName(responseFields)) {
                // Index 0 is the only mapped key. Any other selectName result ends the loop,
                // leaving velraTiaCalendar null if the key was never seen.
                0 -> velraTiaCalendar = VelraTiaDataAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField turns that null case into an exception instead of passing it to
        // VelraTiaCalendarData.
        if (velraTiaCalendar == null) missingField(reader, "velraTiaCalendar")
        return VelraTiaCalendarData(velraTiaCalendar)
    }

    val responseFields = listOf("velraTiaCalendar")
}
