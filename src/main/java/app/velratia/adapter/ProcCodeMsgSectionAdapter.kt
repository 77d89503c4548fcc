/*
 * Reads and writes a GetFavoriteRentaTix made of procCode, msg and a nested sectionManageInfo. w
 * loops over the fields picked by reader.G0 against RESPONSE_NAMES, and H writes them in that same
 * order. The nested object goes through CollectionInfoListAdapter, wrapped by bc.c_2.c and then
 * bc.c_2.b, in both directions.
 */
package app.velratia.adapter

import app.velratia.CollectionInfoList
import app.velratia.GetFavoriteRentaTix
import com.apollographql.apollo3.api.missingField

object ProcCodeMsgSectionAdapter : bc.a_2<GetFavoriteRentaTix> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoriteRentaTix {
    var procCode: String? = null
    var msg: String? = null
    var sectionManageInfo: CollectionInfoList? = null
 
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = bc.c_2.a.w(reader, customScalarAdapters)
        1 -> msg = bc.c_2.f.w(reader, customScalarAdapters)
        2 -> sectionManageInfo = bc.c_2.b(bc.c_2.c(CollectionInfoListAdapter, false)).w(reader, customScalarAdapters)
        else -> break
      }
    }

    // procCode is the only required field here: if the loop ended without setting it, missingField
    // throws instead of the object being built, while msg and sectionManageInfo may stay null.
    return GetFavoriteRentaTix(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg,
        sectionManageInfo = sectionManageInfo
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoriteRentaTix) {
    writer.P0("procCode")
    bc.c_2.a.H(writer, customScalarAdapters, value.procCode)

    writer.P0("msg")
    bc.c_2.f.H(writer, customScalarAdapters, value.msg)

    writer.P0("sectionManageInfo")
    bc.c_2.b(bc.c_2.c(CollectionInfoListAdapter, false)).H(writer, customScalarAdapters, value.sectionManageInfo)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "procCode",
    "msg",
    "sectionManageInfo"
  )
}
