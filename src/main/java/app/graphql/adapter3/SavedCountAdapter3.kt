/*
 * Converts a MyGroupSaveInfo holding a single savedCount to and from JSON. H writes the key and
 * value, and w reads them back, with any index other than 0 ending its loop.
 */
package app.graphql.adapter3

import app.ticket2.MyGroupSaveInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SavedCountAdapter3 : a_2<MyGroupSaveInfo> {
    val RESPONSE_NAMES = listOf("savedCount")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGroupSaveInfo) {
        writer.P0("savedCount")
        c_2.f.H(writer, customScalarAdapters, value.savedCount)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGroupSaveInfo {
        // savedCount is held as String? and read through c_2.f, not through the c_2.h that
        // AvailableUsedAdapter uses for its counts.
        var savedCount: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> savedCount = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return MyGroupSaveInfo(savedCount)
    }
}
