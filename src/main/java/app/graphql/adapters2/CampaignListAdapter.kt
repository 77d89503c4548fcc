/*
 * Maps CampaignListData to and from JSON under a single key, campaignList. Its value is delegated
 * to CampaignCheckAdapter wrapped by c_2.c with false, and the same wrapping is used for both
 * writing and reading.
 */
package app.graphql.adapters2

import app.campaign2.CampaignList2
import app.campaign2.CampaignListData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object CampaignListAdapter : a_2<CampaignListData> {
    public override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CampaignListData
    ) {
        writer.P0("campaignList")
        c_2.c(CampaignCheckAdapter, false).H(writer, customScalarAdapters, value.campaignList)
    }

    public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CampaignListData {
        var campaignList: CampaignList2? = null
        while (true) {
            // Only result 0 is handled and any other result ends the loop, so adding a key needs
            // both a RESPONSE_FIELDS entry and a branch here.
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> campaignList = c_2.c(CampaignCheckAdapter, false).w(reader,
                    customScalarAdapters)
                else -> break
            }
        }

        // A missing campaignList goes to missingField instead of being left null.
        return CampaignListData(
            campaignList = campaignList ?: missingField(reader, "campaignList")
        )
    }

    public val RESPONSE_FIELDS: List<String> = listOf(
        "campaignList"
    )
}
