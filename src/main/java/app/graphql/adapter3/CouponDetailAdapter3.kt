/*
 * Converts a detailed coupon JSON object to and from Coupon_list. read matches keys against
 * fieldNames and decodes scalars with the int and string adapters. Nested objects go through
 * CouponCountAdapter, ThumbnailAdapter7, ModelAdapter, MemberAdapter and ActionButtonAdapter2, and
 * read rejects an object that lacks cd. write emits all twelve keys in fieldNames order, with
 * RequestBodies.writeFieldThenName writing the cd value and the set_no key together.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BenefitsText3
import app.ticket2.CompanyInfo3
import app.ticket2.ConditionText2
import app.ticket2.Coupon_list
import app.ticket2.ExternalSiteInfo5
import app.ticket2.ImageData
import app.ticket2.UsageCount3
import app.ui7.RequestBodies
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Coupon_list has twelve fields and only cd is checked after the loop. An object holding just cd
 * still yields a coupon with every other property null.
 */
object CouponDetailAdapter3 : Adapter<Coupon_list> {
  /**
   * Index order here must match the when branches in read, cd at 0 through external_site_info at
   * 11, and write follows the same sequence.
   */
  val fieldNames: List<String> = listOf(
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
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): Coupon_list{var cd: Int? = null
    var setNo: Int? = null
    var name: String? = null
    var type: Int? = null
    var usageKind: Int? = null
    var status: Int? = null
    var usageCount: UsageCount3? = null
    var imageUrl: ImageData? = null
    var benefitsText: List<Any?>? = null
    var conditionText: List<Any?>? = null
    var company: CompanyInfo3? = null
    var externalSiteInfo: ExternalSiteInfo5? = null

    loop@while (true) {
      // Keys not in fieldNames never produce a matching index, so they cannot set any variable; a
      // key repeated in the input keeps its last value because each branch simply reassigns.
      when (reader.selectName(fieldNames)) {
        // Only cd uses the non-nullable intAdapter; type, which CouponAdapter requires, is read
        // here with nullableInt and may stay null.
        0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> setNo = Adapters.nullableInt.read(reader, customScalarAdapters)
        2 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
        3 -> type = Adapters.nullableInt.read(reader, customScalarAdapters)
        4 -> usageKind = Adapters.nullableInt.read(reader, customScalarAdapters)
        5 -> status = Adapters.nullableInt.read(reader, customScalarAdapters)
        6 -> usageCount = Adapters.nullable(Adapters.typed(CouponCountAdapter,false)).read(reader, customScalarAdapters)
        7 -> imageUrl = Adapters.nullable(Adapters.typed(ThumbnailAdapter7,false)).read(reader, customScalarAdapters)
        // benefits_text and condition_text are lists whose entries may each be null; an explicit
        // JSON null for either leaves the whole property null.
        8 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_13,true)))).read(reader, customScalarAdapters)
        9 -> conditionText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_15,true)))).read(reader, customScalarAdapters)
        10 -> company = Adapters.nullable(Adapters.typed(MemberAdapter,false)).read(reader, customScalarAdapters)
        11 -> externalSiteInfo = Adapters.nullable(Adapters.typed(ActionButtonAdapter2,false)).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, which ends read without returning a Coupon_list; it returns Nothing, so
    // cd is non-null at the constructor call.
    if (cd == null) {
      missingField(reader, "cd")
    }
    return Coupon_list(cd, setNo, name, type, usageKind, status, usageCount, imageUrl,
        benefitsText, conditionText, company, externalSiteInfo)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: Coupon_list) {
    writer.name("cd")
    // writes the value with the adapter, then the next field's name
    RequestBodies.writeFieldThenName(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "set_no")
    // The set_no key was already written by writeFieldThenName above, so only its value is written
    // here.
    Adapters.nullableInt.write(writer, customScalarAdapters, value.set_no)
    writer.name("name")
    Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    writer.name("type")
    Adapters.nullableInt.write(writer, customScalarAdapters, value.type)
    writer.name("usage_kind")
    Adapters.nullableInt.write(writer, customScalarAdapters, value.usage_kind)
    writer.name("status")
    Adapters.nullableInt.write(writer, customScalarAdapters, value.status)
    writer.name("usage_count")
    Adapters.nullable(Adapters.typed(CouponCountAdapter,false)).write(writer, customScalarAdapters, value.usage_count)
    writer.name("image_url")
    Adapters.nullable(Adapters.typed(ThumbnailAdapter7,false)).write(writer, customScalarAdapters, value.image_url)
    writer.name("benefits_text")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_13,true)))).write(writer, customScalarAdapters, value.benefits_text)
    writer.name("condition_text")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(ModelAdapter.ADAPTER_15,true)))).write(writer, customScalarAdapters, value.condition_text)
    writer.name("company")
    Adapters.nullable(Adapters.typed(MemberAdapter,false)).write(writer, customScalarAdapters, value.company)
    writer.name("external_site_info")
    // write adds only name/value pairs and never opens or closes the object, so the caller must
    // already be inside an open JSON object.
    Adapters.nullable(Adapters.typed(ActionButtonAdapter2,false)).write(writer, customScalarAdapters, value.external_site_info)
  }
}
