/*
 * Converts a CouponList to and from JSON: a record with a required int cd and twelve optional
 * fields. Scalars go through the int and string adapters. Nested objects and lists are passed to
 * other adapters, several of them reached through VariantAdapter. read collects values in locals
 * as names arrive, checks cd and builds the record. write emits all thirteen names in the list's
 * fixed order. The caller opens and closes the enclosing object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AudioDto
import app.ticket2.BenefitsText23
import app.ticket2.ConditionText2
import app.ticket2.Category4
import app.ticket2.CompanyInfo
import app.ticket2.CouponList
import app.ticket2.ExternalSiteInfo2
import app.ticket2.UsageCount5
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductDetailAdapter3 : Adapter<CouponList> {
    /**
     * There are thirteen names, indexes 0 to 12, each bound to the when branch with the same
     * number in read. Reordering or inserting a name without renumbering the branches reads values
     * into the wrong fields.
     */
    val RESPONSE_FIELDS = listOf(
        "cd",
        "set_no",
        "name",
        "type",
        "usage_kind",
        "status",
        "usage_count",
        "image_url",
        "benefits_text",
        "condition_text",
        "company",
        "external_site_info",
        "category"
    )

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CouponList {
        var cd: Int? = null
        var setNo: Int? = null
        var name: String? = null
        var type: Int? = null
        var usageKind: Int? = null
        var status: Int? = null
        var usageCount: UsageCount5? = null
        var imageUrl: AudioDto? = null
        var benefitsText: List<BenefitsText23?>? = null
        var conditionText: List<ConditionText2?>? = null
        var company: CompanyInfo? = null
        var externalSiteInfo: ExternalSiteInfo2? = null
        var category: Category4? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // cd uses intAdapter rather than the nullable one, and its presence is checked
                // after the loop.
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> setNo = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> type = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                4 -> usageKind = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                5 -> status = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                // Nested objects use nullable(wrap(adapter, false)) in read and the same chain in
                // write, so a change to one field's chain must be made on both sides.
                6 -> usageCount = Adapters.nullable(Adapters.wrap(AvailabilityAdapter, false)).read(reader, customScalarAdapters)
                7 -> imageUrl = Adapters.nullable(Adapters.wrap(ThumbnailAdapter9, false)).read(reader, customScalarAdapters)
                // benefits_text and condition_text nest three wrappers: nullable for the whole
                // list, list for its items, and nullable again for each item, matching
                // List<BenefitsText23?>? and List<ConditionText2?>?. These VariantAdapter members
                // are wrapped with the flag true, and each read result is cast to the local's
                // type. A cast to a generic list is checked only as a List at runtime, so element
                // types are not verified here.
                8 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(VariantAdapter.adapter22, true))))
                    .read(reader, customScalarAdapters) as List<BenefitsText23?>?

                9 -> conditionText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(VariantAdapter.adapter29, true))))
                    .read(reader, customScalarAdapters) as List<ConditionText2?>?

                10 -> company = Adapters.nullable(Adapters.wrap(VariantAdapter.adapter27, true)).read(reader, customScalarAdapters) as CompanyInfo?
                11 -> externalSiteInfo = Adapters.nullable(Adapters.wrap(ActionAdapter3, false)).read(reader, customScalarAdapters)
                // Fields 11 and 12 use non-variant adapters with the flag false and need no cast.
                12 -> category = Adapters.nullable(Adapters.wrap(CdCodeAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so input such as {"name":"A"} fails here instead of producing a
        // coupon without cd. After this check, cd is known to be non-null for the constructor.
        if (cd == null) {
            missingField(reader, "cd")
        }
        return CouponList(cd, setNo, name, type, usageKind, status, usageCount, imageUrl, benefitsText, conditionText, company, externalSiteInfo, category)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CouponList,
    ) {
        // The keys in write are literal copies of RESPONSE_FIELDS, so the two must be kept in step
        // for read to accept what write produces.
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("set_no")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.setNo)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("usage_kind")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.usageKind)
        writer.name("status")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.status)
        writer.name("usage_count")
        Adapters.nullable(Adapters.wrap(AvailabilityAdapter, false)).write(writer, customScalarAdapters, value.usageCount)
        writer.name("image_url")
        Adapters.nullable(Adapters.wrap(ThumbnailAdapter9, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(VariantAdapter.adapter22, true))))
            .write(writer, customScalarAdapters, value.benefitsText)
        writer.name("condition_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(VariantAdapter.adapter29, true))))
            .write(writer, customScalarAdapters, value.conditionText)
        writer.name("company")
        Adapters.nullable(Adapters.wrap(VariantAdapter.adapter27, true))
            .write(writer, customScalarAdapters, value.company)
        writer.name("external_site_info")
        Adapters.nullable(Adapters.wrap(ActionAdapter3, false)).write(writer, customScalarAdapters, value.externalSiteInfo)
        writer.name("category")
        Adapters.nullable(Adapters.wrap(CdCodeAdapter, false)).write(writer, customScalarAdapters, value.category)
    }
}
