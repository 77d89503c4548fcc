/*
 * Converts between an ApplicationDetail and a JSON object with nine keys, from ticket_cd to
 * purchase_deadline. w sends each key to a local and hands the four nested objects to
 * RejectionStatusAdapter, ItemsAdapter2, ItemsListAdapter and ItemsAdapter. It then checks every
 * key except notes with missingField, so notes is the only field that may come back null. H writes
 * the nine keys in RESPONSE_NAMES order with the same adapters w reads them with.
 */
package app.graphql.adapter

import app.ticket9.ApplicationDetail
import app.ticket9.CertificateInfo
import app.ticket9.GaldeBexInfo
import app.ticket9.ReviewStatus
import app.ticket9.UserInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketAdapter2 : a_2<ApplicationDetail> {
  /**
   * The JSON key commuter_pass_info feeds the galdeBexInfo field. The when branches in w and the
   * writes in H both follow this list's order.
   */
  val RESPONSE_NAMES = listOf("ticket_cd", "review_status", "commuter_pass_info", "user_info", "certificate_info", "image_url", "notes", "amount", "purchase_deadline")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationDetail {
    var ticketCd: Int? = null
    var reviewStatus: ReviewStatus? = null
    // Filled from the commuter_pass_info key, not from a key of its own name.
    var galdeBexInfo: GaldeBexInfo? = null
    var userInfo: UserInfo? = null
    var certificateInfo: CertificateInfo? = null
    var imageUrl: String? = null
    var notes: String? = null
    var amount: Int? = null
    var purchaseDeadline: String? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> ticketCd = c_2.b.w(reader, customScalarAdapters) as Int
        1 -> reviewStatus = c_2.c(RejectionStatusAdapter, false).w(reader, customScalarAdapters) as ReviewStatus
        2 -> galdeBexInfo = c_2.c(ItemsAdapter2, false).w(reader, customScalarAdapters) as GaldeBexInfo
        3 -> userInfo = c_2.c(ItemsListAdapter, false).w(reader, customScalarAdapters) as UserInfo
        4 -> certificateInfo = c_2.c(ItemsAdapter, false).w(reader, customScalarAdapters) as CertificateInfo
        5 -> imageUrl = c_2.a.w(reader, customScalarAdapters) as String
        // notes goes through c_2.f without a cast and has no missingField check below, so it stays
        // optional.
        6 -> notes = c_2.f.w(reader, customScalarAdapters)
        7 -> amount = c_2.b.w(reader, customScalarAdapters) as Int
        8 -> purchaseDeadline = c_2.a.w(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // missingField returns Nothing and throws, so the first absent key in this sequence stops
    // decoding and the later checks do not run.
    if (ticketCd == null) {
      missingField(reader, "ticket_cd")
    }

    if (reviewStatus == null) {
      missingField(reader, "review_status")
    }

    // The missing key is reported under its JSON name, commuter_pass_info, not under the field
    // name.
    if (galdeBexInfo == null) {
      missingField(reader, "commuter_pass_info")
    }

    if (userInfo == null) {
      missingField(reader, "user_info")
    }

    if (certificateInfo == null) {
      missingField(reader, "certificate_info")
    }

    if (imageUrl == null) {
      missingField(reader, "image_url")
    }

    if (amount == null) {
      missingField(reader, "amount")
    }

    if (purchaseDeadline == null) {
      missingField(reader, "purchase_deadline")
    }

    return ApplicationDetail(
      ticketCd = ticketCd,
      reviewStatus = reviewStatus,
      galdeBexInfo = galdeBexInfo,
      userInfo = userInfo,
      certificateInfo = certificateInfo,
      imageUrl = imageUrl,
      notes = notes,
      amount = amount,
      purchaseDeadline = purchaseDeadline
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationDetail) {
    writer.P0("ticket_cd")
    c_2.b.H(writer, customScalarAdapters, value.ticketCd)

    writer.P0("review_status")
    c_2.c(RejectionStatusAdapter, false).H(writer, customScalarAdapters, value.reviewStatus)

    // Written under commuter_pass_info so that w reads it back into galdeBexInfo.
    writer.P0("commuter_pass_info")
    c_2.c(ItemsAdapter2, false).H(writer, customScalarAdapters, value.galdeBexInfo)

    writer.P0("user_info")
    c_2.c(ItemsListAdapter, false).H(writer, customScalarAdapters, value.userInfo)

    writer.P0("certificate_info")
    c_2.c(ItemsAdapter, false).H(writer, customScalarAdapters, value.certificateInfo)

    writer.P0("image_url")
    c_2.a.H(writer, customScalarAdapters, value.imageUrl)

    writer.P0("notes")
    c_2.f.H(writer, customScalarAdapters, value.notes)

    writer.P0("amount")
    c_2.b.H(writer, customScalarAdapters, value.amount)

    writer.P0("purchase_deadline")
    c_2.a.H(writer, customScalarAdapters, value.purchaseDeadline)
  }
}
