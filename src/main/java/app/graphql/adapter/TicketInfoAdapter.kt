/*
 * Converts a ticket JSON object into a ChangeDeviceTicketList and back. read walks the keys and
 * sends scalars to int and string adapters. Nested values go to TicketKindAdapter2,
 * ThumbnailAdapter3, DateFormatAdapter2, SaleLinkAdapter2 and TypeAdapter.ADAPTER_29, each wrapped
 * in list and nullable layers that decide which levels may be null. write emits all nine keys in
 * RESPONSE_NAMES order through the same wrapped adapters. The JSON key cd maps to the model
 * property code.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ChangeDeviceTicketList
import app.ticket9.ExpireDate2
import app.ticket9.BenefitsText3
import app.ticket9.Thumbnail
import app.ticket9.TicketRef
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.Hold2

object TicketInfoAdapter : Adapter<ChangeDeviceTicketList> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeDeviceTicketList {
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var type_detail: Int? = null
        var hold: List<Hold2?>? = null
        var image_url: Thumbnail? = null
        var expire_date: ExpireDate2? = null
        var ticket_key: List<TicketRef>? = null
        var benefits_text: List<BenefitsText3?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branch indexes follow RESPONSE_NAMES: 0 cd, 1 name, 2 type, 3 type_detail, 4
                // hold, 5 image_url, 6 expire_date, 7 ticket_key, 8 benefits_text. Changing that
                // list means renumbering these branches.
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)

                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                2 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)

                3 -> type_detail = Adapters.intAdapter.read(reader, customScalarAdapters)

                // hold allows null at two levels: the whole array may be null, and so may each
                // element. A hold of null and an array containing a null entry both read without
                // error.
                4 -> hold =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketKindAdapter2))))
                        .read(reader, customScalarAdapters)

                // image_url is a nested object read by ThumbnailAdapter3, and it may be null.
                5 -> image_url = Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter3))
                    .read(reader, customScalarAdapters)

                // expire_date has no nullable wrapper, unlike image_url, and it is one of the
                // required fields checked after the loop.
                6 -> expire_date = Adapters.adapterOf(DateFormatAdapter2)
                    .read(reader, customScalarAdapters)

                // ticket_key is a list of non-null entries, each read by SaleLinkAdapter2. Neither
                // the list nor its items take a nullable wrapper.
                7 -> ticket_key =
                    Adapters.list(Adapters.adapterOf(SaleLinkAdapter2)).read(reader, customScalarAdapters)

                // Like hold, benefits_text is nullable at both the list level and the element
                // level.
                8 -> benefits_text =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.adapterOf(
                                    TypeAdapter.ADAPTER_29,
                                    true
                                )
                            )
                        )
                    )
                        .read(reader, customScalarAdapters)

                else -> break
            }
        }
        // cd, type, type_detail, expire_date and ticket_key are required, so a missing one goes to
        // missingField instead of giving a partial object. name, hold, image_url and
        // benefits_text stay null when absent.
        return ChangeDeviceTicketList(
            code = cd ?: missingField(reader, "cd"),
            name = name,
            type = type ?: missingField(reader, "type"),
            type_detail = type_detail ?: missingField(reader, "type_detail"),
            hold = hold,
            image_url = image_url,
            expire_date = expire_date ?: missingField(reader, "expire_date"),
            ticket_key = ticket_key ?: missingField(reader, "ticket_key"),
            benefits_text = benefits_text
        )
    }

    /**
     * Each key is written through the same wrapper layers used to read it, so the output keeps the
     * shape read expects. For example, hold is written through nullable(list(nullable(...)))
     * exactly as it is read.
     */
    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeDeviceTicketList
    ) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.code)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.type_detail)
        writer.name("hold")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(TicketKindAdapter2))))
            .write(writer, customScalarAdapters, value.hold)
        writer.name("image_url")
        Adapters.nullable(Adapters.adapterOf(ThumbnailAdapter3))
            .write(writer, customScalarAdapters, value.image_url)
        writer.name("expire_date")
        Adapters.adapterOf(DateFormatAdapter2)
            .write(writer, customScalarAdapters, value.expire_date)
        writer.name("ticket_key")
        Adapters.list(Adapters.adapterOf(SaleLinkAdapter2))
            .write(writer, customScalarAdapters, value.ticket_key)
        writer.name("benefits_text")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.adapterOf(
                        TypeAdapter.ADAPTER_29,
                        true
                    )
                )
            )
        )
            .write(writer, customScalarAdapters, value.benefits_text)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "cd",
        "name",
        "type",
        "type_detail",
        "hold",
        "image_url",
        "expire_date",
        "ticket_key",
        "benefits_text"
    )
}
