/*
 * Maps GaldeBexUsage to and from a JSON object of eleven snake_case fields, some named unlike
 * their properties (commuter_pass_cd holds galdeBexCd, commuter_pass_name holds galdeBexName). H
 * goes through the fields in keys order, passing each name to writer.P0 before its value. w loops
 * over whatever fields arrive, stores each by its index into keys, and then builds the object with
 * every field required. ticket_key is a list of TicketKey12 whose items go through
 * SaleUsageLinkAdapter2, and expire_date goes through DateFormatAdapter, while the rest use c_2
 * members directly.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexUsage
import app.ticket9.ExpireDate
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.TicketKey12

/**
 * Converts GaldeBexUsage to and from its field names. H and w use the same adapter chain for
 * each field, so a change on one side must be made on the other.
 */
object GaldeBexTicketAdapter2 : a_2<GaldeBexUsage> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf(
      "ticket_key", "commuter_pass_cd", "application_id", "commuter_pass_name",
      "passenger_type", "usage_purpose", "discount", "valid_period", "image_url",
      "expire_date", "is_renewable")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexUsage) {
    writer.P0("ticket_key")
    // The value is a List<TicketKey12>, so SaleUsageLinkAdapter2 sits inside c_2.a here, the same
    // nesting w builds at index 0.
    c_2.a(c_2.c(SaleUsageLinkAdapter2, false)).X(writer, customScalarAdapters, value.ticketKey)
    writer.P0("commuter_pass_cd")
    c_2.a.H(writer, customScalarAdapters, value.galdeBexCd)
    writer.P0("application_id")
    c_2.a.H(writer, customScalarAdapters, value.applicationId)
    writer.P0("commuter_pass_name")
    c_2.a.H(writer, customScalarAdapters, value.galdeBexName)
    writer.P0("passenger_type")
    c_2.a.H(writer, customScalarAdapters, value.passengerType)
    writer.P0("usage_purpose")
    c_2.a.H(writer, customScalarAdapters, value.usagePurpose)
    writer.P0("discount")
    c_2.a.H(writer, customScalarAdapters, value.discount)
    writer.P0("valid_period")
    c_2.a.H(writer, customScalarAdapters, value.validPeriod)
    writer.P0("image_url")
    c_2.a.H(writer, customScalarAdapters, value.imageUrl)
    writer.P0("expire_date")
    // expire_date is the only ExpireDate field and is delegated to DateFormatAdapter, and w uses
    // the same c_2.c(..., false) wrapper at index 9.
    c_2.c(DateFormatAdapter, false).H(writer, customScalarAdapters, value.expireDate)
    writer.P0("is_renewable")
    // is_renewable is the only Boolean field and the only one passed through c_2.d, on this side
    // and at index 10 in w.
    c_2.d.H(writer, customScalarAdapters, value.isRenewable)
  }

  /**
   * Each local starts null and is set only when its key is read, so keys may arrive in any order,
   * and a repeated key overwrites the earlier value.
   */
  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexUsage {
    var ticketKey: List<TicketKey12>? = null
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
    while (true) {
      // Branch numbers are positions in keys: 0 is ticket_key, 9 is expire_date and 10 is
      // is_renewable. Reordering or inserting into keys without renumbering these branches sends
      // values into the wrong locals.
      when (reader.G0(keys)) {
        0 -> ticketKey = c_2.a(c_2.c(SaleUsageLinkAdapter2,
            false)).w(reader, customScalarAdapters)
        1 -> galdeBexCd = c_2.a.w(reader, customScalarAdapters)
        2 -> applicationId = c_2.a.w(reader, customScalarAdapters)
        3 -> galdeBexName = c_2.a.w(reader, customScalarAdapters)
        4 -> passengerType = c_2.a.w(reader, customScalarAdapters)
        5 -> usagePurpose = c_2.a.w(reader, customScalarAdapters)
        6 -> discount = c_2.a.w(reader, customScalarAdapters)
        7 -> validPeriod = c_2.a.w(reader, customScalarAdapters)
        8 -> imageUrl = c_2.a.w(reader, customScalarAdapters)
        9 -> expireDate = c_2.c(DateFormatAdapter,
            false).w(reader, customScalarAdapters)
        10 -> isRenewable = c_2.d.w(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the eleven fields has a fallback. One never seen stays null and is replaced by
    // missingField(reader, name) with its own field name.
    return GaldeBexUsage(
        ticketKey = ticketKey ?: missingField(reader, "ticket_key"),
        galdeBexCd = galdeBexCd ?: missingField(reader, "commuter_pass_cd"),
        applicationId = applicationId ?: missingField(reader, "application_id"),
        galdeBexName = galdeBexName ?: missingField(reader, "commuter_pass_name"),
        passengerType = passengerType ?: missingField(reader, "passenger_type"),
        usagePurpose = usagePurpose ?: missingField(reader, "usage_purpose"),
        discount = discount ?: missingField(reader, "discount"),
        validPeriod = validPeriod ?: missingField(reader, "valid_period"),
        imageUrl = imageUrl ?: missingField(reader, "image_url"),
        expireDate = expireDate ?: missingField(reader, "expire_date"),
        isRenewable = isRenewable ?: missingField(reader, "is_renewable"),)
  }
}
