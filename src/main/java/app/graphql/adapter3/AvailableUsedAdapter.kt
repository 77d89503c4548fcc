/*
 * Maps UsageCount2 to and from JSON through Apollo's JsonWriter and JsonReader. H passes
 * "available" and then "used" to the writer, each followed by its Int? value through c_2.h. w
 * loops over indices taken from the reader and fills the matching local until any index other than
 * 0 or 1 ends the loop.
 */
package app.graphql.adapter3

import app.ticket2.UsageCount2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailableUsedAdapter : a_2<UsageCount2> {
    val RESPONSE_NAMES = listOf("available", "used")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageCount2) {
        writer.P0("available")
        c_2.h.H(writer, customScalarAdapters, value.available)
        writer.P0("used")
        c_2.h.H(writer, customScalarAdapters, value.used)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageCount2 {
        var available: Int? = null
        var used: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> available = c_2.h.w(reader, customScalarAdapters)
                1 -> used = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either count stays null when its index never came up, since nothing here supplies a
        // default.
        return UsageCount2(available, used)
    }
}
