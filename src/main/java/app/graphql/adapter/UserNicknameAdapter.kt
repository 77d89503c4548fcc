/*
 * Converts a Company7 to and from a JSON object with three optional string keys: "cd", "name" and
 * "nickname". Here "cd" is a string, whereas CodeNameAdapter4 reads it as an integer. toJson
 * writes all three keys in that order. fromJson reads them in any order and leaves any absent key
 * null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Company7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNicknameAdapter : Adapter<Company7> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company7) {
        writer.name("cd")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company7 {
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null

        // A key seen twice keeps its later value. The loop ends when selectName reports no further
        // matching key.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nickname = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Company7(
            cd = cd,
            name = name,
            nickname = nickname
        )
    }

    val RESPONSE_NAMES: List<String> = listOf("cd", "name", "nickname")
}
