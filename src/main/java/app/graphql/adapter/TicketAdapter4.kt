/*
 * Converts ChangeDeviceGaldeBexPurchasedList2 to and from a JSON object of twelve keys. read walks
 * the keys in any order, routes each to a string, list or nested-object adapter by its index in
 * RESPONSE_NAMES, then builds the model, throwing through missingField for any required key that
 * never appeared. write emits every key in list order and passes the optional fields to nullable
 * wrappers. Several Kotlin properties are spelled differently from their keys, so RESPONSE_NAMES,
 * the missingField calls and the writer.name calls each hold the JSON spelling and must agree.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ChangeDeviceGaldeBexPurchasedList2
import app.ticket9.PurchaseDetailButton2
import app.ticket9.UsageButton2
import app.bff.param.Adapters.list
import app.bff.param.Adapters.nullable
import app.bff.param.Adapters.obj
import app.bff.param.stringAdapter
import com.apollographql.apollo3.api.missingField
import app.ticket9.PurchaseDetail3

/**
 * Reads and writes ChangeDeviceGaldeBexPurchasedList2. The first nine keys are required.
 * usage_button, purchase_details and purchase_detail_button may be absent and then stay null.
 */
object TicketAdapter4 : Adapter<ChangeDeviceGaldeBexPurchasedList2> {
    /**
     * The case numbers in read follow this order: ticket_key is 0, image_url is 8 and
     * purchase_detail_button is 11.
     */
    private val RESPONSE_NAMES = listOf(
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

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeDeviceGaldeBexPurchasedList2 {
        var ticketKey: List<Any>? = null
        var applicationId: String? = null
        // These two locals are filled from the keys commuter_pass_cd and commuter_pass_name, at
        // cases 2 and 3.
        var galdeBexCd: String? = null
        var galdeBexName: String? = null
        var passengerType: String? = null
        var usagePurpose: String? = null
        var validPeriod: String? = null
        var validAt: String? = null
        var imageUrl: String? = null
        var usageButton: UsageButton2? = null
        var purchaseDetails: List<PurchaseDetail3>? = null
        var purchaseDetailButton: PurchaseDetailButton2? = null

        @Suppress("KotlinConstantConditions", "LiftReturnOrAssignment")
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This is the same list(obj(VariantAdapter.ADAPTER_1, true)) chain used in write.
                // Changing one side without the other makes read and write disagree.
                0 -> ticketKey =
                    list(obj(VariantAdapter.ADAPTER_1, true)).read(reader, customScalarAdapters)
                1 -> applicationId = stringAdapter.read(reader, customScalarAdapters)
                2 -> galdeBexCd = stringAdapter.read(reader, customScalarAdapters)
                3 -> galdeBexName = stringAdapter.read(reader, customScalarAdapters)
                4 -> passengerType = stringAdapter.read(reader, customScalarAdapters)
                5 -> usagePurpose = stringAdapter.read(reader, customScalarAdapters)
                6 -> validPeriod = stringAdapter.read(reader, customScalarAdapters)
                7 -> validAt = stringAdapter.read(reader, customScalarAdapters)
                8 -> imageUrl = stringAdapter.read(reader, customScalarAdapters)
                // From here on every adapter is wrapped in nullable, matching the three optional
                // properties. TextAdapter2 serves usage_button and TextAdapter serves
                // purchase_detail_button, since they produce different types, UsageButton2 and
                // PurchaseDetailButton2.
                9 -> usageButton =
                    nullable(obj(TextAdapter2)).read(reader, customScalarAdapters)
                // purchase_details may be null as a whole, but its element type PurchaseDetail3 is
                // non-null, so there is no inner nullable wrapper here.
                10 -> purchaseDetails =
                    nullable(list(obj(PurchaseAdapter))).read(reader, customScalarAdapters)
                11 -> purchaseDetailButton =
                    nullable(obj(TextAdapter)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are reported by their JSON key, not the Kotlin name, for example
        // "commuter_pass_cd" rather than galdeBexCd.
        return ChangeDeviceGaldeBexPurchasedList2(
            ticketKey = ticketKey ?: missingField(reader, "ticket_key"),
            applicationId = applicationId ?: missingField(reader, "application_id"),
            galdeBexCd = galdeBexCd ?: missingField(reader, "commuter_pass_cd"),
            galdeBexName = galdeBexName
                ?: missingField(reader, "commuter_pass_name"),
            passengerType = passengerType ?: missingField(reader, "passenger_type"),
            usagePurpose = usagePurpose ?: missingField(reader, "usage_purpose"),
            validPeriod = validPeriod ?: missingField(reader, "valid_period"),
            validAt = validAt ?: missingField(reader, "valid_at"),
            imageUrl = imageUrl ?: missingField(reader, "image_url"),
            usageButton = usageButton,
            purchaseDetails = purchaseDetails,
            purchaseDetailButton = purchaseDetailButton,
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDeviceGaldeBexPurchasedList2
    ) {
        // write names every key unconditionally, including the three optional ones, so a null
        // optional property still produces its key.
        writer.name("ticket_key")
        list(obj(VariantAdapter.ADAPTER_1, true)).writeList(
            writer,
            customScalarAdapters,
            value.ticketKey
        )
        writer.name("application_id")
        stringAdapter.write(writer, customScalarAdapters, value.applicationId)
        writer.name("commuter_pass_cd")
        stringAdapter.write(writer, customScalarAdapters, value.galdeBexCd)
        writer.name("commuter_pass_name")
        stringAdapter.write(writer, customScalarAdapters, value.galdeBexName)
        writer.name("passenger_type")
        stringAdapter.write(writer, customScalarAdapters, value.passengerType)
        writer.name("usage_purpose")
        stringAdapter.write(writer, customScalarAdapters, value.usagePurpose)
        writer.name("valid_period")
        stringAdapter.write(writer, customScalarAdapters, value.validPeriod)
        writer.name("valid_at")
        stringAdapter.write(writer, customScalarAdapters, value.validAt)
        writer.name("image_url")
        stringAdapter.write(writer, customScalarAdapters, value.imageUrl)
        writer.name("usage_button")
        nullable(obj(TextAdapter2)).write(writer, customScalarAdapters, value.usageButton)
        writer.name("purchase_details")
        // This matches the nullable(list(obj(PurchaseAdapter))) chain in read's case 10.
        nullable(list(obj(PurchaseAdapter))).write(
            writer,
            customScalarAdapters,
            value.purchaseDetails
        )

        writer.name("purchase_detail_button")
        nullable(obj(TextAdapter)).write(
            writer,
            customScalarAdapters,
            value.purchaseDetailButton
        )
    }
}
