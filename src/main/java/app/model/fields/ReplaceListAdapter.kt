/*
 * Passes the reading and writing of a list element to ReplaceItemFieldsAdapter at the same object
 * level. The item's keys therefore sit directly in the element object, not under a nested key.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReplaceListAdapter : Adapter<ReplaceList> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReplaceList = ReplaceList(
        replaceItemFields = ReplaceItemFieldsAdapter.fromJson(reader, customScalarAdapters),
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceList,
    ) {
        ReplaceItemFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceItemFields)
    }
}
