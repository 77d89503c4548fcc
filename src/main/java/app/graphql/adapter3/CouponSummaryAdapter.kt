/*
 * Converts a TicketListSummary to and from a nine-key JSON object. It carries a smaller key set
 * than the coupon record in CouponDetailAdapter and uses its own nested adapters, such as
 * CodeListAdapter5, NicknameAdapter3 and ReplaceTextAdapter2. write emits name/value pairs in key
 * order into an object the caller has opened. read collects values by key index and builds the
 * summary, throwing when cd or category is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Category6
import app.ticket2.ExternalSiteSalesInfo
import app.ticket2.Nickname2
import app.ticket2.SummaryImageUrl
import app.ticket2.TicketListSummary
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils
import app.ticket2.Amount8
import app.ticket2.BenefitsText11
import app.ticket2.UseType4

class CouponSummaryAdapter : Adapter<TicketListSummary> {
    companion object {
        val instance = CouponSummaryAdapter()
        /**
         * read's branch numbers follow this order; for example "category" is 2 and
         * "external_site_sales_info" is 8.
         */
        val fieldNames = listOf(
            "cd",
            "name",
            "category",
            "company",
            "use_type",
            "amount",
            "image_url",
            "benefits_text",
            "external_site_sales_info"
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketListSummary) {
        writer.name("cd")
        // writes the int value, then the name of the following field
        ParcelUtils.writeIntAndName(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "name")
        // The "name" key was already written by writeIntAndName on the previous line, so only the
        // value is written here.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("category")
        // category is written without the nullable wrapper; this matches read, where it is one of
        // the two required keys.
        Adapters.adapterOf(CodeListAdapter5.instance, false).write(writer, customScalarAdapters, value.category)
        writer.name("company")
        // Each remaining key is named explicitly, and its adapter chain must match the one in the
        // same-numbered branch of read.
        Adapters.nullable(Adapters.adapterOf(NicknameAdapter3.instance, false)).write(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(CodeNameInfoAdapter.instance, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketPriceAdapter5.instance, false)))).write(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter.instance, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ReplaceTextAdapter2.instance, false)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.adapterOf(ActionAdapter.instance, false)).write(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }

    /**
     * Assumes the reader is already inside the object; this method neither opens nor closes it.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketListSummary {
        var cd: Int? = null
        var name: String? = null
        var category: Category6? = null
        var company: Nickname2? = null
        var useType: List<UseType4?>? = null
        var amount: List<Amount8?>? = null
        var image_url: SummaryImageUrl? = null
        var benefitsText: List<BenefitsText11?>? = null
        var externalSiteSalesInfo: ExternalSiteSalesInfo? = null

        // The loop ends when selectName returns -1 at the end of the object. A key seen twice
        // keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> category = Adapters.adapterOf(CodeListAdapter5.instance, false).read(reader, customScalarAdapters)
                3 -> company = Adapters.nullable(Adapters.adapterOf(NicknameAdapter3.instance, false)).read(reader, customScalarAdapters)
                4 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(CodeNameInfoAdapter.instance, false)))).read(reader, customScalarAdapters)
                5 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketPriceAdapter5.instance, false)))).read(reader, customScalarAdapters)
                6 -> image_url = Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter.instance, false)).read(reader, customScalarAdapters)
                7 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ReplaceTextAdapter2.instance, false)))).read(reader, customScalarAdapters)
                8 -> externalSiteSalesInfo = Adapters.nullable(Adapters.adapterOf(ActionAdapter.instance, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated in the order written, so cd is checked before category, and
        // missingField reports the JSON key. For example, an object holding only "cd" and
        // "category" gives a summary whose other seven fields are null.
        return TicketListSummary(cd = cd ?: throw missingField(reader, "cd"),
            name = name,
            category = category ?: throw missingField(reader, "category"),
            company = company,
            useType = useType,
            amount = amount,
            imageUrl = image_url,
            benefitsText = benefitsText,
            externalSiteSalesInfo = externalSiteSalesInfo,
        )
    }
}
