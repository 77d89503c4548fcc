/*
 * Reads a coupon-set JSON object with twelve keys into a Coupon3 and writes it back in key-list
 * order. Only cd is required. Every other key is optional and becomes null when absent, and nested
 * objects and lists go to the adapters named in each branch.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Company4
import app.ticket2.Coupon3
import app.ticket2.ExternalSiteInfo4
import app.ticket2.Thumbnail
import app.ticket2.UsageCount2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponSetAdapter : Adapter<Coupon3> {
    /**
     * Branch numbers in read follow this order, so "usage_count" is 6 and "external_site_info" is
     * 11.
     */
    val RESPONSE_FIELDS = listOf("cd", "set_no", "name", "type", "usage_kind", "status", "usage_count", "image_url", "benefits_text", "condition_text", "company", "external_site_info")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon3 {
        var cd:Int? = null
        var setNo:Int? = null
        var name:String? = null
        var type:Int? = null
        var usageKind:Int? = null
        var status:Int? = null
        var usageCount:UsageCount2? = null
        var imageUrl:Thumbnail? = null
        // benefitsText and conditionText hold elements typed Any?. Their element adapters are the
        // only ones here built with true as the second obj argument. Both choices appear the same
        // way in read and write and must change together.
        var benefitsText:List<Any?>? = null
        var conditionText:List<Any?>? = null
        var company:Company4? = null
        var externalSiteInfo:ExternalSiteInfo4? = null

        while (true) {
            when(reader.selectName(RESPONSE_FIELDS)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                // Unlike CouponDetailAdapter2, type is optional here and read with
                // nullableIntAdapter, so the same key name is required or not depending on which
                // adapter handles the object.
                1 -> setNo = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> type = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                4 -> usageKind = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                5 -> status = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                6 -> usageCount = Adapters.nullable(Adapters.obj(AvailableUsedAdapter, false)).read(reader, customScalarAdapters)
                7 -> imageUrl = Adapters.nullable(Adapters.obj(ThumbnailAdapter5, false)).read(reader, customScalarAdapters)
                8 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_3, true)))).read(reader, customScalarAdapters)
                9 -> conditionText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_5, true)))).read(reader, customScalarAdapters)
                10 -> company = Adapters.nullable(Adapters.obj(UserProfileAdapter.instance, false)).read(reader, customScalarAdapters)
                11 -> externalSiteInfo = Adapters.nullable(Adapters.obj(ActionButtonAdapter.instance, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when cd is absent, so an empty object fails here rather than giving
        // a Coupon3 full of nulls. The other eleven values pass through positionally in
        // constructor order.
        return Coupon3(cd ?: missingField(reader, "cd"), setNo, name, type, usageKind, status, usageCount, imageUrl, benefitsText, conditionText, company, externalSiteInfo)
    }

    /**
     * Properties are read through snake_case names such as set_no, while read's locals are
     * camelCase. The two sides line up only through constructor position, not through names.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coupon3) {
        writer.name("cd")
        // writes the value, then the next field name
        util.ParcelUtils.writeRequired<Int>(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "set_no")
        // No writer.name comes before this line because the writeRequired call above already
        // emitted "set_no".
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.set_no)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("usage_kind")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.usage_kind)
        writer.name("status")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.status)
        writer.name("usage_count")
        Adapters.nullable(Adapters.obj(AvailableUsedAdapter, false)).write(writer, customScalarAdapters, value.usage_count)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ThumbnailAdapter5, false)).write(writer, customScalarAdapters, value.image_url)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_3, true)))).write(writer, customScalarAdapters, value.benefits_text)
        writer.name("condition_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_5, true)))).write(writer, customScalarAdapters, value.condition_text)
        writer.name("company")
        Adapters.nullable(Adapters.obj(UserProfileAdapter.instance, false)).write(writer, customScalarAdapters, value.company)
        writer.name("external_site_info")
        Adapters.nullable(Adapters.obj(ActionButtonAdapter.instance, false)).write(writer, customScalarAdapters, value.external_site_info)
    }
}
