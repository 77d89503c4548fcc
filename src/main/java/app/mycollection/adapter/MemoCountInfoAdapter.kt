/*
 * Converts a memo count object of three optional strings between JSON and MemoCountInfo, field for
 * field in RESPONSE_NAMES order. Only the object's members are handled, so SavedCountsAdapter
 * wraps this adapter with obj() for the braces and nullable() for a null object.
 */
package app.mycollection.adapter

import app.mycollection.graphql.MemoCountInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MemoCountInfoAdapter : Adapter<MemoCountInfo> {
    /**
     * Each position here is the branch number in fromJson, for example savedFlg at 2, so keep the
     * two in step.
     */
    val RESPONSE_NAMES = listOf(
        "registeredCount",
        "limitReachedFlg",
        "savedFlg",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MemoCountInfo,
    ) {
        // Each key is written even when its value is null, so the output always carries all three
        // keys.
        writer.name("registeredCount")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredCount)
        writer.name("limitReachedFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.limitReachedFlg)
        writer.name("savedFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.savedFlg)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MemoCountInfo {
        var registeredCount: String? = null
        var limitReachedFlg: String? = null
        var savedFlg: String? = null

        // Keys are read in any order. A key missing from the input leaves its local null, since
        // nothing here is required, and an index outside 0..2 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registeredCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> limitReachedFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> savedFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional and all three are String?, so a change in MemoCountInfo's
        // parameter order would swap values without a compile error.
        return MemoCountInfo(registeredCount, limitReachedFlg, savedFlg)
    }
}
