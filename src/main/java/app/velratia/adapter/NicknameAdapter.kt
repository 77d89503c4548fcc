/*
 * Maps a one-key object {"nickname": ...} to and from Company2, which is an alias for Nickname.
 * The key is optional, so an absent or null value gives Company2(null).
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Nickname as Company2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NicknameAdapter : Adapter<Company2> {
    val RESPONSE_NAMES: List<String> = listOf("nickname")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company2 {
        var nickname: String? = null
        // Runs until selectName returns -1 at the object's end, skipping unlisted keys on the way.
        // A repeated nickname key overwrites the previous value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        }
        return Company2(nickname)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company2) {
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }
}
