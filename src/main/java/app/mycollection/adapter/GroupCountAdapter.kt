/*
 * Maps a group's registered count and limit flag to and from GroupCountInfo. Both values stay
 * strings: nothing here turns the count into a number or the flag into a boolean. Either value may
 * be missing, which leaves it null.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GroupCountInfo

object GroupCountAdapter : a_2<GroupCountInfo> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupCountInfo) {
    writer.P0("registeredCount")
    c_2.f.H(writer, customScalarAdapters, value.registeredCount)
    writer.P0("limitReachedFlg")
    c_2.f.H(writer, customScalarAdapters, value.limitReachedFlg)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupCountInfo {
    var registeredCount: String? = null
    var limitReachedFlg: String? = null

    // Neither field is required, so an input holding only registeredCount gives a GroupCountInfo
    // whose limitReachedFlg is null, with no error.
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> registeredCount = c_2.f.w(reader, customScalarAdapters)
        1 -> limitReachedFlg = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GroupCountInfo(
        registeredCount = registeredCount,
        limitReachedFlg = limitReachedFlg
    )
  }

  private val RESPONSE_NAMES = listOf("registeredCount", "limitReachedFlg")
}
