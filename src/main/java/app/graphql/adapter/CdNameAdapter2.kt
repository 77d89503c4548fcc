/*
 * Maps UseType5 to and from a JSON object with the fields cd and name; H passes them to writer.P0
 * in that order, and w accepts them in any order. Neither field is required, since w never calls
 * missingField.
 */
package app.graphql.adapter

import app.ticket9.UseType5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdNameAdapter2 : a_2<UseType5> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("cd", "name")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType5) {
    writer.P0("cd")
    c_2.h.H(writer, customScalarAdapters, value.cd)
    writer.P0("name")
    c_2.f.H(writer, customScalarAdapters, value.name)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType5 {
    var code: Int? = null
    var name: String? = null
    while (true) {
      when (reader.G0(keys)) {
        0 -> code = c_2.h.w(reader, customScalarAdapters)
        1 -> name = c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }
    // If reader.G0 returns anything but 0 or 1 on the first pass, both locals stay null and the
    // result is UseType5(cd = null, name = null).
    return UseType5(
        cd = code,
        name = name,)
  }
}
