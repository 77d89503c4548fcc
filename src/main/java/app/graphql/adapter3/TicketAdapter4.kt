/*
 * Maps GaldeBexPurchased to and from a snake_case JSON object that holds a ticket_key list of
 * elements handled by VariantAdapter.adapter0 and eight required strings. It also holds optional
 * button objects from TextAdapter3 and TextAdapter5, an optional purchase_details list handled by
 * SectionAdapter.ADAPTER_29, and a required is_device_changing flag. read collects each value into
 * a local as its name appears, in any order. It builds the object once no further matching name
 * arrives, and it checks the required fields with missingField.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.GaldeBexPurchased
import app.ticket2.PurchaseDetailButton2
import app.ticket2.TicketKey
import app.ticket2.UsageButton

object TicketAdapter4 : Adapter<GaldeBexPurchased> {
  /**
   * Each key's index is the when branch that reads it, from 0 for ticket_key to 12 for
   * is_device_changing, so both lists must stay in the same order.
   */
  val responseKeys = listOf(
    "ticket_key",
    "application_id",
    "commuter_pass_cd",
    "commuter_pass_name",
    "passenger_type",
    "usage_purpose",
    "valid_period",
    "valid_at",
    "image_url",
    "usage_button",
    "purchase_details",
    "purchase_detail_button",
    "is_device_changing",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexPurchased) {
    writer.name("ticket_key")
    // ticket_key elements use VariantAdapter.adapter0 with the true flag, and read uses the same
    // adapter and flag, so they must change together.
    Adapters.list(Adapters.obj(VariantAdapter.adapter0, true)).writeNonNull(writer, customScalarAdapters,
        value.ticketKey)
    writer.name("application_id")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.applicationId)
    writer.name("commuter_pass_cd")
    // The properties commuter_pass_cd and commuter_pass_name keep the JSON spelling, while read
    // stores the same values in locals named galdeBexCd and galdeBexName.
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_cd)
    writer.name("commuter_pass_name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_name)
    writer.name("passenger_type")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.passengerType)
    writer.name("usage_purpose")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.usagePurpose)
    writer.name("valid_period")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.validPeriod)
    writer.name("valid_at")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.validAt)
    writer.name("image_url")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.imageUrl)
    writer.name("usage_button")
    // usage_button, purchase_details and purchase_detail_button are the only values passed through
    // nullable, and read applies no missingField check to them.
    Adapters.nullable(Adapters.obj(TextAdapter3)).write(writer, customScalarAdapters, value.usageButton)
    writer.name("purchase_details")
    // The true flag given to obj with SectionAdapter.ADAPTER_29 appears in read as well and must
    // stay the same on both sides, as it must for ticket_key.
    Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter.ADAPTER_29, true))).write(writer, customScalarAdapters,
        value.purchaseDetails)
    writer.name("purchase_detail_button")
    Adapters.nullable(Adapters.obj(TextAdapter5)).write(writer, customScalarAdapters,
        value.purchaseDetailButton)
    writer.name("is_device_changing")
    Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, value.isDeviceChanging)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexPurchased {
    // ticketKey and purchaseDetails are declared as List<Any>?, and only ticketKey must be
    // non-null by the time the object is built.
    var ticketKey: List<Any>? = null
    var applicationId: String? = null
    var galdeBexCd: String? = null
    var galdeBexName: String? = null
    var passengerType: String? = null
    var usagePurpose: String? = null
    var validPeriod: String? = null
    var validAt: String? = null
    var imageUrl: String? = null
    var usageButton: UsageButton? = null
    var purchaseDetails: List<Any>? = null
    var purchaseDetailButton: PurchaseDetailButton2? = null
    var isDeviceChanging: Boolean? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        // A repeated name replaces the earlier value, so only the last occurrence of each key is
        // kept.
        0 -> ticketKey = Adapters.list(Adapters.obj(VariantAdapter.adapter0, true)).read(reader, customScalarAdapters)
        1 -> applicationId = Adapters.stringAdapter.read(reader, customScalarAdapters)
        // commuter_pass_cd is stored in galdeBexCd and commuter_pass_name in galdeBexName, and the
        // constructor below maps them back to the snake_case properties.
        2 -> galdeBexCd = Adapters.stringAdapter.read(reader, customScalarAdapters)
        3 -> galdeBexName = Adapters.stringAdapter.read(reader, customScalarAdapters)
        4 -> passengerType = Adapters.stringAdapter.read(reader, customScalarAdapters)
        5 -> usagePurpose = Adapters.stringAdapter.read(reader, customScalarAdapters)
        6 -> validPeriod = Adapters.stringAdapter.read(reader, customScalarAdapters)
        7 -> validAt = Adapters.stringAdapter.read(reader, customScalarAdapters)
        8 -> imageUrl = Adapters.stringAdapter.read(reader, customScalarAdapters)
        9 -> usageButton = Adapters.nullable(Adapters.obj(TextAdapter3)).read(reader, customScalarAdapters)
        10 -> purchaseDetails = Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter.ADAPTER_29, true))).read(reader,
            customScalarAdapters)
        11 -> purchaseDetailButton = Adapters.nullable(Adapters.obj(TextAdapter5)).read(reader,
            customScalarAdapters)
        // is_device_changing is read with the nullable boolean adapter yet required below, so a
        // JSON null here fails just as a missing key does.
        12 -> isDeviceChanging = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // ticket_key, the eight strings and is_device_changing go through missingField, which throws
    // and names the key, so an object lacking valid_at, for example, fails instead of building a
    // partial ticket. The two buttons and purchaseDetails stay null when they are absent.
    return GaldeBexPurchased(
      ticketKey = ticketKey ?: missingField(reader, "ticket_key"),
      applicationId = applicationId ?: missingField(reader, "application_id"),
      commuter_pass_cd = galdeBexCd ?: missingField(reader, "commuter_pass_cd"),
      commuter_pass_name = galdeBexName ?: missingField(reader, "commuter_pass_name"),
      passengerType = passengerType ?: missingField(reader, "passenger_type"),
      usagePurpose = usagePurpose ?: missingField(reader, "usage_purpose"),
      validPeriod = validPeriod ?: missingField(reader, "valid_period"),
      validAt = validAt ?: missingField(reader, "valid_at"),
      imageUrl = imageUrl ?: missingField(reader, "image_url"),
      usageButton = usageButton,
      purchaseDetails = purchaseDetails,
      purchaseDetailButton = purchaseDetailButton,
      isDeviceChanging = isDeviceChanging ?: missingField(reader, "is_device_changing"),
    )
  }
}
