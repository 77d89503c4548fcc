/*
 * Maps a two-key JSON object to UseType8 and writes it back out, reading cd as a nullable integer
 * and name as a nullable string.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableIntAdapter
import app.bff.param.nullableStringAdapter
import app.ticket2.UseType8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads {cd, name} into UseType8. Both fields are
 * optional.
 */
object CdNameAdapter3 : Adapter<UseType8> {
    /**
     * Index 0 must stay cd and index 1 must stay name, to match the when branches below.
     */
    val RESPONSE_FIELD_NAMES = listOf("cd", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType8 {
        var useTypeCdOut: Int? = null
        var useTypeNameOut: String? = null

        // Loops until selectName yields an index other than 0 or 1. A duplicate cd or name
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> useTypeCdOut = nullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> useTypeNameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UseType8(
                cd = useTypeCdOut,
                name = useTypeNameOut,
        )
    }

    /**
     * Emits both keys every time, cd then name, inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType8) {

        writer.name("cd")
        nullableIntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
}
