/*
 * Converts a Category3 to and from a JSON object holding one required integer field, "cd". write
 * emits that pair, and read collects it and fails when it is absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Category3
import com.apollographql.apollo3.api.missingField

object CodeAdapter : Adapter<Category3> {
  val RESPONSE_NAMES = listOf("cd")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      Category3) {
    writer.name("cd")
    (Adapters.intAdapter).write(writer, customScalarAdapters, value.cd)
  }

  /**
   * Reads fields until selectName returns an index outside RESPONSE_NAMES. A repeated "cd"
   * overwrites the earlier value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category3 {
    var cd_: Int? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cd_ = (Adapters.intAdapter).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so past this check cd_ is smart-cast to Int for the
    // constructor.
    if (cd_ == null) {
      missingField(reader, "cd")
    }

    return Category3(
      cd_,
    )
  }
}
