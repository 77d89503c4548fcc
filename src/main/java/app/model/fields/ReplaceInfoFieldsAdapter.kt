/*
 * Converts ReplaceInfoFields to and from GraphQL JSON. It reads text as a plain string and reads
 * replaceList by wrapping ReplaceListAdapter in object, nullable and list layers. toJson writes
 * both keys inside an object the caller opens.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ReplaceInfoFieldsAdapter : Adapter<ReplaceInfoFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReplaceInfoFields {
        var text: String? = null
        var replaceList: List<ReplaceList?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The layers read from the inside out. obj(true) opens each element object around
                // ReplaceListAdapter. The first nullable lets an element be null, list reads the
                // array, and the outer nullable lets the whole value be null. So [{...}, null]
                // gives one entry and one null.
                1 -> replaceList = ReplaceListAdapter
                    .obj(true)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return ReplaceInfoFields(
            text = text,
            replaceList = replaceList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceInfoFields,
    ) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("replaceList")
        ReplaceListAdapter.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.replaceList)
    }

    val FIELD_NAMES = listOf("text", "replaceList")
}
