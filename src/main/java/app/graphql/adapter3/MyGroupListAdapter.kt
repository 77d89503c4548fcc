/*
 * Wraps a single required object, bffMyGroupList, into BffMyGroupData, delegating the inner object
 * to MyGroupResponseAdapter in both directions. Unlike the other adapters here, decoding breaks
 * out of the name loop and then checks the field, so an absent value fails instead of producing a
 * null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BffMyGroupData
import app.ticket2.BffMyGroupList
import com.apollographql.apollo3.api.missingField

object MyGroupListAdapter : Adapter<BffMyGroupData> {
  val RESPONSE_NAMES = listOf("bffMyGroupList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : BffMyGroupData {
    var bffMyGroupList: BffMyGroupList? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> bffMyGroupList = Adapters.obj(MyGroupResponseAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (bffMyGroupList == null) {
      // Apollo's missingField throws, so the return below runs only when the field was read.
      missingField(reader, "bffMyGroupList")
    }
    return BffMyGroupData(bffMyGroupList = bffMyGroupList)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMyGroupData) {
    writer.name("bffMyGroupList")
    Adapters.obj(MyGroupResponseAdapter, false).toJson(writer, customScalarAdapters,
                value.bffMyGroupList)
  }
}
