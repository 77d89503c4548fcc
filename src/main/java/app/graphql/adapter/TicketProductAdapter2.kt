/*
 * Turns a twelve-key object into Ticket6 and back. w collects each key into its own variable,
 * handing nested values to other adapters, and then enforces five required keys before building
 * the result. H casts its argument to Ticket6 and writes all twelve keys in RESPONSE_FIELDS order,
 * pairing each with the same adapter chain that w used. A change to any field therefore has to be
 * made in three places: the list, the w branch and the H call.
 */
package app.graphql.adapter

import app.ticket9.BenefitsText4
import app.ticket9.UseTypeSummary
import app.ticket9.Company6
import app.ticket9.ImageUrl6
import app.ticket9.OptionListTarget
import app.ticket9.RefundButton
import app.ticket9.RefundInfo2
import app.ticket9.SettlementInfo
import app.ticket9.Ticket6
import app.ticket9.Price
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * チケット一覧のチケット型のアダプタ
 */
object TicketProductAdapter2 : a_2<Any> {
    /**
     * Positions here are w's branch numbers, from cd at 0 to is_renewable at 11. Inserting a name
     * in the middle would shift every later key onto the wrong variable and cast.
     */
    val RESPONSE_FIELDS = listOf("cd", "name", "company", "use_type", "price", "image_url", "settlement_info", "benefits_text", "option_list", "refund_button", "refund_info", "is_renewable")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var cd: Int? = null
        var name: String? = null
        var company: Company6? = null
        var useType: List<UseTypeSummary?>? = null
        var price: List<Price?>? = null
        var imageUrl: ImageUrl6? = null
        var settlementInfo: SettlementInfo? = null
        var benefitsText: List<BenefitsText4?>? = null
        var optionList: List<OptionListTarget?>? = null
        var refundButton: RefundButton? = null
        var refundInfo: RefundInfo2? = null
        var isRenewable: Boolean? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                // cd, name, settlement_info, option_list and is_renewable are cast to non-null
                // types, so a null read for any of them throws at the cast. The other seven keys
                // are cast to nullable types and may be null.
                0 -> cd = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                1 -> name = c_2.a.w(reader, customScalarAdapters).let { it as String }
                // The DetailAdapters fields pass true where the other object fields pass
                // false. Read and write must use the same flag.
                2 -> company = c_2.b(c_2.c(DetailAdapters.ADAPTER_2, true)).w(reader, customScalarAdapters).let { it as Company6? }
                3 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter4, false)))).w(reader, customScalarAdapters).let { it as List<UseTypeSummary?>? }
                4 -> price = c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter5, false)))).w(reader, customScalarAdapters).let { it as List<Price?>? }
                5 -> imageUrl = c_2.b(c_2.c(ImageUrlsAdapter5, false)).w(reader, customScalarAdapters).let { it as ImageUrl6? }
                6 -> settlementInfo = c_2.c(PaymentSummaryAdapter, false).w(reader, customScalarAdapters).let { it as SettlementInfo }
                7 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(DetailAdapters.ADAPTER_1, true)))).w(reader, customScalarAdapters).let { it as List<BenefitsText4?>? }
                // option_list is the only list cast to a non-null type: the list itself is
                // required, even though its elements may be null.
                8 -> optionList = c_2.a(c_2.b(c_2.c(InsuranceProductAdapter, false))).w(reader, customScalarAdapters).let { it as List<OptionListTarget?> }
                9 -> refundButton = c_2.b(c_2.c(ToggleTextAdapter3, false)).w(reader, customScalarAdapters).let { it as RefundButton? }
                10 -> refundInfo = c_2.b(c_2.c(DialogAdapter, false)).w(reader, customScalarAdapters).let { it as RefundInfo2? }
                11 -> isRenewable = c_2.d.w(reader, customScalarAdapters).let { it as Boolean }
                else -> break
            }
        }
        // Only the five keys with non-null casts are checked. A missing company, use_type, price,
        // image_url, benefits_text, refund_button or refund_info leaves that property null.
        // Example: an object without price but with all five required keys yields a Ticket6 whose
        // price is null, while an object without option_list ends at missingField("option_list").
        if (cd == null) {
            missingField(reader, "cd")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (settlementInfo == null) {
            missingField(reader, "settlement_info")
        }
        if (optionList == null) {
            missingField(reader, "option_list")
        }
        if (isRenewable == null) {
            missingField(reader, "is_renewable")
        }

        // The five checked variables are smart-cast to non-null here, because missingField does
        // not return.
        return Ticket6(
            cd = cd,
            name = name,
            company = company,
            useType = useType,
            price = price,
            imageUrl = imageUrl,
            settlementInfo = settlementInfo,
            benefitsText = benefitsText,
            optionList = optionList,
            refundButton = refundButton,
            refundInfo = refundInfo,
            isRenewable = isRenewable
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val castValue = value as Ticket6
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, castValue.cd)
        writer.P0("name")
        c_2.a.H(writer, customScalarAdapters, castValue.name)
        writer.P0("company")
        c_2.b(c_2.c(DetailAdapters.ADAPTER_2, true)).H(writer, customScalarAdapters, castValue.company)
        writer.P0("use_type")
        c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter4, false)))).H(writer, customScalarAdapters, castValue.useType)
        writer.P0("price")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter5, false)))).H(writer, customScalarAdapters, castValue.price)
        writer.P0("image_url")
        c_2.b(c_2.c(ImageUrlsAdapter5, false)).H(writer, customScalarAdapters, castValue.imageUrl)
        writer.P0("settlement_info")
        c_2.c(PaymentSummaryAdapter, false).H(writer, customScalarAdapters, castValue.settlementInfo)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(DetailAdapters.ADAPTER_1, true)))).H(writer, customScalarAdapters, castValue.benefitsText)
        writer.P0("option_list")
        // option_list alone is written through X, using the same adapter chain that w reads it
        // with.
        c_2.a(c_2.b(c_2.c(InsuranceProductAdapter, false))).X(writer, customScalarAdapters, castValue.optionList)
        writer.P0("refund_button")
        c_2.b(c_2.c(ToggleTextAdapter3, false)).H(writer, customScalarAdapters, castValue.refundButton)
        writer.P0("refund_info")
        c_2.b(c_2.c(DialogAdapter, false)).H(writer, customScalarAdapters, castValue.refundInfo)
        writer.P0("is_renewable")
        c_2.d.H(writer, customScalarAdapters, castValue.isRenewable)
    }
}
