/*
 * Converts a JSON object whose only key is "items" to UserInfo and back. The list is read and
 * written with the same composed c_2 expression around KeyValueAdapter, and its elements are typed
 * as non-null Item1.
 */
package app.graphql.adapter

import app.ticket9.UserInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.Item1

object ItemsListAdapter : a_2<UserInfo> {
    val fieldNames = listOf(
        "items",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo {
        var _items: List<Item1>? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _items = c_2.a(c_2.c(KeyValueAdapter, false)).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // items is required: a null left after the loop goes to missingField, which returns
        // Nothing and so throws instead of building UserInfo.
        return UserInfo(
            items = _items ?: missingField(reader, "items"),
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo) {
        writer.P0("items")
        c_2.a(c_2.c(KeyValueAdapter, false)).X(writer, customScalarAdapters, value.items)
    }
}
