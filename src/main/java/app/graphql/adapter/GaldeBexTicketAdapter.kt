/*
 * Maps a ticket record, whose keys include commuter_pass_cd and purchase_details, between its
 * snake_case wire form and ChangeDeviceGaldeBexPurchasedList. H writes the twelve keys in a fixed
 * sequence. w fills twelve nullable locals as keys arrive, then builds the object after the loop
 * ends. Nested parts go through SaleUsageLinkAdapter4, TextOnlyAdapter2, PurchaseHistoryAdapter
 * and TextAdapter4, each inside the same wrapper chain on both paths.
 */
package app.graphql.adapter

import app.ticket9.ChangeDeviceGaldeBexPurchasedList
import app.ticket9.PurchaseDetailButton
import app.ticket9.TicketKey
import app.ticket9.UsageButton
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.PurchaseDetail2

/**
 * Twelve keys. The first nine fall back to missingField when absent, while usage_button,
 * purchase_details and purchase_detail_button stay null.
 */
object GaldeBexTicketAdapter : a_2<ChangeDeviceGaldeBexPurchasedList> {
    /**
     * Two properties are renamed on the wire: galdeBexCd and galdeBexName go out as
     * commuter_pass_cd and commuter_pass_name. A search by property name will not find these keys
     * in fieldNames.
     */
    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDeviceGaldeBexPurchasedList
    ) {
        writer.P0("ticket_key")
        c_2.a(c_2.c(SaleUsageLinkAdapter4, false)).X(writer, customScalarAdapters, value.ticketKey)
        writer.P0("application_id")
        c_2.a.H(writer, customScalarAdapters, value.applicationId)
        writer.P0("commuter_pass_cd")
        c_2.a.H(writer, customScalarAdapters, value.galdeBexCd)
        writer.P0("commuter_pass_name")
        c_2.a.H(writer, customScalarAdapters, value.galdeBexName)
        writer.P0("passenger_type")
        c_2.a.H(writer, customScalarAdapters, value.passengerType)
        writer.P0("usage_purpose")
        c_2.a.H(writer, customScalarAdapters, value.usagePurpose)
        writer.P0("valid_period")
        c_2.a.H(writer, customScalarAdapters, value.validPeriod)
        writer.P0("valid_at")
        c_2.a.H(writer, customScalarAdapters, value.validAt)
        writer.P0("image_url")
        c_2.a.H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("usage_button")
        // The three trailing values are the nullable ones, and their chains carry an extra c_2.b
        // layer that the first nine lack. Keep that layer in step with the read branches at
        // indexes 9 to 11.
        c_2.b(c_2.c(TextOnlyAdapter2, false)).H(writer, customScalarAdapters, value.usageButton)
        writer.P0("purchase_details")
        // purchase_details nests PurchaseHistoryAdapter inside two further layers, matching the
        // List<PurchaseDetail2>? slot filled at index 10 in w.
        c_2.b(c_2.a(c_2.c(PurchaseHistoryAdapter, false))).H(writer, customScalarAdapters, value.purchaseDetails)
        writer.P0("purchase_detail_button")
        c_2.b(c_2.c(TextAdapter4, false)).H(writer, customScalarAdapters, value.purchaseDetailButton)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDeviceGaldeBexPurchasedList {
        // Every slot starts as null so that w can tell a key that never arrived from one that did.
        // The required slots are resolved only after the loop.
        var ticketKey: List<TicketKey>? = null
        var applicationId: String? = null
        var galdeBexCd: String? = null
        var galdeBexName: String? = null
        var passengerType: String? = null
        var usagePurpose: String? = null
        var validPeriod: String? = null
        var validAt: String? = null
        var imageUrl: String? = null
        var usageButton: UsageButton? = null
        var purchaseDetails: List<PurchaseDetail2>? = null
        var purchaseDetailButton: PurchaseDetailButton? = null

        while (true) {
            // Branch numbers are positions in fieldNames, so index 2 ("commuter_pass_cd") stores
            // into galdeBexCd and index 11 stores into purchaseDetailButton. Inserting a name
            // anywhere but the end of that list shifts every later branch. A key seen twice keeps
            // its last value.
            when (reader.G0(fieldNames)) {
                0 -> ticketKey = c_2.a(c_2.c(SaleUsageLinkAdapter4, false)).w(reader, customScalarAdapters)
                1 -> applicationId = c_2.a.w(reader, customScalarAdapters)
                2 -> galdeBexCd = c_2.a.w(reader, customScalarAdapters)
                3 -> galdeBexName = c_2.a.w(reader, customScalarAdapters)
                4 -> passengerType = c_2.a.w(reader, customScalarAdapters)
                5 -> usagePurpose = c_2.a.w(reader, customScalarAdapters)
                6 -> validPeriod = c_2.a.w(reader, customScalarAdapters)
                7 -> validAt = c_2.a.w(reader, customScalarAdapters)
                8 -> imageUrl = c_2.a.w(reader, customScalarAdapters)
                9 -> usageButton = c_2.b(c_2.c(TextOnlyAdapter2, false)).w(reader, customScalarAdapters)
                10 -> purchaseDetails =
                    c_2.b(c_2.a(c_2.c(PurchaseHistoryAdapter, false))).w(reader, customScalarAdapters)
                11 -> purchaseDetailButton =
                    c_2.b(c_2.c(TextAdapter4, false)).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each fallback names the wire key, not the Kotlin property; for example,
        // "commuter_pass_cd" is passed for galdeBexCd.
        return ChangeDeviceGaldeBexPurchasedList(
            ticketKey = ticketKey ?: missingField(reader, "ticket_key"),
            applicationId = applicationId ?: missingField(reader, "application_id"),
            galdeBexCd = galdeBexCd ?: missingField(reader, "commuter_pass_cd"),
            galdeBexName = galdeBexName ?: missingField(reader, "commuter_pass_name"),
            passengerType = passengerType ?: missingField(reader, "passenger_type"),
            usagePurpose = usagePurpose ?: missingField(reader, "usage_purpose"),
            validPeriod = validPeriod ?: missingField(reader, "valid_period"),
            validAt = validAt ?: missingField(reader, "valid_at"),
            imageUrl = imageUrl ?: missingField(reader, "image_url"),
            usageButton = usageButton,
            purchaseDetails = purchaseDetails,
            purchaseDetailButton = purchaseDetailButton
        )
    }

    /**
     * The trailing comma is allowed in Kotlin and adds no entry. The list has exactly twelve
     * names, one for each branch of the when in w.
     */
    val fieldNames = listOf(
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
    )
}
