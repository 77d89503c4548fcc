/*
 * Maps NumberOfCampaigns, five nullable Int counts, to and from JSON. H writes the keys in
 * RESPONSE_FIELDS order, passing each value through c_2.h. w reads them back by branch index, the
 * same way CampaignCheckAdapter reads its own fields. CampaignCheckAdapter uses this object for
 * its numberOfCampaigns value.
 */
package app.graphql.adapters2

import app.campaign2.NumberOfCampaigns
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DiscountAdapter : a_2<NumberOfCampaigns> {
    public override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NumberOfCampaigns,
    ) {
        writer.P0("total")
        c_2.h.H(writer, customScalarAdapters, value.total)

        writer.P0("discountNoCode")
        c_2.h.H(writer, customScalarAdapters, value.discountNoCode)

        writer.P0("discountFixedCode")
        c_2.h.H(writer, customScalarAdapters, value.discountFixedCode)

        writer.P0("discountInviteCode")
        c_2.h.H(writer, customScalarAdapters, value.discountInviteCode)

        writer.P0("registered")
        c_2.h.H(writer, customScalarAdapters, value.registered)
    }

    public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    NumberOfCampaigns {
        // No value is required: a key absent from the input leaves its count null, and there is no
        // missingField call.
        var total: Int? = null
        var discountNoCode: Int? = null
        var discountFixedCode: Int? = null
        var discountInviteCode: Int? = null
        var registered: Int? = null


        while (true) {
            // Index 4 is registered, and any other result ends the loop.
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> total = c_2.h.w(reader, customScalarAdapters)
                1 -> discountNoCode = c_2.h.w(reader, customScalarAdapters)
                2 -> discountFixedCode = c_2.h.w(reader, customScalarAdapters)
                3 -> discountInviteCode = c_2.h.w(reader, customScalarAdapters)
                4 -> registered = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so total, discountNoCode, discountFixedCode,
        // discountInviteCode and registered must stay in the constructor's order; all five are
        // Int?, so a swap would still compile.
        return NumberOfCampaigns(
            total,
            discountNoCode,
            discountFixedCode,
            discountInviteCode,
            registered,
            )
    }

    public val RESPONSE_FIELDS: List<String> = listOf(
        "total",
        "discountNoCode",
        "discountFixedCode",
        "discountInviteCode",
        "registered",
    )
}
