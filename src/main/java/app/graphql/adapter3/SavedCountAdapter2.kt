/*
 * Converts NumberDto to and from a JSON object with one key, savedCount, which is read into a
 * String? variable rather than a number. H writes the key every time. w leaves savedCount null
 * when the key is absent instead of failing, unlike the required cd in CdCodeAdapter.
 */
package app.graphql.adapter3

import app.ticket2.NumberDto
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SavedCountAdapter2 : a_2<NumberDto> {
    val FIELD_NAMES = listOf(
        "savedCount",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NumberDto,
    ) {
        writer.P0("savedCount")
        c_2.f.H(writer, customScalarAdapters, value.savedCount)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberDto {
        var __savedCount: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __savedCount = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return NumberDto(
            savedCount = __savedCount,
        )
    }
}
