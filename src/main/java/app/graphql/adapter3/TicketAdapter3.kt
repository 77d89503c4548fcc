/*
 * Converts a PurchasedReserveTicketList to and from the fields of one JSON object. write emits all
 * 19 keys in RESPONSE_FIELDS order. read collects the keys into local variables, checks that the
 * five required ones are present, then builds the value. Nested objects and lists go to other
 * adapters in this package, each wrapped in Adapters.nullable, list or obj to match the
 * nullability of that field. Neither method opens or closes the object itself, so callers wrap
 * this adapter in Adapters.obj, as TicketListResponseAdapter does.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableStartTime
import app.ticket2.Company1
import app.ticket2.ExpireDateInfo
import app.ticket2.ImageUrl1
import app.ticket2.PurchaseDetailButton
import app.ticket2.PurchasedReserveTicketList
import app.ticket2.TicketDetailButton1
import app.ticket2.UsageButton2
import app.ticket2.UsageButtonControl
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TicketHold
import app.ticket2.UseType1

object TicketAdapter3 : Adapter<PurchasedReserveTicketList> {
    /**
     * Position i in this list is the index selectName returns for that key and the branch number
     * in read, so inserting or reordering a key means renumbering every later branch. The entries
     * are the exact JSON keys, which differ from the Kotlin property names (type_detail versus
     * typeDetail).
     */
    val RESPONSE_FIELDS: List<String> = listOf("cd", "name", "type", "type_detail", "qr_flg", "qr_type", "company", "use_type", "hold", "image_url", "expire_date", "ticket_key", "benefits_text", "purchase_details", "usage_button", "usage_button_control", "ticket_detail_button", "purchase_detail_button", "available_start_time")

    /**
     * Always writes all 19 keys, null values included, so every output object has the same key
     * set. The wrapper chain on each line must stay identical to the one used for the same field
     * in read, or a written object will not read back.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchasedReserveTicketList) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.typeDetail)
        writer.name("qr_flg")
        Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, value.qrFlg)
        writer.name("qr_type")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.qrType)
        writer.name("company")
        // company is handled by UserNicknameAdapter. use_type and hold are nullable lists whose
        // elements may also be null, matching the List<X?>? locals in read.
        Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).write(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter4, false)))).write(writer, customScalarAdapters, value.useType)
        writer.name("hold")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter, false)))).write(writer, customScalarAdapters, value.hold)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ImageUrlsAdapter, false)).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("expire_date")
        // expire_date and ticket_key have no nullable wrapper, so both must be non-null when
        // written. The obj flag is true for these two and for benefits_text and purchase_details,
        // and false for every other object field.
        Adapters.obj(SectionAdapter.ADAPTER_25, true).write(writer, customScalarAdapters, value.expireDate)
        writer.name("ticket_key")
        Adapters.list(Adapters.obj(VariantAdapter.adapter2, true)).write(writer, customScalarAdapters, value.ticketKey)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_18, true)))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("purchase_details")
        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter.ADAPTER_28, true))).write(writer, customScalarAdapters, value.purchaseDetails)
        writer.name("usage_button")
        Adapters.nullable(Adapters.obj(TextAdapter2, false)).write(writer, customScalarAdapters, value.usageButton)
        writer.name("usage_button_control")
        Adapters.nullable(Adapters.obj(TextEnableAdapter2, false)).write(writer, customScalarAdapters, value.usageButtonControl)
        writer.name("ticket_detail_button")
        Adapters.nullable(Adapters.obj(TextAdapter6, false)).write(writer, customScalarAdapters, value.ticketDetailButton)
        writer.name("purchase_detail_button")
        Adapters.nullable(Adapters.obj(TextAdapter4, false)).write(writer, customScalarAdapters, value.purchaseDetailButton)
        writer.name("available_start_time")
        Adapters.nullable(Adapters.obj(DateFormatAdapter, false)).write(writer, customScalarAdapters, value.availableStartTime)
    }

    /**
     * Every field starts at null and is filled when its key is met, so keys may arrive in any
     * order. A key that appears twice keeps its last value, and a key absent from the JSON leaves
     * its field null.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasedReserveTicketList {
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var type_detail: Int? = null
        var qr_flg: Boolean? = null
        var qr_type: Int? = null
        var company: Company1? = null
        var use_type: List<UseType1?>? = null
        var hold: List<TicketHold?>? = null
        var image_url: ImageUrl1? = null
        var expire_date: ExpireDateInfo? = null
        var ticket_key: List<Any>? = null
        var benefits_text: List<Any?>? = null
        var purchase_details: List<Any>? = null
        var usage_button: UsageButton2? = null
        var usage_button_control: UsageButtonControl? = null
        var ticket_detail_button: TicketDetailButton1? = null
        var purchase_detail_button: PurchaseDetailButton? = null
        var available_start_time: AvailableStartTime? = null
        while (true) {
            // selectName returns the position of the next matched key in RESPONSE_FIELDS. Any
            // result outside 0–18 falls to else and ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> type_detail = Adapters.intAdapter.read(reader, customScalarAdapters)
                4 -> qr_flg = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
                5 -> qr_type = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                6 -> company = Adapters.nullable(Adapters.obj(UserNicknameAdapter, false)).read(reader, customScalarAdapters)
                7 -> use_type = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter4, false)))).read(reader, customScalarAdapters)
                8 -> hold = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter, false)))).read(reader, customScalarAdapters)
                9 -> image_url = Adapters.nullable(Adapters.obj(ImageUrlsAdapter, false)).read(reader, customScalarAdapters)
                // The result is cast to ExpireDateInfo. If SectionAdapter.ADAPTER_25 produced
                // another type, the cast would throw ClassCastException instead of yielding null.
                10 -> expire_date = Adapters.obj(SectionAdapter.ADAPTER_25, true).read(reader, customScalarAdapters) as ExpireDateInfo
                // ticket_key, benefits_text and purchase_details hold their elements as Any (Any?
                // for benefits_text). Their element types are therefore fixed only by the
                // VariantAdapter and SectionAdapter instances used here.
                11 -> ticket_key = Adapters.list(Adapters.obj(VariantAdapter.adapter2, true)).read(reader, customScalarAdapters)
                12 -> benefits_text = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_18, true)))).read(reader, customScalarAdapters)
                13 -> purchase_details = Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter.ADAPTER_28, true))).read(reader, customScalarAdapters)
                14 -> usage_button = Adapters.nullable(Adapters.obj(TextAdapter2, false)).read(reader, customScalarAdapters)
                15 -> usage_button_control = Adapters.nullable(Adapters.obj(TextEnableAdapter2, false)).read(reader, customScalarAdapters)
                16 -> ticket_detail_button = Adapters.nullable(Adapters.obj(TextAdapter6, false)).read(reader, customScalarAdapters)
                17 -> purchase_detail_button = Adapters.nullable(Adapters.obj(TextAdapter4, false)).read(reader, customScalarAdapters)
                18 -> available_start_time = Adapters.nullable(Adapters.obj(DateFormatAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only cd, type, type_detail, expire_date and ticket_key are checked, in this order, so
        // the first missing one is the one reported. For example, input {"cd": 1} reports "type",
        // even though expire_date and ticket_key are also absent.
        if (cd == null) {
            reader.throwMissingField("cd")
        }
        if (type == null) {
            reader.throwMissingField("type")
        }
        if (type_detail == null) {
            reader.throwMissingField("type_detail")
        }
        if (expire_date == null) {
            reader.throwMissingField("expire_date")
        }
        if (ticket_key == null) {
            reader.throwMissingField("ticket_key")
        }
        // Arguments are positional and follow RESPONSE_FIELDS order, so they must line up with
        // PurchasedReserveTicketList's constructor parameters.
        return PurchasedReserveTicketList(
            cd,
            name,
            type,
            type_detail,
            qr_flg,
            qr_type,
            company,
            use_type,
            hold,
            image_url,
            expire_date,
            ticket_key,
            benefits_text,
            purchase_details,
            usage_button,
            usage_button_control,
            ticket_detail_button,
            purchase_detail_button,
            available_start_time
        )
    }
}
