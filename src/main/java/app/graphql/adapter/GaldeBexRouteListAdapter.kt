package app.graphql.adapter

import app.ticket9.GaldeBexRouteData
import app.ticket9.GaldeBexRouteList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Wraps a single field, galdeBexRouteList, and delegates its body to
 * GaldeBexRoutesResponseAdapter in both directions.
 */
object GaldeBexRouteListAdapter : a_2<GaldeBexRouteData> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("galdeBexRouteList")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexRouteData) {
    writer.P0("galdeBexRouteList")
    c_2.c(GaldeBexRoutesResponseAdapter, false).H(writer,
        customScalarAdapters, value.galdeBexRouteList)
  }

  /**
   * The loop stops as soon as G0 reports any index other than 0. A repeated name keeps the last
   * value.
   */
  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexRouteData {
    var galdeBexRouteList: GaldeBexRouteList? = null
    while (true) {
      when (reader.G0(keys)) {
        0 -> galdeBexRouteList = c_2.c(GaldeBexRoutesResponseAdapter,
            false).w(reader, customScalarAdapters)
        else -> break
      }
    }
    // If galdeBexRouteList never appeared, it is replaced by missingField(reader,
    // "galdeBexRouteList").
    return GaldeBexRouteData(
        galdeBexRouteList = galdeBexRouteList ?: missingField(reader,
            "galdeBexRouteList"),)
  }
}
