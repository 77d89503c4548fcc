/*
 * Top-level data for the group save-info query. Its single required key, getMyGroupSaveInfo, holds
 * an object that is handed to MyGroupSaveInfoAdapter in both directions. Reading stops at the
 * first unlisted index and goes through missingField if the key never appeared.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GetMyGroupSaveInfo
import app.mycollection.graphql.GetMyGroupSaveInfoData
import com.apollographql.apollo3.api.missingField

object GetMyGroupSaveInfoQueryAdapter : a_2<GetMyGroupSaveInfoData> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyGroupSaveInfoData) {
    writer.P0("getMyGroupSaveInfo")
    c_2.c(MyGroupSaveInfoAdapter, false).H(writer, customScalarAdapters, value.getMyGroupSaveInfo)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyGroupSaveInfoData {
    var getMyGroupSaveInfo: GetMyGroupSaveInfo? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // Parsing here also parses the nested myGroupSaveInfo through SavedCountsAdapter, so
        // errors from that level surface through this call.
        0 -> getMyGroupSaveInfo = c_2.c(MyGroupSaveInfoAdapter, false).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return GetMyGroupSaveInfoData(
        getMyGroupSaveInfo = getMyGroupSaveInfo ?: missingField(reader, "getMyGroupSaveInfo")
    )
  }

  private val RESPONSE_NAMES = listOf("getMyGroupSaveInfo")
}
