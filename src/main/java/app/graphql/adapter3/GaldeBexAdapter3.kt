/*
 * Serializes a GaldeBexUsage as a flat run of snake_case JSON fields and parses it back. fromJson
 * first collects values into nullable locals in whatever order the keys arrive. It then checks
 * each local in RESPONSE_KEYS order, so the first absent key in that order is the one reported.
 * The ticket_key list and the expire_date object are delegated to VariantAdapter.adapter3 and
 * SectionAdapter.ADAPTER_26, each wrapped with obj(true).
 */
package app.graphql.adapter3

import app.ticket2.GaldeBexUsage
import app.ticket2.ExpireDate
import app.bff.param.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Maps GaldeBexUsage to and from a JSON object whose twelve fields are all required. Only the
 * fields are handled here; the enclosing braces come from whoever wraps this adapter with obj().
 */
object GaldeBexAdapter3 : Adapter<GaldeBexUsage> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexUsage) {
    writer.name("ticket_key")
    // Neither the list nor its elements are wrapped in nullable(), so ticketKey must be a list
    // with no null entries, and JSON null is not accepted for it.
    VariantAdapter.adapter3.obj(true).list().toJson(writer, customScalarAdapters, value.ticketKey)
    writer.name("commuter_pass_cd")
    StringAdapter.toJson(writer, customScalarAdapters, value.commuter_pass_cd)
    writer.name("application_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.applicationId)
    writer.name("commuter_pass_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.commuter_pass_name)
    writer.name("passenger_type")
    StringAdapter.toJson(writer, customScalarAdapters, value.passengerType)
    writer.name("usage_purpose")
    StringAdapter.toJson(writer, customScalarAdapters, value.usagePurpose)
    writer.name("discount")
    StringAdapter.toJson(writer, customScalarAdapters, value.discount)
    writer.name("valid_period")
    StringAdapter.toJson(writer, customScalarAdapters, value.validPeriod)
    writer.name("image_url")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    writer.name("expire_date")
    // obj(true) turns on buffering in the object wrapper, so the nested expire_date value is held
    // in memory as a whole before it is read or written.
    SectionAdapter.ADAPTER_26.obj(true).toJson(writer, customScalarAdapters, value.expireDate)
    writer.name("is_renewable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRenewable)
    writer.name("is_device_changing")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceChanging)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexUsage {
    var ticketKey: List<Any>? = null
    // These two locals hold the "commuter_pass_cd" and "commuter_pass_name" values despite their
    // names; the constructor below stores them under the snake_case properties commuter_pass_cd
    // and commuter_pass_name.
    var galdeBexCd: String? = null
    var applicationId: String? = null
    var galdeBexName: String? = null
    var passengerType: String? = null
    var usagePurpose: String? = null
    var discount: String? = null
    var validPeriod: String? = null
    var imageUrl: String? = null
    var expireDate: ExpireDate? = null
    var isRenewable: Boolean? = null
    var isDeviceChanging: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Branch numbers follow RESPONSE_KEYS positions; "expire_date", for example, is position
        // 9. Unknown keys are skipped, and the -1 at the object's end leaves the loop.
        0 -> ticketKey = VariantAdapter.adapter3.obj(true).list().fromJson(reader, customScalarAdapters)
        1 -> galdeBexCd = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> applicationId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> galdeBexName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> passengerType = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> usagePurpose = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> discount = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> validPeriod = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        // The cast turns a result of any other type into a ClassCastException right here, before
        // the required-field checks below run.
        9 -> expireDate = SectionAdapter.ADAPTER_26.obj(true).fromJson(reader, customScalarAdapters) as ExpireDate
        10 -> isRenewable = BooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> isDeviceChanging = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each missingField call throws and names the JSON key, not the local. Since it returns
    // Nothing, every local is smart-cast to non-null by the time the constructor runs.
    if (ticketKey == null) {
      missingField(reader, "ticket_key")
    }
    if (galdeBexCd == null) {
      missingField(reader, "commuter_pass_cd")
    }
    if (applicationId == null) {
      missingField(reader, "application_id")
    }
    if (galdeBexName == null) {
      missingField(reader, "commuter_pass_name")
    }
    if (passengerType == null) {
      missingField(reader, "passenger_type")
    }
    if (usagePurpose == null) {
      missingField(reader, "usage_purpose")
    }
    if (discount == null) {
      missingField(reader, "discount")
    }
    if (validPeriod == null) {
      missingField(reader, "valid_period")
    }
    if (imageUrl == null) {
      missingField(reader, "image_url")
    }
    if (expireDate == null) {
      missingField(reader, "expire_date")
    }
    if (isRenewable == null) {
      missingField(reader, "is_renewable")
    }
    if (isDeviceChanging == null) {
      missingField(reader, "is_device_changing")
    }
    return GaldeBexUsage(
        ticketKey = ticketKey,
        commuter_pass_cd = galdeBexCd,
        applicationId = applicationId,
        commuter_pass_name = galdeBexName,
        passengerType = passengerType,
        usagePurpose = usagePurpose,
        discount = discount,
        validPeriod = validPeriod,
        imageUrl = imageUrl,
        expireDate = expireDate,
        isRenewable = isRenewable,
        isDeviceChanging = isDeviceChanging
    )
  }

  /**
   * This list must stay in the same order as both toJson's writes and fromJson's branch numbers,
   * which is what lets index 11 mean "is_device_changing" everywhere.
   */
  val RESPONSE_KEYS = listOf(
      "ticket_key",
      "commuter_pass_cd",
      "application_id",
      "commuter_pass_name",
      "passenger_type",
      "usage_purpose",
      "discount",
      "valid_period",
      "image_url",
      "expire_date",
      "is_renewable",
      "is_device_changing"
  )
}
