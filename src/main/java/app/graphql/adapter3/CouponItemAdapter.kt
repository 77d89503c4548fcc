/*
 * Converts TicketListAlt, an eighteen-field record, to and from a JSON object whose keys are the
 * snake_case names in RESPONSE_NAMES. write emits every key in list order and hands nested objects
 * and lists to other adapters composed through Adapters.wrap, Adapters.list and Adapters.optional.
 * read mirrors that composition key by key, so the two sides stay symmetric. read collects values
 * into nullable locals, checks the required ones with missingField, and only then builds the
 * result. Neither method begins or ends the enclosing object, so the caller must position the
 * writer or reader inside it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableArea3
import app.ticket2.CategoryList
import app.ticket2.Amount3
import app.ticket2.Company6
import app.ticket2.Description6
import app.ticket2.ImageUrlAlt
import app.ticket2.PurchaseButtonV2
import app.ticket2.ServiceDetailSummary
import app.ticket2.UseTypeSummary
import app.ticket2.TicketListAlt
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponItemAdapter : Adapter<TicketListAlt> {

    /**
     * Each name's index is its branch number in read: "cd" is 0, "category" is 4 and
     * "external_site_sales_info" is 17. Adding a key means appending it here and adding a matching
     * branch, while reordering would route values into the wrong locals.
     */
    val RESPONSE_NAMES = listOf(
        "cd",
        "name",
        "type",
        "type_detail",
        "category",
        "purchase_button",
        "company",
        "use_type",
        "amount",
        "image_url",
        "benefits_text",
        "overview",
        "benefits_detail",
        "expire_date",
        "benefits",
        "available_area",
        "service_detail",
        "external_site_sales_info"
    )

    /**
     * Every key name is always written, in RESPONSE_NAMES order; the adapter chosen for each key
     * must match the one used for the same key in read, or a written object cannot be read back.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketListAlt) {
        writer.name("cd")
        // cd, type and type_detail go through intAdapter here and in read, where they are then
        // demanded as required.
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.typeDetail)
        writer.name("category")
        // category and purchase_button are wrapped without Adapters.optional, matching their
        // treatment as required fields in read.
        Adapters.wrap(CodeListAdapter3, false).write(writer, customScalarAdapters, value.category)
        writer.name("purchase_button")
        Adapters.wrap(TextToggleAdapter, false).write(writer, customScalarAdapters, value.purchaseButton)
        writer.name("company")
        Adapters.optional(
            Adapters.wrap(
                UserAdapter3, false)).write(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        // The two optional layers match the declared type List<UseTypeSummary?>? in read: the
        // outer one covers a null list and the inner one covers null entries inside it.
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        CodeNameAdapter2.instance, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        TicketKindAdapter4, false)))).write(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        Adapters.optional(
            Adapters.wrap(
                ThumbnailAdapter10, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        // The four list fields benefits_text, overview, benefits_detail and benefits use
        // ModelAdapter entries wrapped with true rather than false, and read stores them as
        // List<Any?>? without a narrower element type.
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_7, true)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("overview")
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_8, true)))).write(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_6, true)))).write(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        // Like name, expire_date uses the nullableStringAdapter and is not checked in read, so it
        // can come back null.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        Adapters.optional(
            Adapters.list(
                Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_5, true)))).write(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        // available_area and service_detail also come from ModelAdapter, and read casts their
        // results back to the concrete types.
        Adapters.optional(
            Adapters.wrap(
                ModelAdapter.ADAPTER_4, true)).write(writer, customScalarAdapters, value.availableArea)
        writer.name("service_detail")
        Adapters.optional(
            Adapters.wrap(
                ModelAdapter.ADAPTER_9, true)).write(writer, customScalarAdapters, value.serviceDetail)
        writer.name("external_site_sales_info")
        Adapters.optional(
            Adapters.wrap(
                DescriptionAdapter7, false)).write(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }

    /**
     * Reads one ticket object from the current reader position. The result always has the five
     * required values set, because Apollo's missingField throws before the constructor is reached
     * when any of them is absent.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketListAlt {

        // Every local starts null so that the checks after the loop can tell an absent key from
        // one that was read.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: CategoryList? = null
        var purchaseButton: PurchaseButtonV2? = null
        var company: Company6? = null
        var useType: List<UseTypeSummary?>? = null
        var amount: List<Amount3?>? = null
        var imageUrl: ImageUrlAlt? = null
        var benefitsText: List<Any?>? = null
        var overview: List<Any?>? = null
        var benefitsDetail: List<Any?>? = null
        var expireDate: String? = null
        var benefits: List<Any?>? = null
        var availableArea: AvailableArea3? = null
        var serviceDetail: ServiceDetailSummary? = null
        var externalSiteSalesInfo: Description6? = null

        // Keys may arrive in any order; a key seen twice keeps its last value, and a selectName
        // result outside 0 to 17 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                4 -> category = Adapters.wrap(
                    CodeListAdapter3, false).read(reader, customScalarAdapters)
                5 -> purchaseButton = Adapters.wrap(TextToggleAdapter, false).read(
                    reader, customScalarAdapters)
                6 -> company = Adapters.optional(
                    Adapters.wrap(
                        UserAdapter3, false)).read(reader, customScalarAdapters)
                // This uses the same nesting as in write, so useType can be null as a whole or
                // hold null entries.
                7 -> useType = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                CodeNameAdapter2.instance, false)))).read(reader, customScalarAdapters)
                8 -> amount = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                TicketKindAdapter4, false)))).read(reader, customScalarAdapters)
                9 -> imageUrl = Adapters.optional(
                    Adapters.wrap(
                        ThumbnailAdapter10, false)).read(reader, customScalarAdapters)
                10 -> benefitsText = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                ModelAdapter.ADAPTER_7, true)))).read(reader, customScalarAdapters)
                11 -> overview = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                ModelAdapter.ADAPTER_8, true)))).read(reader, customScalarAdapters)
                12 -> benefitsDetail = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                ModelAdapter.ADAPTER_6, true)))).read(reader, customScalarAdapters)
                13 -> expireDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.optional(
                    Adapters.list(
                        Adapters.optional(
                            Adapters.wrap(
                                ModelAdapter.ADAPTER_5, true)))).read(reader, customScalarAdapters)
                // The as casts narrow the ModelAdapter result to AvailableArea3? here and to
                // ServiceDetailSummary? on the next branch; a non-null value of any other type
                // throws ClassCastException at this point.
                15 -> availableArea = Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_4, true)).read(reader, customScalarAdapters) as AvailableArea3?
                16 -> serviceDetail = Adapters.optional(
                    Adapters.wrap(
                        ModelAdapter.ADAPTER_9, true)).read(reader, customScalarAdapters) as ServiceDetailSummary?
                17 -> externalSiteSalesInfo = Adapters.optional(
                    Adapters.wrap(
                        DescriptionAdapter7, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only cd, type, type_detail, category and purchase_button are required. Each missing one
        // is reported through missingField under its JSON name, not its Kotlin name.
        if (cd == null) {
            missingField(reader, "cd")
        }
        // cd1 and the similar locals below reach the constructor only after their check has
        // passed, since missingField does not return.
        val cd1 = cd
        if (type == null) {
            missingField(reader, "type")
        }
        val type1 = type
        if (typeDetail == null) {
            missingField(reader, "type_detail")
        }
        val typeDetail1 = typeDetail
        if (category == null) {
            missingField(reader, "category")
        }
        val category1 = category
        if (purchaseButton == null) {
            missingField(reader, "purchase_button")
        }
        val purchaseButton1 = purchaseButton
        // Arguments are passed in RESPONSE_NAMES order; the thirteen fields not checked above may
        // be null.
        return TicketListAlt(cd1, name, type1, typeDetail1, category1, purchaseButton1, company, useType, amount, imageUrl, benefitsText, overview, benefitsDetail, expireDate, benefits, availableArea, serviceDetail, externalSiteSalesInfo)
    }

}
