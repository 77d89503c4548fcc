/*
 * Turns transport reservation data into app values. One function pulls a code and a message out of
 * a nested JSON object with Apollo's streaming reader. The other copies each mobility item of a
 * REST response into a Mobility. The two share no state.
 */
package app.core2

import app.banner.DescriptionInfo2
import com.apollographql.apollo3.api.json.JsonReader
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import zallato.`fun`.myroute.data.entity.common.Mobility

fun readLongItemList(reader: JsonReader): Pair<String?, String?> {
    // Expects input shaped like {"x":{"procCode":"0","msg":null}}, which yields ("0", null); only
    // the first field of the outer object is read, and its name is ignored.
    reader.beginObject()
    var code: String? = null
    var description: String? = null
    if (reader.hasNext()) {
        reader.nextName()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a listed name or -1 for any other; an unlisted name
            // ends the loop and keeps the values read so far.
            when (reader.selectName(listOf("procCode", "msg"))) {
                0 -> code = reader.nextString()
                1 -> description = if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull()
                    null
                } else {
                    reader.nextString()
                }
                else -> break
            }
        }
        reader.endObject()
    }
    reader.endObject()
    return code to description
}

fun mapReservationsToBannerInfo(
    response: TransportationReservationBizListResponse,
    lat: String,
    lng: String,
): ArrayList<Mobility>? {
    // A missing list yields null, while an empty list yields an empty ArrayList.
    val mobilityList = response.mobilityList ?: return null
    val mobilities = ArrayList<Mobility>()
    // Every Mobility gets the same lat and lng that were passed in, and each nullable text field
    // defaults to an empty string.
    mobilityList.forEach {
        mobilities.add(
            Mobility(
                areaCode = it.areaCode,
                bizCompanyCd = it.bizCompanyCd,
                bizNum = it.bizNum,
                bizName = it.bizName,
                bizGroupName = it.bizGroupName,
                thumbnailImgUrl = it.thumbnailImgUrl,
                description = it.description ?: "",
                // reserveDisplayCd: LinkTarget holds no codes in any file (RegionLookup.findRegionByCode reads
                // them), so reserveDisplayMethod keeps the class's default (null).
                reserveBtnText = it.reserveBtnText ?: "",
                reserveUrl = it.reserveUrl ?: "",
                mobilityGuideText = it.mobilityGuideText ?: "",
                mobilityGuideUrl = it.mobilityGuideUrl ?: "",
                trsType = it.trsType,
                urlScheme = it.urlScheme ?: "",
                storeUrl = it.storeUrl ?: "",
                notes = it.note ?: "",
                subCategoryCode = it.subCategoryCode,
                descriptionInfos = it.descriptionInfos?.map { info ->
                    DescriptionInfo2(
                        fee = info.fee,
                        description = info.description,
                        unit = info.unit
                    )
                } ?: emptyList(),
                lat = lat,
                lng = lng
            )
        )
    }
    return mobilities
}
