/*
 * Converts a CertificateInfo2 to and from JSON with two required keys: "intro_message", a list of
 * strings, and "items", a list of objects handled element by element through FormFieldAdapter.
 * toJson writes both keys in order. fromJson collects them by index into RESPONSE_NAMES and then
 * rejects the object if either key is absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CertificateInfo2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IntroAdapter : Adapter<CertificateInfo2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CertificateInfo2) {
        writer.name("intro_message")
        Adapters.list(Adapters.StringAdapter)
            .toJson(writer, customScalarAdapters, value.introMessage)
        writer.name("items")
        // fromJson builds the same list-of-obj chain, so a change to the element adapter must be
        // made in both places.
        Adapters.list(Adapters.obj(FormFieldAdapter, false))
            .toJson(writer, customScalarAdapters, value.items)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CertificateInfo2 {
        var introMessage: List<String>? = null
        var items: List<app.ticket9.TicketItem>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> introMessage = Adapters.list(Adapters.StringAdapter).fromJson(reader, customScalarAdapters)
                1 -> items = Adapters.list(Adapters.obj(FormFieldAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField returns Nothing and throws, so the constructor is reached only when both
        // lists were read. An empty list still counts as present.
        if (introMessage == null) {
            missingField(reader, "intro_message")
        }
        if (items == null) {
            missingField(reader, "items")
        }
        return CertificateInfo2(
            introMessage = introMessage,
            items = items
        )
    }

    /**
     * Index i here selects branch i of the when in fromJson, so the two must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("intro_message", "items")
}
