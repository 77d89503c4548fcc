/*
 * Converts between a JSON object with campaignCd, languageName, mainTitle and bannerImgUrl keys
 * and a CampaignList3 value. read takes the keys in any order, matches each against fieldNames and
 * stores the decoded value. write emits the four keys back in fieldNames order. Every field is
 * nullable, so neither direction rejects a missing or null key.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CampaignList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CampaignAdapter : Adapter<CampaignList3> {
  /**
   * Positions matter: selectName returns an index into this list, and the when branches in read
   * expect campaignCd at 0 through bannerImgUrl at 3.
   */
  val fieldNames: List<String> = listOf(
    "campaignCd",
    "languageName",
    "mainTitle",
    "bannerImgUrl",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): CampaignList3{var campaignCd: Int? = null
    var languageName: String? = null
    var mainTitle: String? = null
    var bannerImgUrl: String? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> campaignCd = Adapters.nullableInt.read(reader, customScalarAdapters)
        1 -> languageName = Adapters.nullableString.read(reader, customScalarAdapters)
        2 -> mainTitle = Adapters.nullableString.read(reader, customScalarAdapters)
        3 -> bannerImgUrl = Adapters.nullableString.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Keys absent from the input leave their variable at null, so an empty object yields a
    // CampaignList3 with four nulls.
    return CampaignList3(campaignCd, languageName, mainTitle, bannerImgUrl)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: CampaignList3) {
    writer.name("campaignCd")
    Adapters.nullableInt.write(writer, customScalarAdapters, value.campaignCd)
    writer.name("languageName")
    Adapters.nullableString.write(writer, customScalarAdapters, value.languageName)
    writer.name("mainTitle")
    Adapters.nullableString.write(writer, customScalarAdapters, value.mainTitle)
    writer.name("bannerImgUrl")
    Adapters.nullableString.write(writer, customScalarAdapters, value.bannerImgUrl)
  }
}
