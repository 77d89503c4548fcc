/*
 * Converts a Ticket3 to and from JSON under the eight keys in RESPONSE_NAMES. H emits those keys
 * in the list's order and hands nested parts to other adapter objects wrapped in c_2 helpers. w
 * loops over indices from the reader, stores each value in a nullable local and builds Ticket3
 * only after the loop ends. Only cd is required; every other field may stay null.
 */
package app.graphql.adapter3

import app.ticket9.Thumbnail
import app.ticket2.CompanyInfo4
import app.ticket2.ExternalSiteSalesInfo2
import app.ticket2.ImageUrl5
import app.ticket2.Section
import app.ticket2.Ticket3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils
import com.apollographql.apollo3.api.missingField
import app.ticket2.TicketAmount2
import app.ticket2.UseType7

object BenefitAdapter : a_2<Ticket3> {
    /**
     * Positions in this list are the when indices in w, from 0 for cd to 7 for
     * external_site_sales_info. Reordering or inserting names means renumbering those branches to
     * match.
     */
    val RESPONSE_NAMES = listOf("cd", "name", "company", "use_type", "amount", "image_url", "benefits_text", "external_site_sales_info")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket3) {
        writer.P0("cd")
        // writes the code value, then the "name" key
        ParcelUtils.writeValue(value.cd, c_2.b, writer, customScalarAdapters, "name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("company")
        // company, image_url and external_site_sales_info wrap their adapter in two c_2 layers.
        // The extra c_2.a layer appears only around use_type, amount and benefits_text, which are
        // the fields w stores as List<...?> types.
        c_2.b(c_2.c(NicknameAdapter2, false))
            .H(writer, customScalarAdapters, value.company)
        writer.P0("use_type")
        c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter, false))))
            .H(writer, customScalarAdapters, value.useType)
        writer.P0("amount")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketPriceAdapter4, false))))
            .H(writer, customScalarAdapters, value.amount)
        writer.P0("image_url")
        c_2.b(c_2.c(ThumbnailAdapter3, false))
            .H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("benefits_text")
        // benefits_text is the only field here that passes true as the second argument to c_2.c.
        // It is also the only list that w reads into List<Any?> instead of a named element type.
        c_2.b(c_2.a(c_2.b(c_2.c(SectionAdapter.ADAPTER_20, true))))
            .H(writer, customScalarAdapters, value.benefitsText)
        writer.P0("external_site_sales_info")
        c_2.b(c_2.c(ActionAdapter2, false))
            .H(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket3 {
        // code gets no default. If the loop ends without a cd value, construction goes through
        // missingField instead.
        var code: Int? = null
        var name: String? = null
        var company: CompanyInfo4? = null
        var useType: List<UseType7?>? = null
        var amount: List<TicketAmount2?>? = null
        var imageUrl: ImageUrl5? = null
        var benefitsText: List<Any?>? = null
        var externalSiteSalesInfo: ExternalSiteSalesInfo2? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> code = c_2.b.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> company = c_2.b(c_2.c(NicknameAdapter2, false)).w(reader, customScalarAdapters)
                3 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter, false)))).w(reader, customScalarAdapters)
                4 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(TicketPriceAdapter4, false)))).w(reader, customScalarAdapters)
                5 -> imageUrl = c_2.b(c_2.c(ThumbnailAdapter3, false)).w(reader, customScalarAdapters)
                6 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(SectionAdapter.ADAPTER_20, true)))).w(reader, customScalarAdapters)
                7 -> externalSiteSalesInfo = c_2.b(c_2.c(ActionAdapter2, false)).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: input that carries only name ends in the error thrown through missingField,
        // because missingField returns Nothing and so Ticket3 is never built with a null cd. Input
        // that carries only cd yields a Ticket3 with seven null fields.
        return Ticket3(
            cd = code ?: missingField(reader, "cd"),
            name = name,
            company = company,
            useType = useType,
            amount = amount,
            imageUrl = imageUrl,
            benefitsText = benefitsText,
            externalSiteSalesInfo = externalSiteSalesInfo
        )
    }
}
