/*
 * Maps a JSON object with text and replaceList to RefundInfo and back. Neither key is required:
 * with no missingField call, an object lacking both still produces a RefundInfo whose two
 * properties are null. H writes both keys in order, using the same c_2 expressions w reads them
 * with.
 */
package app.graphql.adapter

import app.ticket9.RefundInfo
import app.ticket9.ReplaceList4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceAdapter5 : a_2<RefundInfo> {
    val fieldNames = listOf(
        "text",
        "replaceList",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundInfo {
        var _text: String? = null
        var _replaceList: List<ReplaceList4?>? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _text = c_2.f.w(reader, customScalarAdapters)
                // The declared type List<ReplaceList4?>? allows both a null list and null
                // elements, and the elements are built through TextStyleAdapter.
                1 -> _replaceList = c_2.b(c_2.a(c_2.b(c_2.c(TextStyleAdapter, false)))).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        return RefundInfo(
            text = _text,
            replaceList = _replaceList,
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundInfo) {
        writer.P0("text")
        c_2.f.H(writer, customScalarAdapters, value.text)
        writer.P0("replaceList")
        c_2.b(c_2.a(c_2.b(c_2.c(TextStyleAdapter, false)))).H(writer, customScalarAdapters, value.replaceList)
    }
}
