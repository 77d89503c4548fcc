/*
 * Converts between a JSON object and PurchasedTicketInfo with six keys, none of them required.
 * fromJson assigns each value by its FIELD_NAMES index and returns as soon as selectName reports
 * no further listed key. toJson writes the same six names in list order. Nested values go to
 * ThumbnailAdapter2, SectionAdapter.ADAPTER_19, PriceAdapter and NicknameAdapter, each wrapped the
 * same way in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Nickname
import app.ticket2.TicketKindInfo
import app.ticket2.PurchasedTicketInfo
import app.ticket2.Section
import app.ticket2.Thumbnail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketInfoAdapter4 : Adapter<PurchasedTicketInfo> {
    /**
     * No missingField check exists here, so an empty object yields a PurchasedTicketInfo whose six
     * values are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasedTicketInfo {
        var ticketCd: Int? = null
        var ticketName: String? = null
        var imageUrl: Thumbnail? = null
        var benefitsText: List<Any?>? = null
        var ticketKindInfo: List<TicketKindInfo?>? = null
        var company: Nickname? = null
        // The loop exits only through the return in the else branch or through an exception from a
        // nested adapter. A repeated key keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // ticket_cd is read with the nullable int adapter and is not checked afterwards,
                // so an absent key leaves ticketCd null.
                0 -> ticketCd = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> ticketName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageUrl =
                    Adapters.nullable(Adapters.obj(ThumbnailAdapter2, false)).fromJson(reader, customScalarAdapters)

                // benefits_text elements come from SectionAdapter.ADAPTER_19 and are kept as Any?,
                // so this adapter fixes no element type. Both the list and its entries may be
                // null.
                3 -> benefitsText = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                SectionAdapter.ADAPTER_19,
                                true
                            )
                        )
                    )
                )
                    .fromJson(reader, customScalarAdapters)

                // ticket_kind_info is read by PriceAdapter into a nullable list whose
                // TicketKindInfo entries may also be null.
                4 -> ticketKindInfo = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                PriceAdapter,
                                false
                            )
                        )
                    )
                )
                    .fromJson(reader, customScalarAdapters)

                5 -> company =
                    Adapters.nullable(Adapters.obj(NicknameAdapter, false)).fromJson(reader, customScalarAdapters)

                else -> return PurchasedTicketInfo(
                    ticketCd,
                    ticketName,
                    imageUrl,
                    benefitsText,
                    ticketKindInfo,
                    company
                )
            }
        }
    }

    /**
     * Writes only name/value pairs in FIELD_NAMES order; the caller opens and closes the object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchasedTicketInfo
    ) {
        writer.name("ticket_cd")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ticketName)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ThumbnailAdapter2, false)).toJson(
            writer,
            customScalarAdapters,
            value.imageUrl
        )
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SectionAdapter.ADAPTER_19, true)))).toJson(
            writer,
            customScalarAdapters,
            value.benefitsText
        )
        writer.name("ticket_kind_info")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter, false)))).toJson(
            writer,
            customScalarAdapters,
            value.ticketKindInfo
        )
        writer.name("company")
        Adapters.nullable(Adapters.obj(NicknameAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.company
        )
    }

    /**
     * Positions line up with the when branches in fromJson; for example, index 4,
     * "ticket_kind_info", feeds ticketKindInfo.
     */
    val FIELD_NAMES = listOf(
        "ticket_cd",
        "ticket_name",
        "image_url",
        "benefits_text",
        "ticket_kind_info",
        "company"
    )
}
