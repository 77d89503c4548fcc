/*
 * Reads and writes an AreaBannerList as a flat JSON object of six optional string keys, all
 * through NullableStringAdapter. fromJson gathers the keys in any order and builds the object at
 * the end. toJson writes all six keys in FIELD_NAMES order, nulls included.
 */
package app.graphql.adapter3

import app.ticket2.AreaBannerList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailSortAdapter : Adapter<AreaBannerList> {
    /**
     * A name's index here equals its fromJson branch, from "sortNo" at 0 to
     * "transitionAreaAliasCode" at 5.
     */
    val FIELD_NAMES = listOf(
        "sortNo",
        "thumbnailImgUrl",
        "thumbnailText",
        "externalSiteUrl",
        "transitionPattern",
        "transitionAreaAliasCode"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AreaBannerList
    ) {
        // "sortNo" is handled as text on both sides, so a value such as "10" stays the string "10"
        // and is never parsed as a number here.
        writer.name("sortNo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sortNo)
        writer.name("thumbnailImgUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailImgUrl)
        writer.name("thumbnailText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailText)
        writer.name("externalSiteUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalSiteUrl)
        writer.name("transitionPattern")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transitionPattern)
        writer.name("transitionAreaAliasCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transitionAreaAliasCode)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AreaBannerList {
        // None of the six keys is required. An empty JSON object produces an AreaBannerList whose
        // six properties are all null.
        var sortNo: String? = null
        var thumbnailImgUrl: String? = null
        var thumbnailText: String? = null
        var externalSiteUrl: String? = null
        var transitionPattern: String? = null
        var transitionAreaAliasCode: String? = null
        // The loop ends when selectName returns an index outside 0..5. A key seen twice keeps its
        // second value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> sortNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> thumbnailImgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> externalSiteUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> transitionPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> transitionAreaAliasCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AreaBannerList(
            sortNo = sortNo,
            thumbnailImgUrl = thumbnailImgUrl,
            thumbnailText = thumbnailText,
            externalSiteUrl = externalSiteUrl,
            transitionPattern = transitionPattern,
            transitionAreaAliasCode = transitionAreaAliasCode
        )
    }
}
