/*
 * Converts a Nickname, which carries one nickname string, to and from JSON, using c_2.f in both
 * directions. w leaves its loop at the first index that is not 0.
 */
package app.graphql.adapter3

import app.ticket2.Nickname
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NicknameAdapter : a_2<Nickname> {
    val RESPONSE_NAMES = listOf("nickname")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nickname) {
        writer.P0("nickname")
        c_2.f.H(writer, customScalarAdapters, value.nickname)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nickname {
        var nickname: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> nickname = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // When no nickname entry is read, the result is Nickname(null), not an error.
        return Nickname(nickname)
    }
}
