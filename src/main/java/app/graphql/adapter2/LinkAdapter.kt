/*
 * Converts ReplaceList1 to and from JSON through two string keys, link and url, each handled by
 * c_2.f. TextReplaceAdapter uses it for every replaceList element. Its code matches
 * LinkInfoAdapter except for the target type.
 */
package app.graphql.adapter2

import app.portinfo.ReplaceList1
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LinkAdapter : a_2<ReplaceList1> {
  val RESPONSE_NAMES: List<String> = listOf("link", "url")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReplaceList1,
  ) {
    writer.P0("link")
    c_2.f.H(writer, customScalarAdapters, value.link)
    writer.P0("url")
    c_2.f.H(writer, customScalarAdapters, value.url)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList1 {
    var link: String? = null
    var url: String? = null
    // Reading stops at the first G0 result other than 0 or 1, and a key that is never matched
    // leaves its field null.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> link = c_2.f.w(reader, customScalarAdapters)
        1 -> url = c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReplaceList1(
      link = link,
      url = url
    )
  }
}
