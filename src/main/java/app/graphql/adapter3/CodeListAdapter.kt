/*
 * Maps a CategoryInfo to and from a JSON object whose single required key "cd" holds a list of
 * Int? entries, handled through c_2.a(c_2.h) in both directions.
 */
package app.graphql.adapter3

import app.ticket2.CategoryInfo
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeListAdapter : a_2<CategoryInfo> {
    val FIELD_NAMES = listOf("cd")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryInfo {
        var codes: List<Int?>? = null
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> codes = c_2.a(c_2.h).w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        // missingField throws while codes is still null, for example on an empty object. Because
        // it returns Nothing, codes is smart-cast to non-null for the constructor.
        if (codes == null) missingField(reader, "cd")
        return CategoryInfo(codes)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryInfo) {
        writer.P0("cd")
        c_2.a(c_2.h).X(writer, customScalarAdapters, value.categories)
    }
}
