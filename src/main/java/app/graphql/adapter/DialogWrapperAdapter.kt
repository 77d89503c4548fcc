/*
 * Maps a JSON object holding one required key, "dialog", to AdditionalPurchase and back, reading
 * and writing the nested value through TitleMessageAdapter2.
 */
package app.graphql.adapter

import app.ticket9.AdditionalPurchase
import app.ticket9.Dialog2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DialogWrapperAdapter : a_2<AdditionalPurchase> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AdditionalPurchase {
        var dialog: Dialog2? = null
        while (true) {
            // Only index 0 stores a value and any other result ends the loop, so the single branch
            // must stay in step with the single entry of fieldNames.
            when (reader.G0(fieldNames)) {
                0 -> dialog = c_2.c(TitleMessageAdapter2, false)
                    .w(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "dialog" key goes to missingField rather than leaving dialog null.
        return AdditionalPurchase(
            dialog = dialog ?: missingField(reader, "dialog")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdditionalPurchase,
    ) {
        // H uses the same TitleMessageAdapter2 with false as w does, so what H writes has the
        // shape w expects.
        writer.P0("dialog")
        c_2.c(TitleMessageAdapter2, false)
            .H(writer, customScalarAdapters, value.dialog)
    }

    val fieldNames = listOf(
        "dialog",
    )
}
