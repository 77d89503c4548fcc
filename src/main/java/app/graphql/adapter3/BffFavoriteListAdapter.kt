/*
 * Reads and writes a BffFavoriteData whose one required key, "bffFavoriteList", holds an object
 * handed to MyCollectionResponseAdapter in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffFavoriteData
import app.ticket2.BffFavoriteList
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BffFavoriteListAdapter : Adapter<BffFavoriteData> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffFavoriteData) {
        writer.name("bffFavoriteList")
        // Wrapped in Adapters.obj here, the same composition read uses, so the written value reads
        // back the same way.
        Adapters.obj(MyCollectionResponseAdapter).write(writer, customScalarAdapters, value.bffFavoriteList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffFavoriteData {
        var bffFavoriteList: BffFavoriteList? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bffFavoriteList = Adapters.obj(MyCollectionResponseAdapter).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key never matched, bffFavoriteList is still null and missingField throws with
        // that name instead of building the result.
        return BffFavoriteData(
            bffFavoriteList = bffFavoriteList ?: missingField(reader, "bffFavoriteList")
        )
    }
    /**
     * Only index 0 is handled, so any other selectName result stops the read loop.
     */
    val RESPONSE_NAMES = listOf("bffFavoriteList")
}
