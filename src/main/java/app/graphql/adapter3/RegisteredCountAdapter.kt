/*
 * Converts GroupCountInfo, a registered count plus a limit-reached flag, both held as strings. w
 * passes them to the constructor by position, so registeredCount must stay the first argument. H
 * writes both keys in list order.
 */
package app.graphql.adapter3

import app.ticket2.GroupCountInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegisteredCountAdapter: a_2<GroupCountInfo> {
    private val RESPONSE_NAMES = listOf(
        "registeredCount",
        "limitReachedFlg",
        )
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupCountInfo {
        var registeredCount: String? = null
        var limitReachedFlg: String? = null

        // Any index other than 0 or 1 returns at once. Absent keys leave nulls rather than
        // failing.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> registeredCount = c_2.f.w(reader, customScalarAdapters)
                1 -> limitReachedFlg = c_2.f.w(reader, customScalarAdapters)
                else ->  return GroupCountInfo(registeredCount, limitReachedFlg)
            }
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupCountInfo) {
        writer.P0("registeredCount")
        c_2.f.H(writer, customScalarAdapters, value.registeredCount)
        writer.P0("limitReachedFlg")
        c_2.f.H(writer, customScalarAdapters, value.limitReachedFlg)

    }
}
