/*
 * Handles the body of the group save-info query: procCode, which must be present, an optional msg,
 * and an optional myGroupSaveInfo object whose contents are handled by SavedCountsAdapter. H and w
 * build the same adapter chain for that object, so a change on one side must be mirrored on the
 * other. GetMyGroupSaveInfoQueryAdapter places this result under its single top-level key.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GetMyGroupSaveInfo
import app.mycollection.graphql.MyGroupSaveInfo
import com.apollographql.apollo3.api.missingField

object MyGroupSaveInfoAdapter : a_2<GetMyGroupSaveInfo> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyGroupSaveInfo) {
    writer.P0("procCode")
    c_2.a.H(writer, customScalarAdapters, value.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value.msg)
    writer.P0("myGroupSaveInfo")
    c_2.b(c_2.c(SavedCountsAdapter, false)).H(writer, customScalarAdapters, value.myGroupSaveInfo)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyGroupSaveInfo {
    var procCode: String? = null
    var msg: String? = null
    var myGroupSaveInfo: MyGroupSaveInfo? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        // If myGroupSaveInfo is absent, the result carries null there; only a missing procCode
        // leads to missingField.
        2 -> myGroupSaveInfo = c_2.b(c_2.c(SavedCountsAdapter, false)).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return GetMyGroupSaveInfo(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg,
        myGroupSaveInfo = myGroupSaveInfo
    )
  }

  private val RESPONSE_NAMES = listOf("procCode", "msg", "myGroupSaveInfo")
}
