/*
 * Reads and writes a VelraTiaAround: procCode, msg and a nested SectionManageInfo, which is
 * decoded and encoded by SectionAdapter through the bc.c_2.c and bc.c_2.b wrappers.
 * VelraTiaAroundAdapter uses this object for its single field, so this adapter handles the inner
 * part of that response.
 */
package app.velratia.adapter

import app.velratia.VelraTiaAround
import app.velratia.SectionManageInfo
import com.apollographql.apollo3.api.missingField

object ProcCodeMsgSectionDetailAdapter : bc.a_2<VelraTiaAround> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): VelraTiaAround {
    var procCode: String? = null
    var msg: String? = null
    var sectionManageInfo: SectionManageInfo? = null
 
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = bc.c_2.a.w(reader, customScalarAdapters)
        1 -> msg = bc.c_2.f.w(reader, customScalarAdapters)
        2 -> sectionManageInfo = bc.c_2.b(bc.c_2.c(SectionAdapter, false)).w(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing procCode makes missingField throw, so input without it never yields a
    // VelraTiaAround; the other two fields default to null.
    return VelraTiaAround(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg,
        sectionManageInfo = sectionManageInfo
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: VelraTiaAround) {
    writer.P0("procCode")
    bc.c_2.a.H(writer, customScalarAdapters, value.procCode)

    writer.P0("msg")
    bc.c_2.f.H(writer, customScalarAdapters, value.msg)

    writer.P0("sectionManageInfo")
    bc.c_2.b(bc.c_2.c(SectionAdapter, false)).H(writer, customScalarAdapters, value.sectionManageInfo)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "procCode",
    "msg",
    "sectionManageInfo"
  )
}
