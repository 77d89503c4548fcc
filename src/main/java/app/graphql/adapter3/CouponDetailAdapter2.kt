/*
 * Converts a coupon-detail JSON object with eighteen snake_case keys into a TicketList and back,
 * handing each nested object or list to its own adapter. TicketPriceAdapter3 is one of these, used
 * for the amount list. read gathers values into locals as keys arrive, then requires five of them
 * before it builds the result. write emits every key in list order and uses
 * ParcelUtils.writeRequired for the three required integers. Neither method opens or closes the
 * enclosing object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableArea2
import app.ticket2.CategoryInfo
import app.ticket2.CompanyInfo2
import app.ticket2.DirectionDto
import app.ticket2.Description3
import app.ticket2.PurchaseButton5
import app.ticket2.ServiceDetailList
import app.ticket2.TicketList
import app.ticket2.UseTypeInfo2
import app.ticket2.BenefitsText3
import app.ticket2.Overview4
import app.ticket2.BenefitsDetail3
import app.ticket2.Benefit2
import app.ticket2.Amount2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponDetailAdapter2 : Adapter<TicketList> {
    /**
     * JSON keys are snake_case while locals and TicketList properties are camelCase, so
     * "type_detail" lands in typeDetail. The index from selectName is the key's position here, for
     * example 12 for "benefits_detail", and the when branches depend on that order.
     */
    val RESPONSE_FIELDS = listOf("cd", "name", "type", "type_detail", "category", "purchase_button", "company", "use_type", "amount", "image_url", "benefits_text", "overview", "benefits_detail", "expire_date", "benefits", "available_area", "service_detail", "external_site_sales_info")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList {
        // cd, type and typeDetail are Int? locals even though they are read with the non-null
        // intAdapter, because null also marks a key that never appeared. The constructor call
        // turns that null into a missing-field failure.
        var cd:Int? = null
        var name:String? = null
        var type:Int? = null
        var typeDetail:Int? = null
        var category:CategoryInfo? = null
        var purchaseButton:PurchaseButton5? = null
        var company:CompanyInfo2? = null
        var useType:List<UseTypeInfo2?>? = null
        var amount:List<Amount2?>? = null
        var imageUrl:DirectionDto? = null
        var benefitsText:List<BenefitsText3?>? = null
        var overview:List<Overview4?>? = null
        var benefitsDetail:List<BenefitsDetail3?>? = null
        var expireDate:String? = null
        var benefits:List<Benefit2?>? = null
        var availableArea:AvailableArea2? = null
        var serviceDetail:ServiceDetailList? = null
        var externalSiteSalesInfo:Description3? = null

        while (true) {
            when(reader.selectName(RESPONSE_FIELDS)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                // category and purchase_button use the object adapter without a nullable wrapper,
                // unlike the other nested fields, which matches their required status in the
                // constructor call.
                4 -> category = Adapters.obj(CodeListAdapter, false).read(reader, customScalarAdapters)
                5 -> purchaseButton = Adapters.obj(TextEnableAdapter6, false).read(reader, customScalarAdapters)
                6 -> company = Adapters.nullable(Adapters.obj(UserAdapter2, false)).read(reader, customScalarAdapters)
                // List fields are wrapped twice. The outer nullable lets the whole list be null,
                // and the inner one lets single elements be null, so [null, {...}] reads as a
                // two-element list whose first entry is null.
                7 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter7, false)))).read(reader, customScalarAdapters)
                8 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketPriceAdapter3, false)))).read(reader, customScalarAdapters)
                9 -> imageUrl = Adapters.nullable(Adapters.obj(ThumbnailDataAdapter, false)).read(reader, customScalarAdapters)
                // For each field, read and write use the same adapter expression, some through an
                // instance property and some as the object itself, so a change to one must be
                // mirrored in its pair in write.
                10 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ReplaceTextAdapter.instance, false)))).read(reader, customScalarAdapters)
                11 -> overview = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter3, false)))).read(reader, customScalarAdapters)
                12 -> benefitsDetail = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter2.instance, false)))).read(reader, customScalarAdapters)
                13 -> expireDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter, false)))).read(reader, customScalarAdapters)
                15 -> availableArea = Adapters.nullable(Adapters.obj(TextReplaceListAdapter2, false)).read(reader, customScalarAdapters)
                16 -> serviceDetail = Adapters.nullable(Adapters.obj(TextReplaceListAdapter, false)).read(reader, customScalarAdapters)
                17 -> externalSiteSalesInfo = Adapters.nullable(Adapters.obj(DescriptionAdapter5, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required values are checked left to right by missingField, which throws, so a response
        // lacking both cd and category reports cd. name, company and the other optional fields
        // pass through as null when absent. Arguments follow TicketList's constructor order.
        return TicketList(cd ?: missingField(reader, "cd"), name, type ?: missingField(reader, "type"), typeDetail ?: missingField(reader, "type_detail"), category ?: missingField(reader, "category"), purchaseButton ?: missingField(reader, "purchase_button"), company, useType, amount, imageUrl, benefitsText, overview, benefitsDetail, expireDate, benefits, availableArea, serviceDetail, externalSiteSalesInfo)
    }

    /**
     * Because writeRequired emits the following key itself, the line after it writes only a value.
     * The call after cd names "name", so the next line writes the name value with no separate
     * writer.name.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList) {
        writer.name("cd")
        // each writeRequired call writes the value, then the next field name
        util.ParcelUtils.writeRequired<Int>(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        util.ParcelUtils.writeRequired<Int>(value.type, Adapters.intAdapter, writer, customScalarAdapters, "type_detail")
        // Two writeRequired calls run back to back. The first writes type and names "type_detail";
        // the second writes typeDetail and names "category", whose object follows directly.
        // Reordering these lines breaks the key/value pairing.
        util.ParcelUtils.writeRequired<Int>(value.typeDetail, Adapters.intAdapter, writer, customScalarAdapters, "category")
        // category and purchaseButton go through the non-null object adapter, so this path relies
        // on both being set, which read enforces through missingField.
        Adapters.obj(CodeListAdapter, false).write(writer, customScalarAdapters, value.category)
        writer.name("purchase_button")
        Adapters.obj(TextEnableAdapter6, false).write(writer, customScalarAdapters, value.purchaseButton)
        writer.name("company")
        Adapters.nullable(Adapters.obj(UserAdapter2, false)).write(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter7, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketPriceAdapter3, false)))).write(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ThumbnailDataAdapter, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ReplaceTextAdapter.instance, false)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("overview")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter3, false)))).write(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter2.instance, false)))).write(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextReplaceAdapter, false)))).write(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        Adapters.nullable(Adapters.obj(TextReplaceListAdapter2, false)).write(writer, customScalarAdapters, value.availableArea)
        writer.name("service_detail")
        Adapters.nullable(Adapters.obj(TextReplaceListAdapter, false)).write(writer, customScalarAdapters, value.serviceDetail)
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.obj(DescriptionAdapter5, false)).write(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }
}
