/*
 * Wraps the single galdeBexApplicationCheck key of a JSON object into GaldeBexApplicationCheckData
 * and writes it back out. The nested object goes to ProcResultAdapter5 in both directions. w
 * raises through missingField when the key never appears, so the wrapper is never built with a
 * null check result.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexApplicationCheck
import app.ticket9.GaldeBexApplicationCheckData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object GaldeBexCheckAdapter : a_2<GaldeBexApplicationCheckData> {
  val RESPONSE_NAMES = listOf("galdeBexApplicationCheck")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexApplicationCheckData {
    var galdeBexApplicationCheck: GaldeBexApplicationCheck? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // Any other result from reader.G0 ends the loop.
        0 -> galdeBexApplicationCheck = c_2.c(ProcResultAdapter5, false).w(reader, customScalarAdapters) as GaldeBexApplicationCheck
        else -> break
      }
    }

    if (galdeBexApplicationCheck == null) {
      missingField(reader, "galdeBexApplicationCheck")
    }

    return GaldeBexApplicationCheckData(
      galdeBexApplicationCheck = galdeBexApplicationCheck
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexApplicationCheckData) {
    writer.P0("galdeBexApplicationCheck")
    c_2.c(ProcResultAdapter5, false).H(writer, customScalarAdapters, value.galdeBexApplicationCheck)
  }
}
