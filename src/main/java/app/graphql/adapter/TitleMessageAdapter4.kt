/*
 * Maps PrePurchaseNotes to a JSON object with the keys title and message, both optional: neither
 * is checked after reading, so {} yields PrePurchaseNotes with both fields null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.PrePurchaseNotes

object TitleMessageAdapter4 : Adapter<PrePurchaseNotes> {
    val RESPONSE_NAMES = listOf("title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrePurchaseNotes {
        var title: String? = null
        var message: String? = null
        // Indexes 0 and 1 follow the RESPONSE_NAMES order, and any other result ends the loop.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PrePurchaseNotes(title = title, message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrePurchaseNotes) {
        // Both names are written whatever their values, so each output object carries both the
        // title and the message keys.
        writer.name("title")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("message")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
