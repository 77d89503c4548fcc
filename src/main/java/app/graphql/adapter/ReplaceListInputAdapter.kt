/*
 * Converts between a Name and a JSON object with text and replaceList, where replaceList holds
 * elements handled by LinkTextAdapter. Neither key is required: w builds the Name with null for
 * any key that never appears. H writes text and then replaceList using the same adapter chain as
 * w, so a change to one side must be mirrored in the other.
 */
package app.graphql.adapter

import app.ticket9.ReplaceList6
import app.ticket9.Name
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReplaceListInputAdapter : a_2<Name> {
  val RESPONSE_NAMES = listOf("text", "replaceList")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
    var text: String? = null
    var replaceList: List<ReplaceList6?>? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> text = c_2.f.w(reader, customScalarAdapters)
        1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(LinkTextAdapter, false)))).w(reader, customScalarAdapters)
        else -> break
      }
    }

    return Name(
      text = text,
      replaceList = replaceList
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
    writer.P0("text")
    c_2.f.H(writer, customScalarAdapters, value.text)

    writer.P0("replaceList")
    c_2.b(c_2.a(c_2.b(c_2.c(LinkTextAdapter, false)))).H(writer, customScalarAdapters, value.replaceList)
  }
}
