/*
 * Converts an AvailableArea2 to and from an object with an optional "text" string and an optional
 * "replaceList". Each entry of that list is either null or an object handled by LinkStyleAdapter.
 * read fills both locals by selectName index and builds the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableArea2
import app.ticket2.ReplaceList4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceListAdapter2 : Adapter<AvailableArea2> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableArea2) {
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        // There are three layers of nullability: the list may be null, and each entry may be null
        // or an object. For example, [null, {...}] is a two-element list whose first entry is
        // null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkStyleAdapter)))).write(writer, customScalarAdapters, value.replaceList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableArea2 {
        var text: String? = null
        var replaceList: List<ReplaceList4?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
                // Uses the same adapter composition as write, so a written value reads back with
                // the same list shape.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkStyleAdapter)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither field is required, so a missing key leaves text or replaceList null.
        return AvailableArea2(
            text = text,
            replaceList = replaceList
        )
    }

    /**
     * "text" is index 0 and "replaceList" is index 1 in read's branches.
     */
    val RESPONSE_NAMES = listOf("text", "replaceList")
}
