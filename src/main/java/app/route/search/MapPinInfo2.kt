/*
 * Describes a map pin with its coordinates, the item it shows and optional section data, and
 * derives display fields from that item's concrete type. Each derived field is computed once, at
 * construction, by matching data against a fixed list of types in order. Any other type falls back
 * to an empty string or null. favorite is the only field that can change afterwards.
 */
package app.route.search

import app.banner.SectionManageInfoList
import app.map2.DropPin
import myroute.data.GoogleMapInfo
import app.rank.Favoritable2
import app.rank.Favoritable
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo

data class MapPinInfo2(
    val latLng: LatLng,
    val data: Favoritable2,
    val sectionData: SectionManageInfoList?
) {
    /**
     * For VelraTiaContentInfo, a null or empty title falls back to the address, so an empty title
     * with address "A" gives "A".
     */
    val name: String? = when (data) {
        is Facility -> data.name
        is VelraTiaContentInfo -> data.title?.ifEmpty { data.address } ?: data.address
        is DropPin -> data.address
        is MySpot -> data.label
        is GoogleMapInfo -> data.name
        is Memo -> data.title
        else -> ""
    }

    /**
     * This is the reverse of name: a null or empty address falls back to the title, and MySpot
     * always gets an empty string.
     */
    val address: String? = when (data) {
        is Facility -> data.address
        is VelraTiaContentInfo -> data.address?.ifEmpty { data.title } ?: data.title
        is DropPin -> data.address
        is GoogleMapInfo -> data.formattedAddress
        is Memo -> data.place?.address
        is MySpot -> ""
        else -> ""
    }

    val facilityName: String? = when (data) {
        is Memo -> data.facilityName
        is Facility -> data.name
        is VelraTiaContentInfo -> data.facilityName?.ifEmpty { data.address } ?: data.address
        is DropPin -> data.address
        is MySpot -> data.label
        is GoogleMapInfo -> data.name
        else -> ""
    }

    /**
     * Only these three types carry a place id; every other item yields null.
     */
    val placeId: String? = when (data) {
        is VelraTiaContentInfo -> data.placeId
        is GoogleMapInfo -> data.placeId
        is Memo -> data.place?.placeId
        else -> null
    }

    /**
     * Null means the item does not implement Favoritable, which is distinct from false.
     */
    var favorite: Boolean? = when (data) {
        is Favoritable -> data.isFavorite
        else -> null
    }

    override fun toString(): String =
        "MapPinInfo(latLng=$latLng, data=$data, sectionData=$sectionData)"
}
