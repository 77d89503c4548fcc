/*
 * Converts a UsingTicketList record to and from JSON under eighteen snake-case keys. write emits
 * every key in fieldNames order, passing nested objects and lists to other adapters composed
 * through Adapters combinators. read pulls keys through selectName, stores each value into a typed
 * local by index, and then builds the record, throwing through missingField for six required
 * fields. Each field's adapter chain appears twice, once per direction, and the two copies must
 * stay identical.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsageButton2
import app.ticket2.ExpireDate1
import app.ticket2.PurchaseDetailButton1
import app.ticket2.Company11
import app.ticket2.ImageUrl7
import app.ticket2.Section
import app.ticket2.TicketDetailButton
import app.ticket2.UsageButton1
import app.ticket2.UsingTicketList
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TicketHold
import app.ticket2.UseTypeEntry

object TicketAdapter2 : Adapter<UsingTicketList> {
  /**
   * Positions 0 to 17 are the branch numbers in read. Inserting or moving a name without
   * renumbering would put values into the wrong locals.
   */
  val fieldNames = listOf("cd", "name", "type", "type_detail", "qr_flg", "qr_type", "is_device_changing", "company", "use_type", "hold", "image_url", "expire_date", "ticket_key", "benefits_text", "purchase_details", "usage_button", "ticket_detail_button", "purchase_detail_button")

  override fun write(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UsingTicketList) {
    jsonWriter.name("cd")
    // cd, type and type_detail use the non-null IntAdapter, and is_device_changing uses the
    // non-null BooleanAdapter, matching the fields that read requires. qr_flg and qr_type use
    // nullable adapters.
    Adapters.IntAdapter.write(jsonWriter, customScalarAdapters, value.cd)
    jsonWriter.name("name")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.name)
    jsonWriter.name("type")
    Adapters.IntAdapter.write(jsonWriter, customScalarAdapters, value.type)
    jsonWriter.name("type_detail")
    Adapters.IntAdapter.write(jsonWriter, customScalarAdapters, value.typeDetail)
    jsonWriter.name("qr_flg")
    // The property keeps the snake-case spelling qr_flg, unlike the other properties, which are
    // camel case.
    Adapters.NullableBooleanAdapter.write(jsonWriter, customScalarAdapters, value.qr_flg)
    jsonWriter.name("qr_type")
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.qrType)
    jsonWriter.name("is_device_changing")
    Adapters.BooleanAdapter.write(jsonWriter, customScalarAdapters, value.isDeviceChanging)
    jsonWriter.name("company")
    // Nested objects are wrapped in NullableAdapter, so a null company, image_url or button is
    // accepted. expire_date and ticket_key have no such wrapper, which agrees with read treating
    // them as required.
    Adapters.NullableAdapter(Adapters.value(UserProfileAdapter2, false)).write(jsonWriter, customScalarAdapters, value.company)
    jsonWriter.name("use_type")
    // use_type and hold allow both a null list and null entries within it.
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(CodeNameAdapter, false)))).write(jsonWriter, customScalarAdapters, value.useType)
    jsonWriter.name("hold")
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(TicketKindAdapter, false)))).write(jsonWriter, customScalarAdapters, value.hold)
    jsonWriter.name("image_url")
    Adapters.NullableAdapter(Adapters.value(NormalThumbnailAdapter, false)).write(jsonWriter, customScalarAdapters, value.imageUrl)
    jsonWriter.name("expire_date")
    Adapters.value(SectionAdapter.ADAPTER_24, true).write(jsonWriter, customScalarAdapters, value.expireDate)
    jsonWriter.name("ticket_key")
    // ticket_key is a non-null list of non-null elements. purchase_details below allows a null
    // list but not null entries, and benefits_text allows both.
    Adapters.list(Adapters.value(VariantAdapter.adapter1, true)).write(jsonWriter, customScalarAdapters, value.ticketKey)
    jsonWriter.name("benefits_text")
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_22, true)))).write(jsonWriter, customScalarAdapters, value.benefitsText)
    jsonWriter.name("purchase_details")
    Adapters.NullableAdapter(Adapters.list(Adapters.value(SectionAdapter.ADAPTER_27, true))).write(jsonWriter, customScalarAdapters, value.purchaseDetails)
    jsonWriter.name("usage_button")
    Adapters.NullableAdapter(Adapters.value(TextAdapter2, false)).write(jsonWriter, customScalarAdapters, value.usageButton)
    jsonWriter.name("ticket_detail_button")
    Adapters.NullableAdapter(Adapters.value(TextAdapter7, false)).write(jsonWriter, customScalarAdapters, value.ticketDetailButton)
    jsonWriter.name("purchase_detail_button")
    Adapters.NullableAdapter(Adapters.value(TextOnlyAdapter, false)).write(jsonWriter, customScalarAdapters, value.purchaseDetailButton)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsingTicketList {
    // The code is held in ticketCd and the QR flag in qrFlag, then passed to the cd and qr_flg
    // properties, so these local names differ from the keys.
    var ticketCd: Int? = null
    var name: String? = null
    var type: Int? = null
    var typeDetail: Int? = null
    var qrFlag: Boolean? = null
    var qrType: Int? = null
    var isDeviceChanging: Boolean? = null
    var company: Company11? = null
    var useType: List<UseTypeEntry?>? = null
    var hold: List<TicketHold?>? = null
    var imageUrl: ImageUrl7? = null
    var expireDate: ExpireDate1? = null
    // These three lists have elements typed Any here, so each element is whatever the section or
    // variant adapter that reads it returns.
    var ticketKey: List<Any>? = null
    var benefitsText: List<Any?>? = null
    var purchaseDetails: List<Any>? = null
    var usageButton: UsageButton2? = null
    var ticketDetailButton: TicketDetailButton? = null
    var purchaseDetailButton: PurchaseDetailButton1? = null
    while (true) {
      // Each recognised key returns its index in fieldNames. Any other result breaks out, and a
      // repeated key overwrites the earlier value.
      when (jsonReader.selectName(fieldNames)) {
        0 -> ticketCd = Adapters.IntAdapter.read(jsonReader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        2 -> type = Adapters.IntAdapter.read(jsonReader, customScalarAdapters)
        3 -> typeDetail = Adapters.IntAdapter.read(jsonReader, customScalarAdapters)
        4 -> qrFlag = Adapters.NullableBooleanAdapter.read(jsonReader, customScalarAdapters)
        5 -> qrType = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        6 -> isDeviceChanging = Adapters.BooleanAdapter.read(jsonReader, customScalarAdapters)
        7 -> company = Adapters.NullableAdapter(Adapters.value(UserProfileAdapter2, false)).read(jsonReader, customScalarAdapters)
        8 -> useType = Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(CodeNameAdapter, false)))).read(jsonReader, customScalarAdapters)
        9 -> hold = Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(TicketKindAdapter, false)))).read(jsonReader, customScalarAdapters)
        10 -> imageUrl = Adapters.NullableAdapter(Adapters.value(NormalThumbnailAdapter, false)).read(jsonReader, customScalarAdapters)
        11 -> expireDate = Adapters.value(SectionAdapter.ADAPTER_24, true).read(jsonReader, customScalarAdapters) as ExpireDate1
        12 -> ticketKey = Adapters.list(Adapters.value(VariantAdapter.adapter1, true)).read(jsonReader, customScalarAdapters)
        13 -> benefitsText = Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(SectionAdapter.ADAPTER_22, true)))).read(jsonReader, customScalarAdapters)
        14 -> purchaseDetails = Adapters.NullableAdapter(Adapters.list(Adapters.value(SectionAdapter.ADAPTER_27, true))).read(jsonReader, customScalarAdapters)
        15 -> usageButton = Adapters.NullableAdapter(Adapters.value(TextAdapter2, false)).read(jsonReader, customScalarAdapters)
        16 -> ticketDetailButton = Adapters.NullableAdapter(Adapters.value(TextAdapter7, false)).read(jsonReader, customScalarAdapters)
        17 -> purchaseDetailButton = Adapters.NullableAdapter(Adapters.value(TextOnlyAdapter, false)).read(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields fall back to missingField, which throws and names the JSON key. For example,
    // an object lacking ticket_key fails even if all other keys are present, while a missing name,
    // company or button simply leaves that property null.
    return UsingTicketList(
      cd = ticketCd ?: missingField(jsonReader, "cd"),
      name = name,
      type = type ?: missingField(jsonReader, "type"),
      typeDetail = typeDetail ?: missingField(jsonReader, "type_detail"),
      qr_flg = qrFlag,
      qrType = qrType,
      isDeviceChanging = isDeviceChanging ?: missingField(jsonReader, "is_device_changing"),
      company = company,
      useType = useType,
      hold = hold,
      imageUrl = imageUrl,
      expireDate = expireDate ?: missingField(jsonReader, "expire_date"),
      ticketKey = ticketKey ?: missingField(jsonReader, "ticket_key"),
      benefitsText = benefitsText,
      purchaseDetails = purchaseDetails,
      usageButton = usageButton,
      ticketDetailButton = ticketDetailButton,
      purchaseDetailButton = purchaseDetailButton
    )
  }
}
