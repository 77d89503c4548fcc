/*
 * Reads and writes NearMissShelterInfo as a flat JSON object with four optional strings and one
 * optional integer. fromJson walks the object's names through RESPONSE_NAMES, fills one local per
 * field, and builds the instance once selectName gives an index outside the list. toJson writes
 * the same five names back in list order. Neither method begins or ends the object, so the caller
 * must already be inside it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.NearMissShelterInfo

object BannerAdapter : Adapter<NearMissShelterInfo> {
  /**
   * Position matters here: fromJson maps the index that selectName returns onto these entries, so
   * "displayOrder" must stay at index 4 to reach the Int branch.
   */
  val RESPONSE_NAMES = listOf("type", "subTitle", "provider", "thumbnailImgUrl", "displayOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : NearMissShelterInfo {
    var type: String? = null
    var subTitle: String? = null
    var provider: String? = null
    var thumbnailImgUrl: String? = null
    var displayOrder: Int? = null
    // A key seen twice keeps its last value, and a key never seen leaves its local null.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> type = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> subTitle = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> provider = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> thumbnailImgUrl = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> displayOrder = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        else -> return NearMissShelterInfo(displayOrder = displayOrder, type = type, subTitle = subTitle, provider = provider, thumbnailImgUrl = thumbnailImgUrl)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NearMissShelterInfo) {
    writer.name("type")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.type)
    writer.name("subTitle")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.subTitle)
    writer.name("provider")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.provider)
    writer.name("thumbnailImgUrl")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.thumbnailImgUrl)
    writer.name("displayOrder")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.displayOrder)
  }
}
