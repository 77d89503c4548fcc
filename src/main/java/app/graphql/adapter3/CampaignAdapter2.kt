/*
 * Reads and writes a CampaignList2 as a JSON object with four optional keys. w assigns each
 * recognised key to its local in any order and then builds the value, and H writes the same keys
 * back in list order.
 */
package app.graphql.adapter3

import app.ticket2.CampaignList2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CampaignAdapter2 : a_2<CampaignList2> {
    /**
     * Index 0 feeds campaignCd through c_2.h, and indexes 1 to 3 go through c_2.f, matching the
     * branches below.
     */
    val FIELD_NAMES = listOf("campaignCd", "languageName", "mainTitle", "bannerImgUrl")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignList2 {
        var campaignCd: Int? = null
        var languageName: String? = null
        var mainTitle: String? = null
        var bannerImgUrl: String? = null
        // Nothing is checked after the loop, so an empty object gives a CampaignList2 of four
        // nulls.
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> campaignCd = c_2.h.w(reader, customScalarAdapters)
                1 -> languageName = c_2.f.w(reader, customScalarAdapters)
                2 -> mainTitle = c_2.f.w(reader, customScalarAdapters)
                3 -> bannerImgUrl = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        return CampaignList2(campaignCd, languageName, mainTitle, bannerImgUrl)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CampaignList2) {
        // campaignCd keeps c_2.h on this side too, mirroring its read branch.
        val adapter = c_2.f
        writer.P0("campaignCd")
        c_2.h.H(writer, customScalarAdapters, value.campaignCd)
        writer.P0("languageName")
        adapter.H(writer, customScalarAdapters, value.languageName)
        writer.P0("mainTitle")
        adapter.H(writer, customScalarAdapters, value.mainTitle)
        writer.P0("bannerImgUrl")
        adapter.H(writer, customScalarAdapters, value.bannerImgUrl)
    }
}
