/*
 * Maps a product summary object with six keys to TicketRelated and back. w has no missingField
 * checks and no casts, so any key absent from the input leaves its property null in the result.
 * The nested description, benefits_text and company values go through TypeAdapter entries. H
 * mirrors w key for key in RESPONSE_FIELDS order.
 */
package app.graphql.adapter

import app.ticket9.BenefitsText1ReplaceFields
import app.ticket9.Company4
import app.ticket9.Description1
import app.ticket9.TicketRelated
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * 商品概要のアダプタ
 */
object ProductSummaryAdapter : a_2<Any> {
    /**
     * w's branch numbers follow this order, from cd at 0 to company at 5, and H uses the same
     * literals in the same order.
     */
    val RESPONSE_FIELDS = listOf("cd", "name", "image_url", "description", "benefits_text", "company")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var cd: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var description: List<Description1?>? = null
        var benefitsText: List<BenefitsText1ReplaceFields?>? = null
        var company: Company4? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> cd = c_2.h.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> imageUrl = c_2.f.w(reader, customScalarAdapters)
                // H uses the same wrapper chain for this key, so changing only one side would make
                // reading and writing disagree.
                3 -> description = c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_11, true)))).w(reader, customScalarAdapters)
                4 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_4, true)))).w(reader, customScalarAdapters)
                5 -> company = c_2.b(c_2.c(TypeAdapter.ADAPTER_9, true)).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: an input holding only cd and name yields a TicketRelated whose imageUrl,
        // description, benefitsText and company are all null.
        return TicketRelated(
            cd = cd,
            name = name,
            imageUrl = imageUrl,
            description = description,
            benefitsText = benefitsText,
            company = company
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val castValue = value as TicketRelated
        writer.P0("cd")
        c_2.h.H(writer, customScalarAdapters, castValue.cd)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, castValue.name)
        writer.P0("image_url")
        c_2.f.H(writer, customScalarAdapters, castValue.imageUrl)
        writer.P0("description")
        c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_11, true)))).H(writer, customScalarAdapters, castValue.description)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_4, true)))).H(writer, customScalarAdapters, castValue.benefitsText)
        writer.P0("company")
        c_2.b(c_2.c(TypeAdapter.ADAPTER_9, true)).H(writer, customScalarAdapters, castValue.company)
    }
}
