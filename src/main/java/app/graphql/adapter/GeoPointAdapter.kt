/*
 * Converts a JSON object with latitude and longitude to Location2 and back. Both coordinates are
 * read through c_2.c as Double? and written in the same order.
 */
package app.graphql.adapter

import app.ticket9.Location2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object GeoPointAdapter : a_2<Location2> {
    val fieldNames = listOf(
        "latitude",
        "longitude",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location2 {
        var _latitude: Double? = null
        var _longitude: Double? = null
        // The loop ends on any index other than 0 and 1, and a later duplicate of either key
        // overwrites the earlier value.
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _latitude = c_2.c.w(reader, customScalarAdapters)
                1 -> _longitude = c_2.c.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Both coordinates are required. 0.0 is kept as a valid value; only an absent key falls to
        // missingField.
        return Location2(
            _latitude ?: missingField(reader, "latitude"),
            _longitude ?: missingField(reader, "longitude"),
        )
    }


    /**
     * w builds Location2 positionally, latitude first, while H reads the named properties.
     * Swapping the constructor arguments in w would swap the coordinates without a compile error.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location2) {
        writer.P0("latitude")
        c_2.c.H(writer, customScalarAdapters, value.latitude)
        writer.P0("longitude")
        c_2.c.H(writer, customScalarAdapters, value.longitude)
    }
}
