/*
 * Wraps a single required "ticketTermsOfUse" object, delegating its contents to ProcResultAdapter3
 * on both write and read, and produces a TicketTermsOfUseData.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketTermsOfUse2
import app.ticket9.TicketTermsOfUseData
import com.apollographql.apollo3.api.missingField

object TermsWrapperAdapter : Adapter<TicketTermsOfUseData> {
  val RESPONSE_NAMES = listOf("ticketTermsOfUse")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TicketTermsOfUseData
  ) {
    writer.name("ticketTermsOfUse")
    (Adapters.objectAdapter(ProcResultAdapter3,
        false)).write(writer, customScalarAdapters, value.ticketTermsOfUse)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TicketTermsOfUseData {
    var ticketTermsOfUse: TicketTermsOfUse2? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same objectAdapter(ProcResultAdapter3, false) is used in write, so both directions
        // share one nested format.
        0 -> ticketTermsOfUse = (Adapters.objectAdapter(ProcResultAdapter3,
            false)).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing key fails here. missingField returns Nothing, which makes ticketTermsOfUse
    // non-null in the constructor below.
    if (ticketTermsOfUse == null) {
      missingField(reader, "ticketTermsOfUse")
    }

    return TicketTermsOfUseData(
      ticketTermsOfUse = ticketTermsOfUse,
    )
  }
}
