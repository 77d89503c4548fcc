/*
 * Handles Company1 as a JSON object of three optional strings, "cd", "name" and "nickname", whose
 * keys match the Kotlin property names. toJson writes them in that order, and fromJson accepts
 * them in any order.
 */
package app.graphql.adapter3

import app.ticket2.Company1
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNicknameAdapter : Adapter<Company1> {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson, so reordering this list changes
     * which property each key fills.
     */
    val FIELD_NAMES = listOf(
        "cd",
        "name",
        "nickname"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Company1
    ) {
        writer.name("cd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Company1 {
        // All three default to null and none is required, so {} yields a Company1 with three null
        // properties. A duplicate key keeps its last value.
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Company1(
            cd = cd,
            name = name,
            nickname = nickname
        )
    }
}
