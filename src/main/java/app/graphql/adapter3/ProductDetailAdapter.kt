package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import app.bff.param.CustomScalarAdapters
import app.json.JsonReader3
import app.json.JsonWriter
import app.ticket2.AvailableArea5
import app.ticket2.Category1
import app.ticket2.CompanyHolder
import app.ticket2.Description2
import app.ticket2.Image2
import app.ticket2.PurchaseButton4
import app.ticket2.ServiceDetail6
import app.ticket2.TicketList5
import app.ui7.RequestBodies
import app.ticket2.Description3
import app.ticket2.UseType7
import app.ticket2.UseType8

/**
 * Maps TicketList5 to eighteen snake_case keys. cd, type, type_detail, category and
 * purchase_button are checked after reading, while the other thirteen may be absent and stay null.
 */
object ProductDetailAdapter: Adapter<TicketList5> {
    override fun read(reader: JsonReader3, customScalarAdapters: CustomScalarAdapters): TicketList5 {
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: Category1? = null
        var purchaseButton: PurchaseButton4? = null
        var company: CompanyHolder? = null
        var useType: List<UseTypeItem?>? = null
        var amount: List<UseType8?>? = null
        var imageUrl: Image2? = null
        var benefitsText: List<UseType10?>? = null
        var overview: List<Description3?>? = null
        var benefitsDetail: List<UseType9?>? = null
        var expireDate: String? = null
        var benefits: List<UseType7?>? = null
        var availableArea: AvailableArea5? = null
        var serviceDetail: ServiceDetail6? = null
        var externalSiteSalesInfo: Description2? = null

        while (true) {
            // Branch N is the Nth entry of RESPONSE_NAMES: 0 is "cd" and 17 is
            // "external_site_sales_info". Inserting a key mid-list shifts every later branch. A
            // repeated key keeps its last value, and any other index ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                // name is read as nullable and is not among the checked fields.
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                // category is the one object here not wrapped in nullable; it is checked below.
                4 -> category = Adapters.modelAdapter<Category1>(
                    ignoreUnknown = true,
                    adapter = CodeNameAdapter4
                ).read(reader, customScalarAdapters)
                // ignoreUnknown is false for purchase_button, image_url and
                // external_site_sales_info, and true elsewhere. The writer repeats the same flags,
                // so keep both sides in step.
                5 -> purchaseButton = Adapters.modelAdapter<PurchaseButton4>(
                    ignoreUnknown = false,
                    adapter = PurchaseButtonAdapter
                ).read(reader, customScalarAdapters)
                6 -> company = Adapters.nullable(Adapters.modelAdapter<CompanyHolder>(
                    ignoreUnknown = true,
                    adapter = UseTypeAdapter2
                )).read(reader, customScalarAdapters)
                // The declared type List<UseTypeItem?>? allows both a null list and null elements.
                // The two nullable wrappers match that, and the same shape repeats for amount,
                // benefits_text, overview, benefits_detail and benefits.
                7 -> useType = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<UseTypeItem>(
                    ignoreUnknown = true,
                    adapter = UseTypeItemAdapter
                )))).read(reader, customScalarAdapters)
                8 -> amount = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<UseType8>(
                    ignoreUnknown = true,
                    adapter = PriceListAdapter3
                )))).read(reader, customScalarAdapters)
                9 -> imageUrl = Adapters.nullable(Adapters.modelAdapter<Image2>(
                    ignoreUnknown = false,
                    adapter = ImageAdapter1
                )).read(reader, customScalarAdapters)
                10 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<UseType10>(
                    ignoreUnknown = true,
                    adapter = UseTypeAdapter3
                )))).read(reader, customScalarAdapters)
                11 -> overview = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<Description3>(
                    ignoreUnknown = true,
                    adapter = DescriptionAdapter
                )))).read(reader, customScalarAdapters)
                12 -> benefitsDetail = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<UseType9>(
                    ignoreUnknown = true,
                    adapter = UseTypeAdapter4
                )))).read(reader, customScalarAdapters)
                13 -> expireDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter<UseType7>(
                    ignoreUnknown = true,
                    adapter = UseTypeAdapter1
                )))).read(reader, customScalarAdapters)
                15 -> availableArea = Adapters.nullable(Adapters.modelAdapter<AvailableArea5>(
                    ignoreUnknown = true,
                    adapter = UseTypeAdapter
                )).read(reader, customScalarAdapters)
                16 -> serviceDetail = Adapters.nullable(Adapters.modelAdapter<ServiceDetail6>(ignoreUnknown = true,
                    adapter = ServiceDetailAdapter
                )).read(reader, customScalarAdapters)
                17 -> externalSiteSalesInfo = Adapters.nullable(Adapters.modelAdapter<Description2>(
                    ignoreUnknown = false,
                    adapter = DescriptionAdapter1
                )).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Checks run only after the whole object has been consumed. Their order decides which
        // missing key is reported first.
        if (cd == null) {
            RequestBodies.throwMissingField(reader, "cd")
        }

        if (type == null) {
            RequestBodies.throwMissingField(reader, "type")
        }

        if (typeDetail == null) {
            // The reported name is the JSON key, not the Kotlin name typeDetail.
            RequestBodies.throwMissingField(reader, "type_detail")
        }

        if (category == null) {
            RequestBodies.throwMissingField(reader, "category")
        }
        if (purchaseButton == null) {
            RequestBodies.throwMissingField(reader, "purchase_button")
        }


        // Letters a to r follow RESPONSE_NAMES order, so a is cd, h is use_type and r is
        // external_site_sales_info. Pairings are visible only by position.
        return TicketList5(
            a = cd,
            b = name,
            c = type,
            d = typeDetail,
            e = category,
            f = purchaseButton,
            g = company,
            h = useType,
            i = amount,
            j = imageUrl,
            k = benefitsText,
            l = overview,
            m = benefitsDetail,
            n = expireDate,
            o = benefits,
            p = availableArea,
            q = serviceDetail,
            r = externalSiteSalesInfo
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, including optional ones holding null. The
     * non-nullable adapters serve a, c, d, e and f, the same five fields checked on read.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList5) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.a)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.b)
        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.c)
        writer.name("type_detail")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.d)
        writer.name("category")
        Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = CodeNameAdapter4
        ).write(writer, customScalarAdapters,value.e)
        writer.name("purchase_button")
        Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = PurchaseButtonAdapter
        ).write(writer, customScalarAdapters,value.f)
        writer.name("company")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeAdapter2
        )).write(writer, customScalarAdapters,value.g)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeItemAdapter
        )))).write(writer, customScalarAdapters,value.h)
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = PriceListAdapter3
        )))).write(writer, customScalarAdapters,value.i)
        writer.name("image_url")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = ImageAdapter1
        )).write(writer, customScalarAdapters,value.j)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeAdapter3
        )))).write(writer, customScalarAdapters,value.k)
        writer.name("overview")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = DescriptionAdapter
        )))).write(writer, customScalarAdapters,value.l)
        writer.name("benefits_detail")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeAdapter4
        )))).write(writer, customScalarAdapters,value.m)
        writer.name("expire_date")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.n)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeAdapter1
        )))).write(writer, customScalarAdapters,value.o)
        writer.name("available_area")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = UseTypeAdapter
        )).write(writer, customScalarAdapters,value.p)
        writer.name("service_detail")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = true,
            adapter = ServiceDetailAdapter
        )).write(writer, customScalarAdapters,value.q)
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = DescriptionAdapter1
        )).write(writer, customScalarAdapters,value.r)
    }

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
