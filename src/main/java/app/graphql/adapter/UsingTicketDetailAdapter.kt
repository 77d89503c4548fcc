/*
 * Wraps the required usingTicketDetail object and hands its contents to ProcTicketResponseAdapter
 * for both reading and writing. read ignores key order and keeps the last value if the key
 * repeats. It throws through missingField when the enclosing object ends without
 * usingTicketDetail, so a UsingTicketDetailData never holds a null detail.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsingTicketDetail2
import app.ticket9.UsingTicketDetailData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UsingTicketDetailAdapter : Adapter<UsingTicketDetailData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "usingTicketDetail",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsingTicketDetailData,
  ) {
    writer.name("usingTicketDetail")
    // No nullable wrapper is used here, which matches the non-null property and read's required
    // check.
    Adapters.obj(ProcTicketResponseAdapter, false).write(writer, customScalarAdapters,
        value.usingTicketDetail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsingTicketDetailData {
    var usingTicketDetail: UsingTicketDetail2? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> usingTicketDetail = Adapters.obj(ProcTicketResponseAdapter, false).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    if (usingTicketDetail == null) {
      missingField(reader, "usingTicketDetail")
    }
    return UsingTicketDetailData(usingTicketDetail!!)
  }
}
