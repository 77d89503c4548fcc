/*
 * Converts a want-to-go count object of three optional strings between JSON and WantToGoCountInfo,
 * using the same key names as MemoCountInfoAdapter. Only the object's members are handled, so
 * SavedCountsAdapter wraps this adapter with obj() and nullable() for the braces and a null
 * object.
 */
package app.mycollection.adapter

import app.mycollection.graphql.WantToGoCountInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WantToGoCountInfoAdapter : Adapter<WantToGoCountInfo> {
    /**
     * Each position here is the branch number in fromJson, for example limitReachedFlg at 1, so
     * keep the two in step.
     */
    val RESPONSE_NAMES = listOf(
        "registeredCount",
        "limitReachedFlg",
        "savedFlg",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WantToGoCountInfo,
    ) {
        // All three keys are written even when null, so the output shape never varies.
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
    ): WantToGoCountInfo {
        var registeredCount: String? = null
        var limitReachedFlg: String? = null
        var savedFlg: String? = null

        // Keys are read in any order, and a repeated key overwrites the earlier value. A missing
        // key leaves its local null, since none is required, and an index outside 0..2 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registeredCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> limitReachedFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> savedFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional and all three are String?, so a change in WantToGoCountInfo's
        // parameter order would swap values without a compile error.
        return WantToGoCountInfo(registeredCount, limitReachedFlg, savedFlg)
    }
}
