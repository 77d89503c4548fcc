/*
 * Converts a Company6 to and from the JSON keys cd, name and nickname, all as nullable strings.
 * toJson writes all three keys in order, and fromJson reads them in any order and builds the
 * object once the reader has no more names.
 */
package app.graphql.adapter3

import app.ticket2.Company6
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter3 : Adapter<Company6> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company6) {
        writer.name("cd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company6 {
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null

        // Keys are matched by their position in FIELD_NAMES (cd 0, name 1, nickname 2). Absent
        // keys leave null, and unknown keys are skipped.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Company6(
            cd = cd,
            name = name,
            nickname = nickname
        )
    }

    val FIELD_NAMES = listOf(
        "cd",
        "name",
        "nickname"
    )
}
