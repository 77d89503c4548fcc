/*
 * Serializes and parses a product entry, TicketList4, with nineteen JSON keys. These cover codes,
 * name, category, company, purchase button, use types, amounts, image, several text lists, expiry,
 * area, service detail, notices and external sales info. Each key maps to one field through a
 * fixed adapter chain: a plain scalar adapter, or Adapters.obj over a nested adapter, wrapped in
 * nullable and list layers where the value is optional or repeated. write emits the keys in
 * RESPONSE_NAMES order; read accepts them in any order. Only cd, type, type_detail, category and
 * purchase_button are required.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AvailableArea2
import app.ticket9.Benefit2
import app.ticket9.BenefitsDetail
import app.ticket9.BenefitsText5
import app.ticket9.Category4
import app.ticket9.UseType2
import app.ticket9.Company7
import app.ticket9.Description4
import app.ticket9.ImageData
import app.ticket9.Notice4
import app.ticket9.Overview2
import app.ticket9.PurchaseButton2
import app.ticket9.ServiceDetailReplaceFields
import app.ticket9.Amount2
import app.ticket9.TicketList4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProductAdapter : Adapter<TicketList4> {
    /**
     * Nineteen names, indexed 0 to 18; the when branches in read use these indexes, e.g. 13 is
     * expire_date and 18 is external_site_sales_info. A new key needs a name appended here, a
     * branch with the next index, a write step, and a slot in the constructor call.
     */
    val RESPONSE_NAMES = listOf("cd", "name", "type", "type_detail", "category", "company", "purchase_button", "use_type", "amount", "image_url", "benefits_text", "overview", "benefits_detail", "expire_date", "benefits", "available_area", "service_detail", "notice", "external_site_sales_info")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList4) {
        writer.name("cd")
        // cd, type and type_detail use the non-null Int adapter, matching their required status in
        // read.
        Adapters.int.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.int.write(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        Adapters.int.write(writer, customScalarAdapters, value.typeDetail)
        writer.name("category")
        // category and purchase_button are the only object fields not wrapped in nullable, since
        // read requires them; company, image_url and the other single objects are wrapped.
        Adapters.obj(CdListAdapter, false).write(writer, customScalarAdapters, value.category)
        writer.name("company")
        Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).write(writer, customScalarAdapters, value.company)
        writer.name("purchase_button")
        Adapters.obj(ToggleTextAdapter4, false).write(writer, customScalarAdapters, value.purchaseButton)
        writer.name("use_type")
        // The outer nullable wraps the whole list and the inner one each entry, so both the list
        // and its entries are typed as optional.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CdNameAdapter, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter6, false)))).write(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ThumbnailAdapter4, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        // The VariantAdapter and DetailAdapters fields pass true as the second argument to
        // Adapters.obj, and the others pass false. Read uses the same flag per field, so both
        // directions match.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_27, true)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("overview")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_29, true)))).write(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_26, true)))).write(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        // expire_date is carried as a plain string; no date parsing happens here.
        Adapters.nullableString.write(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_25, true)))).write(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        // available_area and service_detail hold a single object rather than a list, so only one
        // nullable layer applies.
        Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_24, true)).write(writer, customScalarAdapters, value.availableArea)
        writer.name("service_detail")
        Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_0, true)).write(writer, customScalarAdapters, value.serviceDetail)
        writer.name("notice")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_28, true)))).write(writer, customScalarAdapters, value.notice)
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.obj(DescriptionAdapter, false)).write(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }

    /**
     * Every field starts as null so that read can tell an absent key from one it has seen;
     * optional fields pass that null straight into TicketList4.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList4 {
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: Category4? = null
        var company: Company7? = null
        var purchaseButton: PurchaseButton2? = null
        var useType: List<UseType2?>? = null
        var amount: List<Amount2?>? = null
        var imageUrl: ImageData? = null
        var benefitsText: List<BenefitsText5?>? = null
        var overview: List<Overview2?>? = null
        var benefitsDetail: List<BenefitsDetail?>? = null
        var expireDate: String? = null
        var benefits: List<Benefit2?>? = null
        var availableArea: AvailableArea2? = null
        var serviceDetail: ServiceDetailReplaceFields? = null
        var notice: List<Notice4?>? = null
        var externalSiteSalesInfo: Description4? = null

        // Each recognized key is read with the same adapter chain that write uses for it, keeping
        // both directions symmetric. Keys may come in any order, and a repeated key overwrites its
        // earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.int.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> type = Adapters.int.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.int.read(reader, customScalarAdapters)
                4 -> category = Adapters.obj(CdListAdapter, false).read(reader, customScalarAdapters)
                5 -> company = Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).read(reader, customScalarAdapters)
                6 -> purchaseButton = Adapters.obj(ToggleTextAdapter4, false).read(reader, customScalarAdapters)
                // The cast checks only that the result is a List or null. Because of type erasure,
                // the element type UseType2 is not checked at runtime.
                7 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CdNameAdapter, false)))).read(reader, customScalarAdapters) as List<UseType2?>?
                8 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter6, false)))).read(reader, customScalarAdapters)
                9 -> imageUrl = Adapters.nullable(Adapters.obj(ThumbnailAdapter4, false)).read(reader, customScalarAdapters)
                // Same erased-list cast as use_type: entries read by VariantAdapter.ADAPTER_27 are
                // taken as BenefitsText5 without a runtime check on each entry.
                10 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_27, true)))).read(reader, customScalarAdapters) as List<BenefitsText5?>?
                11 -> overview = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_29, true)))).read(reader, customScalarAdapters) as List<Overview2?>?
                12 -> benefitsDetail = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_26, true)))).read(reader, customScalarAdapters) as List<BenefitsDetail?>?
                13 -> expireDate = Adapters.nullableString.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_25, true)))).read(reader, customScalarAdapters) as List<Benefit2?>?
                15 -> availableArea = Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_24, true)).read(reader, customScalarAdapters) as AvailableArea2?
                16 -> serviceDetail = Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_0, true)).read(reader, customScalarAdapters) as ServiceDetailReplaceFields?
                17 -> notice = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VariantAdapter.ADAPTER_28, true)))).read(reader, customScalarAdapters) as List<Notice4?>?
                18 -> externalSiteSalesInfo = Adapters.nullable(Adapters.obj(DescriptionAdapter, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Required fields go through missingField in argument order, so with both cd and category
        // absent the error names cd. name, company and the remaining optional fields stay null
        // when their keys were absent.
        return TicketList4(
            cd = cd
                ?: missingField(reader, "cd"),
            name = name,
            type = type
                ?: missingField(reader, "type"),
            typeDetail = typeDetail
                ?: missingField(reader, "type_detail"),
            category = category
                ?: missingField(reader, "category"),
            company = company,
            purchaseButton = purchaseButton
                ?: missingField(reader, "purchase_button"),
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
            notice = notice,
            externalSiteSalesInfo = externalSiteSalesInfo
        )
    }
}
