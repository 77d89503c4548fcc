/*
 * Converts an Overview4 to and from a JSON object with an optional string "text" and an optional
 * "replaceList" array whose elements are objects handled by LinkAdapter4.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ReplaceList1
import app.ticket2.Overview4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceAdapter3 : Adapter<Overview4> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Overview4) {
        writer.name("text")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        // The composed adapter allows null at two levels: replaceList itself may be null, and so
        // may any single element. For example, [null, {...}] yields a two-item list whose first
        // item is null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter4, false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Overview4 {
        var text: String? = null
        var replaceList: List<ReplaceList1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> text = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // read uses the same adapter chain as write, so a nullability change in one must
                // be matched in the other.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter4, false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return Overview4(
            text = text,
            replaceList = replaceList,
        )
    }

    val RESPONSE_KEYS = listOf(
        "text",
        "replaceList",
    )
}
