/*
 * Converts PrivacyPolicyList to and from JSON. text goes through c_2.f, and replaceList hands each
 * element to LinkInfoAdapter inside the four-call list chain. PortDetailAdapter uses it for
 * privacyPolicyList, while TextReplaceAdapter, despite the similar name, handles ServiceAreaList
 * with LinkAdapter.
 */
package app.graphql.adapter2

import app.portinfo.PrivacyPolicyList
import app.portinfo.ReplaceList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TextReplaceListAdapter : a_2<PrivacyPolicyList> {
  val RESPONSE_NAMES: List<String> = listOf("text", "replaceList")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacyPolicyList,
  ) {
    writer.P0("text")
    c_2.f.H(writer, customScalarAdapters, value.text)
    writer.P0("replaceList")
    c_2.b(c_2.a(c_2.b(c_2.c(LinkInfoAdapter, false)))).H(writer,
        customScalarAdapters, value.replaceList)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacyPolicyList {
    var text: String? = null
    var replaceList: List<ReplaceList?>? = null
    // The loop stops at any G0 result other than 0 or 1, so text or replaceList stays null when
    // its key is absent.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> text = c_2.f.w(reader, customScalarAdapters)
        1 -> replaceList =
            c_2.b(c_2.a(c_2.b(c_2.c(LinkInfoAdapter, false)))).w(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PrivacyPolicyList(
      text = text,
      replaceList = replaceList
    )
  }
}
