/*
 * Converts AvailableArea4, an optional text plus an optional replaceList array, between JSON and
 * Kotlin, with LinkStyleAdapter reading and writing each array element as a ReplaceList5. Neither
 * field is required, so fromJson never calls missingField.
 */
package app.graphql.adapter

import app.ticket9.AvailableArea4
import app.ticket9.ReplaceList22
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket9.ReplaceList5

object TextReplacementAdapter : Adapter<AvailableArea4> {

    val RESPONSE_NAMES = listOf("text", "replaceList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableArea4 {
        var text: String? = null
        var replaceList: List<ReplaceList5?>? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // The adapter chain accepts a null array as well as null entries: {"replaceList":
            // [null]} yields a one-element list holding null, while an absent key leaves
            // replaceList null.
            1 -> replaceList =
                LinkStyleAdapter.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
            else -> return AvailableArea4(
                text = text,
                replaceList = replaceList
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AvailableArea4
    ) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        // This uses the same wrapping as fromJson, so written output reads back identically.
        LinkStyleAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.replaceList)
    }
}
