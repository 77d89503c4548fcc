/*
 * Converts PortInfoHolder, an object with the single key portInfo, by handing that value to
 * PortDetailAdapter wrapped as c_2.b(c_2.c(..., false)). This chain is shorter than the one the
 * list fields in PortDetailAdapter use, and H and w must keep the same wrapping.
 */
package app.graphql.adapter2

import app.portinfo.PortInfo
import app.portinfo.PortInfoHolder
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PortInfoAdapter : a_2<PortInfoHolder> {
  val RESPONSE_NAMES: List<String> = listOf("portInfo")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PortInfoHolder,
  ) {
    writer.P0("portInfo")
    c_2.b(c_2.c(PortDetailAdapter, false)).H(writer, customScalarAdapters,
        value.portInfo)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PortInfoHolder {
    var portInfo: PortInfo? = null
    // If portInfo is never matched, the holder's portInfo stays null.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> portInfo = c_2.b(c_2.c(PortDetailAdapter, false)).w(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PortInfoHolder(
      portInfo = portInfo
    )
  }
}
