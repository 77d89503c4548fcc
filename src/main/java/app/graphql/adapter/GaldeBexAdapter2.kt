/*
 * Converts a ChangeDeviceGaldeBexUsagesList to and from a flat JSON object of eleven keys. The
 * keys are listed once in RESPONSE_NAMES for reading and spelled out again in write. write emits
 * each key and then its value in a fixed order. read collects values into local nullables in
 * whatever order the keys arrive, and builds the object only after every one of them has been
 * filled. ticket_key goes through VariantAdapter.ADAPTER_0 and expire_date through
 * DateFormatAdapter3; every other field uses a plain string or boolean adapter.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ChangeDeviceGaldeBexUsagesList
import app.ticket9.ExpireDate4
import com.apollographql.apollo3.api.missingField

internal object GaldeBexAdapter2 : Adapter<ChangeDeviceGaldeBexUsagesList> {
    /**
     * Positions in this list are the numbers matched in read's when branches, so reordering or
     * inserting a key here means renumbering those branches too; for example, "expire_date" at
     * index 9 feeds expireDate.
     */
    private val RESPONSE_NAMES = listOf(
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
    )

    /**
     * Emits only name/value pairs and opens or closes no object itself. For three fields the JSON
     * key differs from the Kotlin property: commuter_pass_cd takes galdeBexCd, commuter_pass_name
     * takes galdeBexName, and is_renewable takes isRenewable.
     */
    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDeviceGaldeBexUsagesList,
    ) {
        writer.name("ticket_key")
        // The list must not be null. Each element goes through VariantAdapter.ADAPTER_0 (TicketKey6).
        Adapters.list(Adapters.optional(VariantAdapter.ADAPTER_0, true))
            .writeNonNull(writer, customScalarAdapters, value.ticketKey)

        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.galdeBexCd)

        writer.name("application_id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.applicationId)

        writer.name("commuter_pass_name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.galdeBexName)

        writer.name("passenger_type")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.passengerType)

        writer.name("usage_purpose")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.usagePurpose)

        writer.name("discount")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.discount)

        writer.name("valid_period")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.validPeriod)

        writer.name("image_url")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.imageUrl)

        writer.name("expire_date")
        // expireDate goes through Adapters.optional wrapping DateFormatAdapter3 rather than
        // through a plain scalar adapter, and read uses the same wrapping, so the two sides must
        // change together.
        Adapters.optional(DateFormatAdapter3).write(writer, customScalarAdapters, value.expireDate)

        writer.name("is_renewable")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.isRenewable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeDeviceGaldeBexUsagesList {
        var ticketKey: List<Any>? = null
        var galdeBexCd: String? = null
        var applicationId: String? = null
        var galdeBexName: String? = null
        var passengerType: String? = null
        var usagePurpose: String? = null
        var discount: String? = null
        var validPeriod: String? = null
        var imageUrl: String? = null
        var expireDate: ExpireDate4? = null
        var renewable: Boolean? = null

        // Each pass asks the reader for the next key it recognises from RESPONSE_NAMES and stores
        // that key's value under its index; any other result ends the loop. A key seen twice keeps
        // the later value, because each branch simply reassigns its variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses the same adapter chain as the write side, so a written ticket_key list
                // reads back into the same List<Any> shape.
                0 -> ticketKey = Adapters.list(Adapters.optional(VariantAdapter.ADAPTER_0, true))
                    .read(reader, customScalarAdapters)
                1 -> galdeBexCd = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> applicationId = Adapters.stringAdapter.read(reader, customScalarAdapters)
                3 -> galdeBexName = Adapters.stringAdapter.read(reader, customScalarAdapters)
                4 -> passengerType = Adapters.stringAdapter.read(reader, customScalarAdapters)
                5 -> usagePurpose = Adapters.stringAdapter.read(reader, customScalarAdapters)
                6 -> discount = Adapters.stringAdapter.read(reader, customScalarAdapters)
                7 -> validPeriod = Adapters.stringAdapter.read(reader, customScalarAdapters)
                8 -> imageUrl = Adapters.stringAdapter.read(reader, customScalarAdapters)
                9 -> expireDate = Adapters.optional(DateFormatAdapter3)
                    .read(reader, customScalarAdapters)
                10 -> renewable = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // All eleven values are required. One that is still null here because its key never
        // arrived stops construction through missingField, which is given that JSON key. For
        // example, a payload without "is_renewable" fails on that name instead of yielding an
        // object with renewable unset.
        return ChangeDeviceGaldeBexUsagesList(
            checkNotNull(ticketKey) { missingField(reader, "ticket_key") },
            checkNotNull(galdeBexCd) { missingField(reader, "commuter_pass_cd") },
            checkNotNull(applicationId) { missingField(reader, "application_id") },
            checkNotNull(galdeBexName) { missingField(reader, "commuter_pass_name") },
            checkNotNull(passengerType) { missingField(reader, "passenger_type") },
            checkNotNull(usagePurpose) { missingField(reader, "usage_purpose") },
            checkNotNull(discount) { missingField(reader, "discount") },
            checkNotNull(validPeriod) { missingField(reader, "valid_period") },
            checkNotNull(imageUrl) { missingField(reader, "image_url") },
            checkNotNull(expireDate) { missingField(reader, "expire_date") },
            checkNotNull(renewable) { missingField(reader, "is_renewable") },
        )
    }
}
