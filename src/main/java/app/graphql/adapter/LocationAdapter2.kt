package app.graphql.adapter

import app.ticket9.Location4
import app.bff.param.a_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2

object LocationAdapter2 : a_2<Location4> {
  val RESPONSE_NAMES = listOf("latitude", "longitude")

  /**
   * Neither coordinate is checked, so a missing key leaves that coordinate null and callers may
   * get a partial Location4.
   */
  override fun w(reader: f_2, customScalarAdapters: m_2): Location4 {
    var latitude: Double? = null
    var longitude: Double? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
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

  /**
   * Each coordinate is written with the same adapter used to read it in w.
   */
  override fun H(writer: g_2, customScalarAdapters: m_2, value: Location4) {
    writer.P0("latitude")
    c_2.g.H(writer, customScalarAdapters, value.latitude)

    writer.P0("longitude")
    c_2.g.H(writer, customScalarAdapters, value.longitude)
  }
}
