/*
 * Reads a ticket usage JSON object into Ticket4 and writes it back, covering thirteen members:
 * flags and text, button and description objects, an optional scan popup and four optional lists.
 * fromResponse fills one local per key as selectName reports it, then builds Ticket4. During that
 * build it throws through missingField for any of the first eight fields still null. toResponse
 * writes all thirteen keys in RESPONSE_FIELDS order, using the same nested adapter chain for each
 * field as the read side. Neither method begins or ends the object, so its caller must.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CancelButton2
import app.ticket9.Hold
import app.ticket9.Benefit4
import app.ticket9.Description
import app.ticket9.NextButton
import app.ticket9.PreScanQrPopup2
import app.ticket9.Ticket4
import app.ticket9.UseType4
import app.ticket9.UsageButtonEnabled
import app.ticket9.UsageGuide
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.OptionList

object TicketUsageAdapter : Adapter<Ticket4> {
    /**
     * Each key's index here is the number its branch matches in fromResponse, so the list and the
     * branches must be reordered together.
     */
    val RESPONSE_FIELDS = listOf("cd", "qr_flg", "number_unselectable_flag", "description", "usage_button", "cancel_button", "next_button", "usage_button_bubble_message", "pre_scan_qr_popup", "use_type", "hold", "benefits", "option_list")

    /**
     * Locals start null, a key never met leaves its local null, and a repeated key keeps its last
     * value. Example: an object holding only cd, qr_flg and number_unselectable_flag fills those
     * three locals. The build then throws through missingField at description, the first required
     * field still null.
     */
    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket4 {
        var _cd: Int? = null
        var qr_flg: Boolean? = null
        var number_unselectable_flag: Boolean? = null
        var description: Description? = null
        var usage_button: UsageButtonEnabled? = null
        var cancel_button: CancelButton2? = null
        var next_button: NextButton? = null
        var usage_button_bubble_message: String? = null
        var pre_scan_qr_popup: PreScanQrPopup2? = null
        var use_type: List<UseType4?>? = null
        var hold: List<Hold?>? = null
        var benefits: List<Benefit4?>? = null
        var option_list: List<OptionList?>? = null
        options@
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _cd = Adapters.INT.fromResponse(reader, customScalarAdapters)
                // qr_flg and number_unselectable_flag are read with BOOLEAN and are both required.
                1 -> qr_flg = Adapters.BOOLEAN.fromResponse(reader, customScalarAdapters)
                2 -> number_unselectable_flag = Adapters.BOOLEAN.fromResponse(reader, customScalarAdapters)
                // The description object and the three button objects each use their own wrapped
                // adapter and are required. None of them is wrapped in Adapters.nullable.
                3 -> description = Adapters.wrapped(AlertMessageAdapter).fromResponse(reader, customScalarAdapters)
                4 -> usage_button = Adapters.wrapped(ToggleTextAdapter).fromResponse(reader, customScalarAdapters)
                // TextBlockAdapter's result is cast to CancelButton2, so the value it builds here
                // must be a CancelButton2 at run time or the cast throws.
                5 -> cancel_button = Adapters.wrapped(TextBlockAdapter).fromResponse(reader, customScalarAdapters) as CancelButton2
                6 -> next_button = Adapters.wrapped(TextWrapperAdapter).fromResponse(reader, customScalarAdapters)
                // usage_button_bubble_message is read with STRING, not NULLABLE_STRING, and is
                // required.
                7 -> usage_button_bubble_message = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                // pre_scan_qr_popup is the only single object here wrapped in Adapters.nullable,
                // and it passes through as null when absent.
                8 -> pre_scan_qr_popup = Adapters.nullable(Adapters.wrapped(TicketScanAdapter)).fromResponse(reader, customScalarAdapters)
                // use_type and hold, like benefits and option_list below, are nullable lists of
                // nullable elements, so null, an empty list and a list with null entries all fit
                // their types.
                9 -> use_type = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(CodeNameAdapter2)))).fromResponse(reader, customScalarAdapters)
                10 -> hold = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TicketAdapter6)))).fromResponse(reader, customScalarAdapters)
                // benefits uses DetailAdapters.ADAPTER_4 (Benefit4) with an extra true flag. toResponse
                // uses the same chain, and both must stay in step for a value to read back as
                // written.
                11 -> benefits = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(DetailAdapters.ADAPTER_4, true)))).fromResponse(reader, customScalarAdapters) as List<Benefit4?>?
                12 -> option_list = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(UsageGuideAdapter)))).fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        // The JSON key "cd" fills the _cd property. A required field that was never seen, or was
        // read as null, goes to missingField; optional fields pass through as null.
        return Ticket4(_cd = _cd ?: missingField(reader, "cd"), qr_flg = qr_flg ?: missingField(reader, "qr_flg"), number_unselectable_flag = number_unselectable_flag ?: missingField(reader, "number_unselectable_flag"), description = description ?: missingField(reader, "description"), usage_button = usage_button ?: missingField(reader, "usage_button"), cancel_button = cancel_button ?: missingField(reader, "cancel_button"), next_button = next_button ?: missingField(reader, "next_button"), usage_button_bubble_message = usage_button_bubble_message ?: missingField(reader, "usage_button_bubble_message"), pre_scan_qr_popup = pre_scan_qr_popup, use_type = use_type, hold = hold, benefits = benefits, option_list = option_list)
    }

    /**
     * Writes the thirteen key and value pairs in list order with the same adapters as
     * fromResponse, including keys whose optional values are null. Here TextBlockAdapter takes
     * value.cancel_button without any cast.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket4) {
        writer.name("cd")
        Adapters.INT.toResponse(writer, customScalarAdapters, value._cd)
        writer.name("qr_flg")
        Adapters.BOOLEAN.toResponse(writer, customScalarAdapters, value.qr_flg)
        writer.name("number_unselectable_flag")
        Adapters.BOOLEAN.toResponse(writer, customScalarAdapters, value.number_unselectable_flag)
        writer.name("description")
        Adapters.wrapped(AlertMessageAdapter).toResponse(writer, customScalarAdapters, value.description)
        writer.name("usage_button")
        Adapters.wrapped(ToggleTextAdapter).toResponse(writer, customScalarAdapters, value.usage_button)
        writer.name("cancel_button")
        Adapters.wrapped(TextBlockAdapter).toResponse(writer, customScalarAdapters, value.cancel_button)
        writer.name("next_button")
        Adapters.wrapped(TextWrapperAdapter).toResponse(writer, customScalarAdapters, value.next_button)
        writer.name("usage_button_bubble_message")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.usage_button_bubble_message)
        writer.name("pre_scan_qr_popup")
        Adapters.nullable(Adapters.wrapped(TicketScanAdapter)).toResponse(writer, customScalarAdapters, value.pre_scan_qr_popup)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(CodeNameAdapter2)))).toResponse(writer, customScalarAdapters, value.use_type)
        writer.name("hold")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TicketAdapter6)))).toResponse(writer, customScalarAdapters, value.hold)
        writer.name("benefits")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(DetailAdapters.ADAPTER_4, true)))).toResponse(writer, customScalarAdapters, value.benefits)
        writer.name("option_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(UsageGuideAdapter)))).toResponse(writer, customScalarAdapters, value.option_list)
    }
}
