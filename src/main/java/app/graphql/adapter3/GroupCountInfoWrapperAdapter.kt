/*
 * Wraps a single optional nested object. read looks only for the groupCountInfo key, decodes it
 * with RegisteredCountAdapter, and returns the holder once no listed name remains. write emits
 * that one key.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.GroupCountInfo
import app.ticket2.GroupCountInfoHolder

object GroupCountInfoWrapperAdapter: Adapter<GroupCountInfoHolder> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupCountInfoHolder {
        // If the key is absent, the holder is returned with a null groupCountInfo.
        // GroupCountInfoHolder is built positionally, so its first constructor parameter must stay
        // this field.
        var groupCountInfo: GroupCountInfo? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    groupCountInfo =
                        Adapters.nullable(Adapters.obj(RegisteredCountAdapter, false))
                            .read(reader, customScalarAdapters)
                else ->
                    return GroupCountInfoHolder(groupCountInfo)
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupCountInfoHolder) {
        writer.name("groupCountInfo")
        Adapters.nullable(Adapters.obj(RegisteredCountAdapter, false)).write(writer, customScalarAdapters, value.groupCountInfo)
    }

    private val FIELD_NAMES = listOf(
        "groupCountInfo",
    )
}
