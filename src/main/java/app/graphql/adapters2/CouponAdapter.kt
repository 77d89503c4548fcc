/*
 * Maps the Campaign record of one coupon to and from JSON over eleven keys. H writes each key
 * string through writer.P0 followed by its value, using c_2.f for the three String properties and
 * c_2.h for the eight Int properties. w reads the same keys back through reader.G0 and
 * RESPONSE_FIELDS. CampaignCheckAdapter uses this object, through c_2 wrappers, for its campaigns
 * value.
 */
package app.graphql.adapters2

import app.campaign2.Campaign
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/*
APIのクーポン情報
 */
public object CouponAdapter : a_2<Campaign> {
    public override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Campaign,
    ) {
        writer.P0("cd")
        c_2.h.H(writer, customScalarAdapters, value.cd)

        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)

        writer.P0("expireLimitAt")
        c_2.f.H(writer, customScalarAdapters, value.expireLimitAt)

        writer.P0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)

        writer.P0("descriptionValue")
        c_2.h.H(writer, customScalarAdapters, value.descriptionValue)

        writer.P0("discountAmount")
        c_2.h.H(writer, customScalarAdapters, value.discountAmount)

        writer.P0("ticketCd")
        c_2.h.H(writer, customScalarAdapters, value.ticketCd)

        writer.P0("ticketKindCd")
        c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)

        writer.P0("ticketAmount")
        c_2.h.H(writer, customScalarAdapters, value.ticketAmount)

        writer.P0("ticketNumber")
        c_2.h.H(writer, customScalarAdapters, value.ticketNumber)

        writer.P0("ticketTotalAmount")
        c_2.h.H(writer, customScalarAdapters, value.ticketTotalAmount)
    }

    public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Campaign {
        // Every local starts null and none is handed to missingField, so any key absent from the
        // input yields a Campaign with that property null rather than an error.
        var cd: Int? = null
        var name: String? = null
        var expireLimitAt: String? = null
        var description: String? = null
        var descriptionValue: Int? = null
        var discountAmount: Int? = null
        var ticketCd: Int? = null
        var ticketKindCd: Int? = null
        var ticketAmount: Int? = null
        var ticketNumber: Int? = null
        var ticketTotalAmount: Int? = null

        while (true) {
            // Branch n assigns the field at index n of RESPONSE_FIELDS; for example, 6 is
            // ticketCd. A result outside 0 to 10 breaks the loop.
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> cd = c_2.h.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> expireLimitAt = c_2.f.w(reader, customScalarAdapters)
                3 -> description = c_2.f.w(reader, customScalarAdapters)
                4 -> descriptionValue = c_2.h.w(reader, customScalarAdapters)
                5 -> discountAmount = c_2.h.w(reader, customScalarAdapters)
                6 -> ticketCd = c_2.h.w(reader, customScalarAdapters)
                7 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
                8 -> ticketAmount = c_2.h.w(reader, customScalarAdapters)
                9 -> ticketNumber = c_2.h.w(reader, customScalarAdapters)
                10 -> ticketTotalAmount = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so they must follow the order of Campaign's constructor
        // parameters; swapping two of the Int values would still compile but store each in the
        // other's property.
        return Campaign (
            cd,
            name,
            expireLimitAt,
            description,
            descriptionValue,
            discountAmount,
            ticketCd,
            ticketKindCd,
            ticketAmount,
            ticketNumber,
            ticketTotalAmount,
        )
    }

    /**
     * The order of this list, the when branches in w and the write order in H all match; keep them
     * aligned when adding a key.
     */
    public val RESPONSE_FIELDS: List<String> = listOf(
        "cd",
        "name",
        "expireLimitAt",
        "description",
        "descriptionValue",
        "discountAmount",
        "ticketCd",
        "ticketKindCd",
        "ticketAmount",
        "ticketNumber",
        "ticketTotalAmount",
    )
}
