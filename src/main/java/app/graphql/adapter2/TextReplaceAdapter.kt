/*
 * Converts ServiceAreaList to and from JSON. text goes through c_2.f, and replaceList hands each
 * element to LinkAdapter inside the same four-call chain PortDetailAdapter uses for its lists.
 * PortDetailAdapter applies it to serviceAreaList elements, and TextReplaceListAdapter differs
 * from it only in its types and inner adapter.
 */
package app.graphql.adapter2

import app.portinfo.ReplaceList1
import app.portinfo.ServiceAreaList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TextReplaceAdapter : a_2<ServiceAreaList> {
  val RESPONSE_NAMES: List<String> = listOf("text", "replaceList")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceAreaList,
  ) {
    writer.P0("text")
    c_2.f.H(writer, customScalarAdapters, value.text)
    writer.P0("replaceList")
    c_2.b(c_2.a(c_2.b(c_2.c(LinkAdapter, false)))).H(writer,
        customScalarAdapters, value.replaceList)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceAreaList {
    var text: String? = null
    var replaceList: List<ReplaceList1?>? = null
    // Index 0 fills text and index 1 fills replaceList. Any other result ends reading and leaves
    // unmatched fields null.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> text = c_2.f.w(reader, customScalarAdapters)
        1 -> replaceList =
            c_2.b(c_2.a(c_2.b(c_2.c(LinkAdapter, false)))).w(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ServiceAreaList(
      text = text,
      replaceList = replaceList
    )
  }
}
