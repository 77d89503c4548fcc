/*
 * Converts a single displayFlg string between JSON and DisplayFlgData. w returns as soon as an
 * index other than 0 appears, and the flag stays null if the key never came. H writes the key even
 * when the value is null.
 */
package app.graphql.adapter3

import app.ticket2.DisplayFlgData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayFlgAdapter: a_2<DisplayFlgData> {
    private val RESPONSE_NAMES = listOf("displayFlg")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFlgData {
        var displayFlg: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> displayFlg = c_2.f.w(reader, customScalarAdapters)
                else -> return DisplayFlgData(displayFlg)
            }
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFlgData) {
        writer.P0("displayFlg")
        c_2.f.H(writer, customScalarAdapters, value.displayFlg)
    }

}
