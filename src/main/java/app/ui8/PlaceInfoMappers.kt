/*
 * Maps two source records into the shared PlaceInfo: a collection content item and a place search
 * result. Missing ids become empty strings, and the search result's address is cut down to the
 * text after its postal code.
 */
package app.ui8

import app.category.CategoryTag
import app.rank.SpotPlace
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * sectionTitle is passed on as categoryId. When it is left out, categoryId is an empty string;
 * only an explicit null gives null.
 */
fun VelraTiaContentInfo.velraTiaInfoToPlaceInfo(sectionTitle: String? = ""): PlaceInfo {
    // A null placeId becomes "", and a null tag list becomes a single OTHER tag, so PlaceInfo
    // always gets both.
    return PlaceInfo(
        placeId = placeId ?: "",
        name = facilityName,
        lat = lat,
        lng = lng,
        address = address,
        tel = tel,
        businessHour = businessHoursText,
        facilityUrl = url,
        myRouteTag = myRouteTag ?: listOf(CategoryTag.OTHER),
        categoryId = sectionTitle
    )
}

/**
 * Postal code example: with a postal_code component named "123" and the address "A 123 B", the
 * split gives ["A ", " B"], and the last piece, trimmed, is "B". With no such component or no
 * address, the address is kept whole.
 */
fun SpotPlace.placeResultToPlaceInfo(): PlaceInfo {
    // 郵便番号を取得
    val postalCode = this.getAddressComponents()?.asList()?.find { item ->
        item.types.contains("postal_code")
    }
    // 住所から郵便番号までを取り除く
    val address = this.address?.let { address ->
        postalCode?.name?.let { code ->
            address.split(code)
                .lastOrNull()?.trim()
        }
    } ?: this.address
    // When latLng is null, lat and lng are null as well. businessHour and facilityUrl are always
    // null here.
    return PlaceInfo(
        placeId = this.id ?: "",
        name = this.name,
        lat = this.latLng?.latitude?.toString(),
        lng = this.latLng?.longitude?.toString(),
        address = address,
        tel = this.getPhoneNumber(),
        businessHour = null,
        facilityUrl = null
    )
}
