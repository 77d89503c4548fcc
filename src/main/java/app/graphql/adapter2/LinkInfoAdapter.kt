/*
 * Converts ReplaceList to and from JSON through the keys link and url, each handled by c_2.f.
 * TextReplaceListAdapter uses it for every replaceList element. It mirrors LinkAdapter, which
 * targets ReplaceList1 instead.
 */
package app.graphql.adapter2

import app.portinfo.ReplaceList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LinkInfoAdapter : a_2<ReplaceList> {
  val RESPONSE_NAMES: List<String> = listOf("link", "url")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReplaceList,
  ) {
    writer.P0("link")
    c_2.f.H(writer, customScalarAdapters, value.link)
    writer.P0("url")
    c_2.f.H(writer, customScalarAdapters, value.url)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList {
    var link: String? = null
    var url: String? = null
    // Any G0 result other than 0 or 1 ends the loop, so a key that is never matched leaves link or
    // url null.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> link = c_2.f.w(reader, customScalarAdapters)
        1 -> url = c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReplaceList(
      link = link,
      url = url
    )
  }
}
