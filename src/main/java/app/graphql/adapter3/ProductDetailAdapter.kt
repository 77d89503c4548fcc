/*
 * Turns one product JSON object into a TicketList5 and back, covering eighteen keys that range
 * from scalar codes to nested lists of sub-models. read walks the keys with selectName and stores
 * each value in a local through a scalar adapter or a wrapped model adapter, many of them taken
 * from VariantAdapter or ModelAdapter. It then throws through missingField if any of cd, type,
 * type_detail, category or purchase_button never appeared. write mirrors read key for key, with
 * the same inner adapter and ignoreUnknown flag for each field, so a change to one field must be
 * made in both methods and in RESPONSE_NAMES.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.AvailableArea5
import app.ticket2.Category1
import app.ticket2.CompanyHolder
import app.ticket2.Description2
import app.ticket2.Image2
import app.ticket2.PurchaseButton4
import app.ticket2.ServiceDetail6
import app.ticket2.TicketList5
import app.ticket2.Amount5
import app.ticket2.Benefit5
import app.ticket2.BenefitsDetail7
import app.ticket2.BenefitsTextFirst
import app.ticket2.Overview3
import app.ticket2.UseTypeInfo
import com.apollographql.apollo3.api.missingField
import app.ticket2.Description3
import app.ticket2.UseType7
import app.ticket2.UseType8

object ProductDetailAdapter: Adapter<TicketList5> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList5 {
        // Every local starts null and is assigned only inside a matched branch. A local still null
        // after the loop therefore means its key was absent or, for the nullable adapters, held
        // null.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: Category1? = null
        var purchaseButton: PurchaseButton4? = null
        var company: CompanyHolder? = null
        var useType: List<UseTypeInfo?>? = null
        var amount: List<Amount5?>? = null
        var imageUrl: Image2? = null
        var benefitsText: List<BenefitsTextFirst?>? = null
        var overview: List<Overview3?>? = null
        var benefitsDetail: List<BenefitsDetail7?>? = null
        var expireDate: String? = null
        var benefits: List<Benefit5?>? = null
        var availableArea: AvailableArea5? = null
        var serviceDetail: ServiceDetail6? = null
        var externalSiteSalesInfo: Description2? = null

        // The modelAdapter wrappers are built inside the branches, so a new wrapper is created
        // each time its key is matched rather than once per adapter object.
        while (true) {
            // The index is the key's position in RESPONSE_NAMES, from 0 for cd to 17 for
            // external_site_sales_info. Inserting a key mid-list shifts every later branch, and
            // any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // cd, type and type_detail use the non-nullable intAdapter; these are the three
                // scalars that must be present after the loop.
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                // category has no nullable wrapper, and its result is cast with as, so a value
                // that is not a Category1 throws ClassCastException here. write uses the same
                // adapter24 with ignoreUnknown = true.
                4 -> category = Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter24
                ).read(reader, customScalarAdapters) as Category1
                // The type argument PurchaseButton4 removes the need for a cast. This is one of
                // three fields read with ignoreUnknown = false, and it is also required by the
                // checks below.
                5 -> purchaseButton = Adapters.modelAdapter<PurchaseButton4>(
                    ignoreUnknown = false,
                    adapter = TextEnableAdapter7
                ).read(reader, customScalarAdapters)
                // company is optional: the nullable wrapper accepts a JSON null, and the cast to
                // CompanyHolder? keeps that null instead of throwing.
                6 -> company = Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter26
                )).read(reader, customScalarAdapters) as CompanyHolder?
                // The declared types (List<UseTypeInfo?>? here) allow both a null list and null elements.
                // The two nullable wrappers match that, and the same shape repeats for amount,
                // benefits_text, overview, benefits_detail and benefits.
                7 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = ModelAdapter.ADAPTER_2
                )))).read(reader, customScalarAdapters) as List<UseTypeInfo?>?
                8 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter16
                )))).read(reader, customScalarAdapters) as List<Amount5?>?
                9 -> imageUrl = Adapters.nullable(Adapters.modelAdapter<Image2>(
                    ignoreUnknown = false,
                    adapter = ThumbnailAdapter8
                )).read(reader, customScalarAdapters)
                10 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter21
                )))).read(reader, customScalarAdapters) as List<BenefitsTextFirst?>?
                11 -> overview = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = ModelAdapter.ADAPTER_0
                )))).read(reader, customScalarAdapters) as List<Overview3?>?
                12 -> benefitsDetail = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter20
                )))).read(reader, customScalarAdapters) as List<BenefitsDetail7?>?
                13 -> expireDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter19
                )))).read(reader, customScalarAdapters) as List<Benefit5?>?
                15 -> availableArea = Adapters.nullable(Adapters.modelAdapter(
                    ignoreUnknown = true,
                    adapter = VariantAdapter.adapter18
                )).read(reader, customScalarAdapters) as AvailableArea5?
                16 -> serviceDetail = Adapters.nullable(Adapters.modelAdapter(ignoreUnknown = true,
                    adapter = ModelAdapter.ADAPTER_1
                )).read(reader, customScalarAdapters) as ServiceDetail6?
                17 -> externalSiteSalesInfo = Adapters.nullable(Adapters.modelAdapter<Description2>(
                    ignoreUnknown = false,
                    adapter = DescriptionAdapter6
                )).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Checks run in the order cd, type, type_detail, category, purchase_button, so the error
        // names the first absent key. For example, an object holding only cd and type stops at
        // type_detail. missingField throws, so the constructor below is reached only when all five
        // are set.
        if (cd == null) {
            missingField(reader, "cd")
        }

        if (type == null) {
            missingField(reader, "type")
        }

        // The reported name is the JSON key type_detail, not the Kotlin name typeDetail; the same
        // holds for purchase_button.
        if (typeDetail == null) {
            missingField(reader, "type_detail")
        }

        if (category == null) {
            missingField(reader, "category")
        }
        if (purchaseButton == null) {
            missingField(reader, "purchase_button")
        }


        // Optional fields pass through as read, so a key that was absent and one sent as null both
        // end up null in TicketList5.
        return TicketList5(
            cd = cd,
            name = name,
            type = type,
            typeDetail = typeDetail,
            category = category,
            purchaseButton = purchaseButton,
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

    /**
     * Keys are written in RESPONSE_NAMES order, including optional ones holding null. The
     * non-nullable adapters serve cd, type, type_detail, category and purchase_button, the same
     * five fields checked on read.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList5) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.name)
        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.type)
        writer.name("type_detail")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.typeDetail)
        writer.name("category")
        // category and purchase_button are written without a nullable wrapper, matching how they
        // are read.
        Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter24
        ).write(writer, customScalarAdapters,value.category)
        writer.name("purchase_button")
        Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = TextEnableAdapter7
        ).write(writer, customScalarAdapters,value.purchaseButton)
        // From company onward, each model field goes through Adapters.nullable on write, just as
        // on read, so null properties are handed to the wrapper rather than to the model adapter.
        writer.name("company")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter26
        )).write(writer, customScalarAdapters,value.company)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = ModelAdapter.ADAPTER_2
        )))).write(writer, customScalarAdapters,value.useType)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter16
        )))).write(writer, customScalarAdapters,value.amount)
        writer.name("image_url")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = ThumbnailAdapter8
        )).write(writer, customScalarAdapters,value.imageUrl)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter21
        )))).write(writer, customScalarAdapters,value.benefitsText)
        writer.name("overview")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = ModelAdapter.ADAPTER_0
        )))).write(writer, customScalarAdapters,value.overview)
        writer.name("benefits_detail")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter20
        )))).write(writer, customScalarAdapters,value.benefitsDetail)
        writer.name("expire_date")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.expireDate)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter19
        )))).write(writer, customScalarAdapters,value.benefits)
        writer.name("available_area")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = VariantAdapter.adapter18
        )).write(writer, customScalarAdapters,value.availableArea)
        writer.name("service_detail")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = ModelAdapter.ADAPTER_1
        )).write(writer, customScalarAdapters,value.serviceDetail)
        // external_site_sales_info, like purchase_button and image_url, keeps ignoreUnknown =
        // false on both sides.
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = DescriptionAdapter6
        )).write(writer, customScalarAdapters,value.externalSiteSalesInfo)
    }

    /**
     * This order defines the indices that selectName returns and that the branches in read
     * hard-code. write emits the same keys in the same order without consulting this list, so all
     * three must change together.
     */
    private val RESPONSE_NAMES = listOf(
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
}
