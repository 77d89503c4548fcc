/*
 * Converts a Coupon to and from JSON under twelve snake-case keys: numeric codes and states, a
 * usage count, an image, two lists of text sections, a company, and external site information.
 * write emits every key in fieldNames order; read stores each value by its selectName index into a
 * local and then builds the Coupon. Only cd is required. Every other field is read through a
 * nullable adapter and stays null when its key is absent. Each field's adapter chain is written
 * once per direction, and the two copies must stay identical.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Benefit
import app.ticket2.Coupon
import app.ticket2.CompanyWrapper
import app.ticket2.ExternalSiteInfo
import app.ticket2.UsageCount4
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ExternalSiteInfo3
import app.ticket2.ThumbnailInfo

object TicketDetailAdapter : Adapter<Coupon> {
  /**
   * Branch numbers 0 to 11 in read are positions in this list, so the two must change together.
   */
  val fieldNames = listOf("cd", "set_no", "name", "type", "usage_kind", "status", "usage_count", "image_url", "benefits_text", "condition_text", "company", "external_site_info")

  override fun write(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Coupon) {
    jsonWriter.name("cd")
    // cd is the only field written with a non-null adapter, matching read, which throws when cd is
    // missing.
    Adapters.IntAdapter.write(jsonWriter, customScalarAdapters, value.cd)
    jsonWriter.name("set_no")
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.setNo)
    jsonWriter.name("name")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.name)
    jsonWriter.name("type")
    // type, usage_kind and status are optional integers. A null value is still written under its
    // key, because the key is named first.
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.type)
    jsonWriter.name("usage_kind")
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.usageKind)
    jsonWriter.name("status")
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.status)
    jsonWriter.name("usage_count")
    Adapters.NullableAdapter(Adapters.value(TicketCountAdapter2, false)).write(jsonWriter,
        customScalarAdapters, value.usageCount)
    jsonWriter.name("image_url")
    Adapters.NullableAdapter(Adapters.value(ThumbnailInfoAdapter, false)).write(jsonWriter,
        customScalarAdapters, value.imageUrl)
    jsonWriter.name("benefits_text")
    // benefits_text and condition_text each allow a null list and null entries, with entries
    // handled by different SectionAdapter members.
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_3, true)))).write(jsonWriter,
        customScalarAdapters, value.benefitsText)
    jsonWriter.name("condition_text")
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_5, true)))).write(jsonWriter,
        customScalarAdapters, value.conditionText)
    jsonWriter.name("company")
    // company goes through a SectionAdapter member rather than its own adapter; read casts that
    // result to CompanyWrapper?.
    Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_13, true)).write(jsonWriter,
        customScalarAdapters, value.company)
    jsonWriter.name("external_site_info")
    Adapters.NullableAdapter(Adapters.value(ButtonActionAdapter, false)).write(jsonWriter, customScalarAdapters,
        value.externalSiteInfo)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon {
    // The code is held in couponCd and passed to the cd property.
    var couponCd: Int? = null
    var setNo: Int? = null
    var name: String? = null
    var type: Int? = null
    var usageKind: Int? = null
    var status: Int? = null
    var usageCount: UsageCount4? = null
    var imageUrl: ThumbnailInfo? = null
    // Both text lists are typed List<Any?>, so each element is whatever the SectionAdapter member
    // that reads it returns.
    var benefitsText: List<Any?>? = null
    var conditionText: List<Any?>? = null
    var company: CompanyWrapper? = null
    var externalSiteInfo: ExternalSiteInfo3? = null
    while (true) {
      // A result outside 0 to 11 ends the loop, and a repeated key overwrites the earlier value.
      when (jsonReader.selectName(fieldNames)) {
        0 -> couponCd = Adapters.IntAdapter.read(jsonReader, customScalarAdapters)
        1 -> setNo = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        2 -> name = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        3 -> type = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        4 -> usageKind = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        5 -> status = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        6 -> usageCount =
            Adapters.NullableAdapter(Adapters.value(TicketCountAdapter2, false)).read(jsonReader,
                customScalarAdapters)
        7 -> imageUrl =
            Adapters.NullableAdapter(Adapters.value(ThumbnailInfoAdapter, false)).read(jsonReader,
                customScalarAdapters)
        8 -> benefitsText =
            Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_3, true)))).read(jsonReader,
                customScalarAdapters)
        9 -> conditionText =
            Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_5, true)))).read(jsonReader,
                customScalarAdapters)
        10 -> company =
            Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_13, true)).read(jsonReader,
                customScalarAdapters) as CompanyWrapper?
        11 -> externalSiteInfo =
            Adapters.NullableAdapter(Adapters.value(ButtonActionAdapter, false)).read(jsonReader,
                customScalarAdapters)
        else -> break
      }
    }
    // Only cd uses missingField. For example, an object with just a cd key builds a Coupon with
    // that code and every other property null, while one without cd throws and names cd.
    return Coupon(
      cd = couponCd ?: missingField(jsonReader, "cd"),
      setNo = setNo,
      name = name,
      type = type,
      usageKind = usageKind,
      status = status,
      usageCount = usageCount,
      imageUrl = imageUrl,
      benefitsText = benefitsText,
      conditionText = conditionText,
      company = company,
      externalSiteInfo = externalSiteInfo
    )
  }
}
