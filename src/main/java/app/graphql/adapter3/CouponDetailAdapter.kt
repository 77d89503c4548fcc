/*
 * Converts a TicketList2 coupon record to and from an 18-key JSON object. write emits each key and
 * then its value through a per-field adapter, handing nested objects and lists to other adapters
 * in this package such as CodeListAdapter4, TextEnableAdapter and the VariantAdapter members. read
 * loops over the keys with selectName, keeps each value in a local variable and builds TicketList2
 * once the object ends. The adapter chain for a key must be identical in write and read. When
 * reading, cd, type, type_detail, category and purchase_button are required, and every other key
 * may be absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableArea4
import app.ticket2.CategoryCdList
import app.ticket2.Company8
import app.ticket2.ImageUrl8
import app.ticket2.PurchaseButton8
import app.ticket2.ServiceDetail
import app.ticket2.UseType3
import app.ticket2.TicketList2
import app.ticket2.UseTypeSummary
import app.ticket2.ExternalSiteSalesInfo3
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils
import app.ticket2.TicketAmountDetail

class CouponDetailAdapter : Adapter<TicketList2> {
    companion object {
        val instance = CouponDetailAdapter()
        /**
         * The position in this list is the index that read dispatches on; for example
         * "type_detail" is 3 and fills typeDetail, and "external_site_sales_info" is 17. Any
         * reordering here must be mirrored in read's branches.
         */
        val fieldNames = listOf("cd", "name", "type", "type_detail", "category", "purchase_button", "company", "use_type", "amount", "image_url", "benefits_text", "overview", "benefits_detail", "expire_date", "benefits", "available_area", "service_detail", "external_site_sales_info")
    }

    /**
     * Emits only name/value pairs, in the same order as fieldNames; the caller must already have
     * opened the object on writer and must close it afterwards.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList2) {
        writer.name("cd")
        // writes the int value, then the name of the following field
        ParcelUtils.writeIntAndName(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "name")
        // No writer.name("name") comes before this call because writeIntAndName above already
        // emitted that key. If the helper call is replaced, the name write must be added back.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        // The chaining continues here: type's value is written and "type_detail" is named, then
        // typeDetail's value is written and "category" is named. Each of these lines depends on
        // the key emitted by the line before it, so their order cannot change.
        ParcelUtils.writeIntAndName(value.type, Adapters.intAdapter, writer, customScalarAdapters, "type_detail")
        ParcelUtils.writeIntAndName(value.typeDetail, Adapters.intAdapter, writer, customScalarAdapters, "category")
        // category and purchaseButton use the adapter without the nullable wrapper, the same chain
        // read uses for these two required keys.
        Adapters.adapterOf(CodeListAdapter4.instance, false).write(writer, customScalarAdapters, value.category)
        writer.name("purchase_button")
        Adapters.adapterOf(TextEnableAdapter.instance, false).write(writer, customScalarAdapters, value.purchaseButton)
        writer.name("company")
        Adapters.nullable(Adapters.adapterOf(NicknameInfoAdapter.instance, false)).write(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        // From here on each key is written explicitly and then passed to its adapter. The adapter
        // expression for each key is repeated word for word in read.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(CodeNameAdapter3.instance, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketKindAdapter5.instance, false)))).write(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter12.instance, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        // The four Variant-backed lists (benefits_text, overview, benefits_detail, benefits) pass
        // true as adapterOf's second argument, whereas the other nested adapters pass false. read
        // holds these four lists as List<Any?>.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter13, true)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("overview")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter14, true)))).write(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter12, true)))).write(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter11, true)))).write(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter10, true)).write(writer, customScalarAdapters, value.availableArea)
        writer.name("service_detail")
        Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter15, true)).write(writer, customScalarAdapters, value.serviceDetail)
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.adapterOf(InfoDescriptionAdapter.instance, false)).write(writer, customScalarAdapters, value.externalSiteSalesInfo)
    }



    /**
     * Expects reader to be positioned inside the object already, since this method calls neither
     * beginObject nor endObject.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList2 {
        // Every local starts as null, so the constructor call below can tell an absent key from a
        // present one; only the required keys are checked there.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: CategoryCdList? = null
        var purchaseButton: PurchaseButton8? = null
        var company: Company8? = null
        var useType: List<UseType3?>? = null
        var amount: List<TicketAmountDetail?>? = null
        var image_url: ImageUrl8? = null
        var benefitsText: List<Any?>? = null
        var overview: List<Any?>? = null
        var benefitsDetail: List<Any?>? = null
        var expireDate: String? = null
        var benefits: List<Any?>? = null
        var availableArea: AvailableArea4? = null
        var serviceDetail: ServiceDetail? = null
        var externalSiteSalesInfo: ExternalSiteSalesInfo3? = null

        // selectName gives the index of the next key found in fieldNames and -1 when the object
        // has no more keys; -1 falls to else and ends the loop. A repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                4 -> category = Adapters.adapterOf(CodeListAdapter4.instance, false).read(reader, customScalarAdapters)
                5 -> purchaseButton = Adapters.adapterOf(TextEnableAdapter.instance, false).read(reader, customScalarAdapters)
                6 -> company = Adapters.nullable(Adapters.adapterOf(NicknameInfoAdapter.instance, false)).read(reader, customScalarAdapters)
                7 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(CodeNameAdapter3.instance, false)))).read(reader, customScalarAdapters)
                8 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketKindAdapter5.instance, false)))).read(reader, customScalarAdapters)
                9 -> image_url = Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter12.instance, false)).read(reader, customScalarAdapters)
                10 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter13, true)))).read(reader, customScalarAdapters)
                11 -> overview = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter14, true)))).read(reader, customScalarAdapters)
                12 -> benefitsDetail = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter12, true)))).read(reader, customScalarAdapters)
                13 -> expireDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter11, true)))).read(reader, customScalarAdapters)
                // The result here is cast to AvailableArea4?, and in the next branch to
                // ServiceDetail?. A decoded value of any other type throws ClassCastException at
                // the cast, while the Any? lists above take their elements uncast.
                15 -> availableArea = Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter10, true)).read(reader, customScalarAdapters) as AvailableArea4?
                16 -> serviceDetail = Adapters.nullable(Adapters.adapterOf(VariantAdapter.adapter15, true)).read(reader, customScalarAdapters) as ServiceDetail?
                17 -> externalSiteSalesInfo = Adapters.nullable(Adapters.adapterOf(InfoDescriptionAdapter.instance, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing required field throws through missingField, naming the JSON
        // key rather than the property (for example "type_detail" for typeDetail). name and
        // expireDate are passed on even when absent.
        return TicketList2(cd = cd ?: throw missingField(reader, "cd"),
            name = name,
            type = type ?: throw missingField(reader, "type"),
            typeDetail = typeDetail ?: throw missingField(reader, "type_detail"),
            category = category ?: throw missingField(reader, "category"),
            purchaseButton = purchaseButton ?: throw missingField(reader, "purchase_button"),
            company = company,
            useType = useType,
            amount = amount,
            imageUrl = image_url,
            benefitsText = benefitsText,
            overview = overview,
            benefitsDetail = benefitsDetail,
            expireDate = expireDate,
            benefits = benefits,
            availableArea = availableArea,
            serviceDetail = serviceDetail,
            externalSiteSalesInfo = externalSiteSalesInfo,
        )
    }
}
