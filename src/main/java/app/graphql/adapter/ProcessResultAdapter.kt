/*
 * Reads and writes GaldeBexApplicationDetail, a result envelope with a required procCode, an
 * optional msg and an optional application_detail object handled by TicketAdapter2. read walks the
 * object's keys through selectName and stores each recognised value. It then checks only procCode
 * before building the result. A response that carries procCode alone is therefore accepted, with
 * the other two fields left null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ApplicationDetail
import app.ticket9.GaldeBexApplicationDetail
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProcessResultAdapter : Adapter<GaldeBexApplicationDetail> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "procCode",
    "msg",
    "application_detail",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GaldeBexApplicationDetail,
  ) {
    writer.name("procCode")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
    writer.name("msg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
    writer.name("application_detail")
    // Wrapping obj in nullable lets write accept a null applicationDetail, which is the same shape
    // read produces when the key is absent.
    Adapters.nullable(Adapters.obj(TicketAdapter2, false)).write(writer, customScalarAdapters,
        value.applicationDetail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GaldeBexApplicationDetail {
    var procCode: String? = null
    var msg: String? = null
    var applicationDetail: ApplicationDetail? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> applicationDetail = Adapters.nullable(Adapters.obj(TicketAdapter2, false)).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // procCode is the only key whose absence stops the read; missingField throws, so the !! below
    // never meets null.
    if (procCode == null) {
      missingField(reader, "procCode")
    }
    return GaldeBexApplicationDetail(
      procCode!!,
      msg,
      applicationDetail,
    )
  }
}
