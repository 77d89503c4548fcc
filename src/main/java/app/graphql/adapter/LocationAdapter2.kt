/*
 * Carries a latitude and longitude pair between JSON and Location4. Both coordinates are read
 * through c_2.g and left null when absent, since w checks nothing. They are written back in
 * latitude, longitude order.
 */
package app.graphql.adapter

import app.ticket9.Location4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter2 : a_2<Location4> {
  val RESPONSE_NAMES = listOf("latitude", "longitude")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location4 {
    var latitude: Double? = null
    var longitude: Double? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> latitude = c_2.g.w(reader, customScalarAdapters)
        1 -> longitude = c_2.g.w(reader, customScalarAdapters)
        else -> break
      }
    }

    return Location4(
      latitude = latitude,
      longitude = longitude
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location4) {
    writer.P0("latitude")
    c_2.g.H(writer, customScalarAdapters, value.latitude)

    writer.P0("longitude")
    c_2.g.H(writer, customScalarAdapters, value.longitude)
  }
}
