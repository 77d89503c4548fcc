/*
 * Maps a CampaignList2 to and from JSON through the apollo3 JsonWriter and JsonReader. H passes
 * each of the five key strings to writer.P0 and then hands the matching property to a c_2 member,
 * in the same order as RESPONSE_FIELDS. w loops on reader.G0 with that list, fills one local per
 * branch and builds the result once the loop ends. The nested numberOfCampaigns and campaigns
 * values are delegated to DiscountAdapter and CouponAdapter, each wrapped by c_2 members.
 */
package app.graphql.adapters2

import app.campaign2.Campaign
import app.campaign2.CampaignList2
import app.campaign2.NumberOfCampaigns
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object CampaignCheckAdapter : a_2<CampaignList2> {
    public override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CampaignList2
    ) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("useableCampaignExists")
        c_2.i.H(writer, customScalarAdapters, value.useableCampaignExists)
        writer.P0("numberOfCampaigns")
        // w reads this key with the identical c_2 chain, so the two must be changed together.
        c_2.b(c_2.c(DiscountAdapter, false)).H(writer, customScalarAdapters, value.numberOfCampaigns)
        writer.P0("campaigns")
        c_2.b(c_2.a(c_2.b(c_2.c(CouponAdapter, false)))).H(writer, customScalarAdapters, value.campaigns)
    }

    public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CampaignList2 {
        var procCode: String? = null
        var msg: String? = null
        var useableCampaignExists: Boolean? = null
        var numberOfCampaigns: NumberOfCampaigns? = null
        var campaigns: List<Campaign?>? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_FIELDS (0 is procCode, 4 is campaigns); any
            // other result breaks out of the loop, and every local not yet assigned stays null.
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> useableCampaignExists = c_2.i.w(reader, customScalarAdapters)
                3 -> numberOfCampaigns = c_2.b(c_2.c(DiscountAdapter, false)).w(reader, customScalarAdapters)
                4 -> campaigns = c_2.b(c_2.a(c_2.b(c_2.c(CouponAdapter, false)))).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing procCode is the only one handed to missingField. The other four fields may stay
        // null.
        return CampaignList2(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            useableCampaignExists = useableCampaignExists,
            numberOfCampaigns = numberOfCampaigns,
            campaigns = campaigns
        )
    }

    /**
     * Order matters here because the when branches in w depend on each entry's index.
     */
    public val RESPONSE_FIELDS: List<String> = listOf(
        "procCode",
        "msg",
        "useableCampaignExists",
        "numberOfCampaigns",
        "campaigns"
    )
}
