/*
 * Maps a nine-key JSON ticket object to ChangeDeviceTicketList2 and back. w collects each key into
 * a nullable local and ends on the first index outside 0 through 8. It then builds the result,
 * throwing through missingField for cd, type, type_detail, expire_date and ticket_key. H writes
 * all nine keys in fieldNames order, reusing for each one the exact c_2 expression w reads it
 * with, so an adapter or flag changed on one side must also change on the other.
 */
package app.graphql.adapter

import app.ticket9.ChangeDeviceTicketList2
import app.ticket9.ExpireDate5
import app.ticket9.Thumbnail2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.Hold5
import app.ticket9.BenefitsText3

object TicketInfoAdapter2 : a_2<ChangeDeviceTicketList2> {
    /**
     * The when in w dispatches on positions here: "hold" is 4 and "ticket_key" is 7. Moving a name
     * without renumbering its branch sends its value into a different local.
     */
    val fieldNames = listOf(
        "cd",
        "name",
        "type",
        "type_detail",
        "hold",
        "image_url",
        "expire_date",
        "ticket_key",
        "benefits_text",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeDeviceTicketList2 {
        var _cd: Int? = null
        var _name: String? = null
        var _type: Int? = null
        var _typeDetail: Int? = null
        var _hold: List<Hold5?>? = null
        var _imageUrl: Thumbnail2? = null
        var _expireDate: ExpireDate5? = null
        // ticket_key's elements are VariantAdapter's TicketKey7 wrappers, typed Any as it reads them.
        var _ticketKey: List<Any>? = null
        var _benefitsText: List<BenefitsText3?>? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _cd = c_2.b.w(reader, customScalarAdapters)
                1 -> _name = c_2.f.w(reader, customScalarAdapters)
                2 -> _type = c_2.b.w(reader, customScalarAdapters)
                3 -> _typeDetail = c_2.b.w(reader, customScalarAdapters)
                4 -> _hold = c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter7, false)))).w(reader, customScalarAdapters)
                5 -> _imageUrl = c_2.b(c_2.c(ThumbnailAdapter5, false)).w(reader, customScalarAdapters)
                // expire_date is the only field cast after it is read. If the value produced is
                // not an ExpireDate5, the cast throws ClassCastException before the loop
                // continues.
                6 -> _expireDate = c_2.c(DateFormatAdapter4, false).w(reader, customScalarAdapters) as ExpireDate5
                // ticket_key and benefits_text pass true to c_2.c, while hold, image_url and
                // expire_date pass false. H repeats each flag.
                7 -> _ticketKey = c_2.a(c_2.c(VariantAdapter.ADAPTER_2, true)).w(reader, customScalarAdapters)
                // benefits_text uses the same c_2.b, c_2.a, c_2.b nesting as hold, and its
                // declared type allows both a null list and null elements.
                8 -> _benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_29, true)))).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Keys passed to missingField are wire names, for example "type_detail" rather than typeDetail,
        // so they match the response.
        return ChangeDeviceTicketList2(
            cd = _cd ?: missingField(reader, "cd"),
            name = _name,
            type = _type ?: missingField(reader, "type"),
            typeDetail = _typeDetail ?: missingField(reader, "type_detail"),
            hold = _hold,
            imageUrl = _imageUrl,
            expireDate = _expireDate ?: missingField(reader, "expire_date"),
            ticketKey = _ticketKey ?: missingField(reader, "ticket_key"),
            benefitsText = _benefitsText,
        )
    }


    /**
     * Where the outermost call is c_2.a, as it is for ticket_key, the write uses X rather than H.
     * The other adapters in this group follow the same pattern.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeDeviceTicketList2) {
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, value.cd)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("type")
        c_2.b.H(writer, customScalarAdapters, value.type)
        writer.P0("type_detail")
        c_2.b.H(writer, customScalarAdapters, value.typeDetail)
        writer.P0("hold")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter7, false)))).H(writer, customScalarAdapters, value.hold)
        writer.P0("image_url")
        c_2.b(c_2.c(ThumbnailAdapter5, false)).H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("expire_date")
        c_2.c(DateFormatAdapter4, false).H(writer, customScalarAdapters, value.expireDate)
        writer.P0("ticket_key")
        c_2.a(c_2.c(VariantAdapter.ADAPTER_2, true)).X(writer, customScalarAdapters, value.ticketKey)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_29, true)))).H(writer, customScalarAdapters, value.benefitsText)
    }
}
