/*
 * Converts a Nickname2 to and from a JSON object whose single key, "nickname", holds a nullable
 * string.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Nickname2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NicknameAdapter3 : Adapter<Nickname2> {
    private val RESPONSE_NAMES = listOf("nickname")

    /**
     * Writes only the name and value, with no object start or end, so the caller must already have
     * the object open.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nickname2) {
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nickname2 {
        var nickname: String? = null
        // Any selectName result other than 0 ends the loop; with no "nickname" key the result
        // carries a null nickname.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return Nickname2(nickname = nickname)
    }
}
