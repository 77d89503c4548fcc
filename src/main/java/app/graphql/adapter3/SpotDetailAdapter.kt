/*
 * Converts a Ticket2 to and from an 18-key JSON object whose keys are snake_case, such as
 * "type_detail" and "purchase_button". Five keys are required when reading: "cd", "type",
 * "type_detail", "category" and "purchase_button" end in missingField if absent. The other
 * thirteen may be missing or null. Scalars go through IntAdapter and NullableStringAdapter. Nested
 * objects and lists go through other adapters in this package, including several SectionAdapter
 * entries that are read with obj(true) and then cast to each property's type.
 */
package app.graphql.adapter3

import app.ticket2.Amount
import app.ticket2.AvailableArea
import app.ticket2.Category2
import app.ticket2.Company5
import app.ticket2.Description5
import app.ticket2.PurchaseButton6
import app.ticket2.Benefit
import app.ticket2.BenefitsDetail2
import app.ticket2.BenefitsText2
import app.ticket2.Overview6
import app.ticket2.ServiceDetail7
import app.ticket2.Thumbnail
import app.ticket2.Ticket2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket2.UseTypeCode

object SpotDetailAdapter : Adapter<Ticket2> {
    /**
     * A name's position in this list is its branch number in fromJson: "cd" is 0, "benefits_text"
     * is 10 and "external_site_sales_info" is 17. Inserting a name means renumbering every later
     * branch.
     */
    val FIELD_NAMES = listOf(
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

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ticket2
    ) {
        // The three keys written with IntAdapter, "cd", "type" and "type_detail", are the integer
        // keys that fromJson requires.
        writer.name("cd")
        IntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        IntAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        IntAdapter.toJson(writer, customScalarAdapters, value.typeDetail)
        writer.name("category")
        // "category" and "purchase_button" use obj(false) without nullable(), unlike the keys
        // after them. These two are therefore always emitted as objects.
        CdListAdapter.obj(false).toJson(writer, customScalarAdapters, value.category)
        writer.name("purchase_button")
        TextEnableAdapter4.obj(false)
            .toJson(writer, customScalarAdapters, value.purchaseButton)
        writer.name("company")
        UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        // List keys use obj(false).nullable().list().nullable(). The outer nullable() lets the
        // whole list be null, list() walks a JSON array, and the inner nullable() allows single
        // null elements, which gives List<UseTypeCode?>?.
        CodeNameAdapter8.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        TicketKindPriceIdAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        ThumbnailAdapter6.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        // The SectionAdapter entries use obj(true), the buffered form of the object wrapper, while
        // the other nested adapters here use obj(false).
        SectionAdapter.ADAPTER_4.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefitsText)
        writer.name("overview")
        SectionAdapter.ADAPTER_6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        SectionAdapter.ADAPTER_2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        SectionAdapter.ADAPTER_1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        // "available_area" and "service_detail" are single nullable objects, not lists, even
        // though they share SectionAdapter with the list keys above.
        SectionAdapter.ADAPTER_0.obj(true).nullable().toJson(writer, customScalarAdapters, value.availableArea)
        writer.name("service_detail")
        SectionAdapter.ADAPTER_7.obj(true).nullable().toJson(writer, customScalarAdapters, value.serviceDetail)
        writer.name("external_site_sales_info")
        DescriptionAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Ticket2 {
        // Every slot starts as null. After the loop, the five required values are checked with
        // missingField, and the rest pass through as they are, nulls included.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: Category2? = null
        var purchaseButton: PurchaseButton6? = null
        var company: Company5? = null
        var useType: List<UseTypeCode?>? = null
        var amount: List<Amount?>? = null
        var imageUrl: Thumbnail? = null
        var benefitsText: List<BenefitsText2?>? = null
        var overview: List<Overview6?>? = null
        var benefitsDetail: List<BenefitsDetail2?>? = null
        var expireDate: String? = null
        var benefits: List<Benefit?>? = null
        var availableArea: AvailableArea? = null
        var serviceDetail: ServiceDetail7? = null
        var externalSiteSalesInfo: Description5? = null
        // Keys may arrive in any order, and each selectName result picks the branch that reads the
        // value after the key. A repeated key overwrites the earlier value, and an index outside
        // 0..17 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeDetail = IntAdapter.fromJson(reader, customScalarAdapters)
                // This object is required and has no nullable() wrapper. A JSON null under
                // "category" therefore fails during reading, before the missingField check below,
                // which covers only an absent key.
                4 -> category = CdListAdapter.obj(false).fromJson(reader, customScalarAdapters)
                5 -> purchaseButton = TextEnableAdapter4.obj(false).fromJson(reader, customScalarAdapters)
                6 -> company = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                7 -> useType = CodeNameAdapter8.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                8 -> amount = TicketKindPriceIdAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                9 -> imageUrl = ThumbnailAdapter6.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // The SectionAdapter result is cast to the property's list type. Because generic
                // arguments are erased at run time, the cast checks only that the value is a List
                // or null, not what its elements are.
                10 -> benefitsText = SectionAdapter.ADAPTER_4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<BenefitsText2?>?
                11 -> overview = SectionAdapter.ADAPTER_6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<Overview6?>?
                12 -> benefitsDetail = SectionAdapter.ADAPTER_2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<BenefitsDetail2?>?
                13 -> expireDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> benefits = SectionAdapter.ADAPTER_1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<Benefit?>?
                15 -> availableArea = SectionAdapter.ADAPTER_0.obj(true).nullable().fromJson(reader, customScalarAdapters) as AvailableArea?
                16 -> serviceDetail = SectionAdapter.ADAPTER_7.obj(true).nullable().fromJson(reader, customScalarAdapters) as ServiceDetail7?
                17 -> externalSiteSalesInfo = DescriptionAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: an input with "cd":1, "type":2 and the two required objects, but with no
        // "type_detail", reaches missingField(reader, "type_detail"). That call throws before
        // Ticket2 is built, and the error names the JSON key rather than the Kotlin property
        // typeDetail.
        return Ticket2(
            cd = cd ?: missingField(reader, "cd"),
            name = name,
            type = type ?: missingField(reader, "type"),
            typeDetail = typeDetail ?: missingField(reader, "type_detail"),
            category = category ?: missingField(reader, "category"),
            purchaseButton = purchaseButton ?: missingField(reader, "purchase_button"),
            company = company,
            useType = useType,
            amount = amount,
            imageUrl = imageUrl,
            benefitsText = benefitsText,
            overview = overview,
            benefitsDetail = benefitsDetail,
            expireDate = expireDate,
            benefits = benefits,
            availableArea = availableArea,
            serviceDetail = serviceDetail,
            externalSiteSalesInfo = externalSiteSalesInfo
        )
    }
}
