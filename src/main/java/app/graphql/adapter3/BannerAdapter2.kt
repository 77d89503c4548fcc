/*
 * Maps a BannerList to and from a flat JSON object of six nullable string fields. toJson emits the
 * six names in the same order as RESPONSE_KEYS, each value going through the nullable string
 * adapter, so a null property is written under its name rather than left out. fromJson reads names
 * in any order into locals and passes them by position to the BannerList constructor.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BannerList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BannerAdapter2 : Adapter<BannerList> {
  /**
   * The index of each key here is the branch number used in fromJson, so inserting or reordering
   * an entry means renumbering the when branches too.
   */
  public val RESPONSE_KEYS: List<String> = listOf(
    "sortNo",
    "thumbnailImgUrl",
    "thumbnailText",
    "externalSiteUrl",
    "transitionPattern",
    "transitionAreaAliasCode"
  )

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BannerList
  ) {
    // Writes only name/value pairs and never opens or closes an object, so the caller must already
    // have a JSON object open on writer.
    writer.name("sortNo")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sortNo)

    writer.name("thumbnailImgUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailImgUrl)

    writer.name("thumbnailText")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailText)

    writer.name("externalSiteUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalSiteUrl)

    writer.name("transitionPattern")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.transitionPattern)

    writer.name("transitionAreaAliasCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.transitionAreaAliasCode)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BannerList {
    var sortNo: String? = null
    var thumbnailImgUrl: String? = null
    var thumbnailText: String? = null
    var externalSiteUrl: String? = null
    var transitionPattern: String? = null
    var transitionAreaAliasCode: String? = null

    while(true) {
      // A result outside 0..5 ends the loop, and keys never seen leave their variable null.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> sortNo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> thumbnailImgUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> thumbnailText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> externalSiteUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        4 -> transitionPattern = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        5 -> transitionAreaAliasCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return BannerList(
      sortNo,
      thumbnailImgUrl,
      thumbnailText,
      externalSiteUrl,
      transitionPattern,
      transitionAreaAliasCode
    )
  }
}
