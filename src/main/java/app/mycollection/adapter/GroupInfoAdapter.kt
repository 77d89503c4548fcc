/*
 * Converts one group entry to and from GroupCollectionCountInfoList. The entry carries an id, a
 * name, a registered count, a limit flag and a saved flag. H writes the five keys in the order of
 * RESPONSE_NAMES, and w reads them back by index, leaving any absent key null. No field is
 * required, so unlike the payload adapters this one never calls missingField. All values, counts
 * and flags included, stay strings.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GroupCollectionCountInfoList

object GroupInfoAdapter : a_2<GroupCollectionCountInfoList> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupCollectionCountInfoList) {
    writer.P0("groupId")
    c_2.f.H(writer, customScalarAdapters, value.groupId)
    writer.P0("groupName")
    c_2.f.H(writer, customScalarAdapters, value.groupName)
    writer.P0("registeredCount")
    c_2.f.H(writer, customScalarAdapters, value.registeredCount)
    writer.P0("limitReachedFlg")
    c_2.f.H(writer, customScalarAdapters, value.limitReachedFlg)
    writer.P0("savedFlg")
    c_2.f.H(writer, customScalarAdapters, value.savedFlg)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupCollectionCountInfoList {
    var groupId: String? = null
    var groupName: String? = null
    var registeredCount: String? = null
    var limitReachedFlg: String? = null
    var savedFlg: String? = null

    loop@ while (true) {
      // Indices 0 to 4 follow RESPONSE_NAMES; for instance, index 2 lands in registeredCount. An
      // index outside that range ends the object, and a repeated key overwrites the earlier value.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> groupId = c_2.f.w(reader, customScalarAdapters)
        1 -> groupName = c_2.f.w(reader, customScalarAdapters)
        2 -> registeredCount = c_2.f.w(reader, customScalarAdapters)
        3 -> limitReachedFlg = c_2.f.w(reader, customScalarAdapters)
        4 -> savedFlg = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GroupCollectionCountInfoList(
        groupId = groupId,
        groupName = groupName,
        registeredCount = registeredCount,
        limitReachedFlg = limitReachedFlg,
        savedFlg = savedFlg
    )
  }

  private val RESPONSE_NAMES = listOf("groupId", "groupName", "registeredCount", "limitReachedFlg", "savedFlg")
}
