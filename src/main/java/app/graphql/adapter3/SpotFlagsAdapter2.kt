/*
 * Converts a MyCollectionInfo2 to and from a JSON object with the flag keys favoriteFlg and
 * wentSpotFlg. Both are carried as nullable strings rather than Booleans, so this adapter does no
 * interpretation of what the flag text means.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyCollectionInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SpotFlagsAdapter2 : Adapter<MyCollectionInfo2> {
    private val RESPONSE_NAMES = listOf("favoriteFlg", "wentSpotFlg")

    /**
     * Both keys are always written, in list order, even when their values are null.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCollectionInfo2) {
        writer.name("favoriteFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("wentSpotFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.wentSpotFlg)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionInfo2 {
        var favoriteFlg: String? = null
        var wentSpotFlg: String? = null
        // Index 0 fills favoriteFlg and index 1 fills wentSpotFlg. The first other result ends the
        // loop, and flags whose keys never matched stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> favoriteFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> wentSpotFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return MyCollectionInfo2(
            favoriteFlg = favoriteFlg,
            wentSpotFlg = wentSpotFlg
        )
    }
}
