/*
 * Converts a Remain to and from a JSON object with ticket_kind_cd and num, both optional nullable
 * integers.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Remain

object TicketNumAdapter : Adapter<Remain> {
  /**
   * Index 0 selects ticket_kind_cd and index 1 selects num in the when of read.
   */
  val FIELD_NAMES = listOf("ticket_kind_cd", "num")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Remain {
    var ticketKindCd: Int? = null
    var num: Int? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> ticketKindCd = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        1 -> num = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is checked for presence, so an empty object yields Remain(null, null) and {"num":
    // 2} yields Remain(null, 2).
    return Remain(ticketKindCd, num)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Remain) {
    writer.name("ticket_kind_cd")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
    writer.name("num")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.num)
  }
}
