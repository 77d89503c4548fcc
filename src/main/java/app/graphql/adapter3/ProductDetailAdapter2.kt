/*
 * Converts a TicketList3 between a JSON object of eighteen keys and Kotlin. w takes keys in any
 * order and builds a nested adapter chain for each key, then checks five required fields before
 * calling the constructor. H walks the same keys in list order with matching chains, so the read
 * and write chains for a key must stay identical. ParcelUtils.writeField takes part in emitting
 * the keys after cd, type and type_detail.
 */
package app.graphql.adapter3

import app.ticket2.AvailableArea7
import app.ticket2.Category
import app.ticket2.CategoryInfo
import app.ticket2.Company3
import app.ticket2.Description4
import app.ticket2.ImageInfo
import app.ticket2.PurchaseButton7
import app.ticket2.ServiceDetail2
import app.ticket2.TicketList3
import app.ticket2.UseTypeInfo2
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils
import app.ticket2.Amount9
import app.ticket2.UseType5

object ProductDetailAdapter2 : a_2<TicketList3> {
    /**
     * Branch numbers 0 to 17 in w follow this order. For example, expire_date is index 13, and its
     * branch must stay in step with its position.
     */
    val FIELD_NAMES = listOf("cd", "name", "type", "type_detail", "category", "purchase_button",
        "company", "use_type", "amount", "image_url", "benefits_text", "overview",
        "benefits_detail", "expire_date", "benefits", "available_area", "service_detail",
        "external_site_sales_info")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList3 {
        // All locals start null so that the checks after the loop can see which keys were never
        // assigned. Only five of them are checked.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: Category? = null
        var purchaseButton: PurchaseButton7? = null
        var company: Company3? = null
        var useType: List<UseType5?>? = null
        var amount: List<Amount9?>? = null
        var imageUrl: ImageInfo? = null
        var benefitsText: List<Any?>? = null
        var overview: List<Any?>? = null
        var benefitsDetail: List<Any?>? = null
        var expireDate: String? = null
        var benefits: List<Any?>? = null
        var availableArea: AvailableArea7? = null
        var serviceDetail: ServiceDetail2? = null
        var externalSiteSalesInfo: Description4? = null
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> cd = c_2.b.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> type = c_2.b.w(reader, customScalarAdapters)
                3 -> typeDetail = c_2.b.w(reader, customScalarAdapters)
                // category and purchase_button use c_2.c with false and no outer c_2.b, unlike the
                // optional object fields below.
                4 -> category = c_2.c(CodeListAdapter2, false).w(reader, customScalarAdapters)
                5 -> purchaseButton = c_2.c(TextEnableAdapter3, false).w(reader, customScalarAdapters)
                6 -> company = c_2.b(c_2.c(UserInfoAdapter, false)).w(reader, customScalarAdapters)
                // List fields nest four levels: c_2.c around the element adapter, then c_2.b,
                // c_2.a and c_2.b again. H repeats exactly this nesting.
                7 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(CategoryAdapter5,
                    false)))).w(reader, customScalarAdapters)
                8 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(
                    TicketKindAdapter3, false)))).w(reader, customScalarAdapters)
                9 -> imageUrl = c_2.b(c_2.c(ThumbnailAdapter11, false)).w(reader,
                    customScalarAdapters)
                // The VariantAdapter members get true as the second argument of c_2.c, while the
                // other element adapters get false.
                10 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.adapter7, true)))).w(reader, customScalarAdapters)
                11 -> overview = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.adapter8, true)))).w(reader, customScalarAdapters)
                12 -> benefitsDetail = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.adapter6, true)))).w(reader, customScalarAdapters)
                13 -> expireDate = c_2.f.w(reader, customScalarAdapters)
                14 -> benefits = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.adapter5, true)))).w(reader, customScalarAdapters)
                // This branch and the service_detail branch cast their result. An object of
                // another class throws ClassCastException, while null passes because both target
                // types are nullable.
                15 -> availableArea = c_2.b(c_2.c(VariantAdapter.adapter4, true)).w(reader,
                    customScalarAdapters) as AvailableArea7?
                16 -> serviceDetail = c_2.b(c_2.c(VariantAdapter.adapter9, true)).w(reader,
                    customScalarAdapters) as ServiceDetail2?
                17 -> externalSiteSalesInfo = c_2.b(c_2.c(DescriptionAdapter8, false)).w(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        // Required keys are checked in this order, and missingField throws at the first gap. If
        // both type and category are absent, the error names "type". name and the twelve keys from
        // company onward may stay null.
        if (cd == null) missingField(reader, "cd")
        if (type == null) missingField(reader, "type")
        if (typeDetail == null) missingField(reader, "type_detail")
        if (category == null) missingField(reader, "category")
        if (purchaseButton == null) missingField(reader, "purchase_button")
        // Since missingField returns Nothing, the five checked locals are known to be non-null
        // from here on.
        return TicketList3(cd, name, type, typeDetail, category, purchaseButton, company, useType, amount,
            imageUrl, benefitsText, overview, benefitsDetail, expireDate, benefits, availableArea,
            serviceDetail, externalSiteSalesInfo)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList3) {
        // The two cached adapters serve the scalar fields. Every object or list field builds its
        // chain inline, matching the one used in w.
        val intAdapter = c_2.b
        val stringAdapter = c_2.f
        // P0 is never called with "name", "type_detail" or "category" below. Those literals go to
        // ParcelUtils.writeField as its last argument instead, so keep that chaining intact when
        // reordering fields.
        writer.P0("cd")
        // writes the value, then the name of the following field
        ParcelUtils.writeField(value.cd, intAdapter, writer, customScalarAdapters, "name")
        stringAdapter.H(writer, customScalarAdapters, value.name)
        writer.P0("type")
        ParcelUtils.writeField(value.type, intAdapter, writer, customScalarAdapters, "type_detail")
        ParcelUtils.writeField(value.typeDetail, intAdapter, writer, customScalarAdapters, "category")
        // category has no P0 call of its own here. Its key literal went through the preceding
        // writeField call.
        c_2.c(CodeListAdapter2, false).H(writer, customScalarAdapters, value.category)
        writer.P0("purchase_button")
        c_2.c(TextEnableAdapter3, false).H(writer, customScalarAdapters, value.purchaseButton)
        writer.P0("company")
        c_2.b(c_2.c(UserInfoAdapter, false)).H(writer, customScalarAdapters,
            value.company)
        writer.P0("use_type")
        c_2.b(c_2.a(c_2.b(c_2.c(CategoryAdapter5, false)))).H(writer,
            customScalarAdapters, value.useType)
        writer.P0("amount")
        c_2.b(c_2.a(c_2.b(c_2.c(
            TicketKindAdapter3, false)))).H(writer, customScalarAdapters, value.amount)
        writer.P0("image_url")
        c_2.b(c_2.c(ThumbnailAdapter11,
            false)).H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.adapter7,
            true)))).H(writer, customScalarAdapters, value.benefitsText)
        writer.P0("overview")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.adapter8,
            true)))).H(writer, customScalarAdapters, value.overview)
        writer.P0("benefits_detail")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.adapter6,
            true)))).H(writer, customScalarAdapters, value.benefitsDetail)
        writer.P0("expire_date")
        stringAdapter.H(writer, customScalarAdapters, value.expireDate)
        writer.P0("benefits")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.adapter5,
            true)))).H(writer, customScalarAdapters, value.benefits)
        writer.P0("available_area")
        // available_area and service_detail are written without the cast that w applies when
        // reading them.
        c_2.b(c_2.c(VariantAdapter.adapter4,
            true)).H(writer, customScalarAdapters, value.availableArea)
        writer.P0("service_detail")
        c_2.b(c_2.c(VariantAdapter.adapter9,
            true)).H(writer, customScalarAdapters, value.serviceDetail)
        writer.P0("external_site_sales_info")
        // external_site_sales_info comes last, as in FIELD_NAMES, and DescriptionAdapter8 gets
        // false like the other non-VariantAdapter objects.
        c_2.b(c_2.c(DescriptionAdapter8,
            false)).H(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }
}
