/*
 * Converts CompanyFields to and from GraphQL JSON. fromJson reads the cd, name and nickname keys
 * of an object the caller has already opened. toJson writes the same three keys in that order and
 * leaves opening and closing the object to the caller.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CompanyFieldsAdapter : Adapter<CompanyFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CompanyFields {
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null

        // Loops until selectName returns an index outside FIELD_NAMES. A key that never appears
        // leaves its property null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CompanyFields(
            cd = cd,
            name = name,
            nickname = nickname,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompanyFields,
    ) {
        writer.name("cd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }

    /**
     * The index order here must match the when branches in fromJson; for example, index 1 is name.
     */
    val FIELD_NAMES = listOf("cd", "name", "nickname")
}
