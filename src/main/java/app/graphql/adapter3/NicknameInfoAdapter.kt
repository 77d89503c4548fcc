/*
 * Serializes a Company8 as a JSON object of three nullable strings and parses one back. The JSON
 * keys "cd" and "name" map to the Kotlin properties companyCode and companyName. Renaming either
 * side therefore means updating both toJson and fromJson.
 */
package app.graphql.adapter3

import app.ticket2.Company8
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NicknameInfoAdapter : Adapter<Company8> {
    /**
     * Positions here match the when branches in fromJson: 0 is "cd", 1 is "name" and 2 is
     * "nickname".
     */
    val FIELD_NAMES = listOf(
        "cd",
        "name",
        "nickname"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Company8
    ) {
        writer.name("cd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyCode)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Company8 {
        // Each of the three stays null when its key is absent or holds JSON null, and nothing is
        // checked as required. A repeated key keeps its last value.
        var companyCode: String? = null
        var companyName: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> companyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Company8(
            companyCode = companyCode,
            companyName = companyName,
            nickname = nickname
        )
    }
}
