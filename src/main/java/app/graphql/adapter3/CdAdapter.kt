/*
 * Reads and writes CategoryCdHolder, whose only field cd is a list of nullable Ints handled by
 * c_2.h wrapped in c_2.a. w loops until an index outside RESPONSE_NAMES appears and then requires
 * cd. H writes the single key with the same list wrapper.
 */
package app.graphql.adapter3

import app.ticket2.CategoryCdHolder
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CdAdapter: a_2<CategoryCdHolder> {
    private val RESPONSE_NAMES = listOf("cd")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCdHolder {
        var cd: List<Int?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // A repeated cd key replaces the earlier list rather than adding to it.
                0 -> cd =
                    c_2.a(c_2.h).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // cd has no null default. If the key never appeared, missingField is called with "cd" instead.
        return CategoryCdHolder(
            cd = cd ?: missingField(reader, "cd")
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCdHolder) {
        writer.P0("cd")
        c_2.a(c_2.h).X(writer, customScalarAdapters, value.cd)
    }
}
