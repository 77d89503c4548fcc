/*
 * Wraps one Favoritable2 value as a clusterable map pin at a fixed position, with marker image
 * pairs, a coupon flag, a category and optional related data. The clustering library gets the
 * location through getPosition, while title and snippet are always null. The name, address and
 * placeId values are worked out on each access by checking the runtime type of data. The
 * labelTagRes value maps categoryId to a label drawable. writeToParcel writes every field in a
 * fixed order, and the CREATOR must read them back in that same order.
 */
package app.map2

import android.os.Parcel
import android.os.Parcelable

import app.banner.SectionManageInfoList

import app.model.Article

import app.rank.Favoritable2
import app.rank.SpotPlace

import app.spot.NearestSpotInfo
import app.spot.PoiSearch

import com.google.android.gms.maps.model.LatLng

import gk.ClusterItem

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.SearchResult

import myroute.data.GoogleMapInfo

import ticket.PortInfo

import util.ParcelUtils

/**
 * 地図上に表示するピン、[pos] に [itemRes] の画像を表示する。クラスタの場合は [clusterRes] の画像が表示される。
 *
 */
data class MapPinItem(
    val data: Favoritable2,
    val pos: LatLng,
    val itemRes: ResPair = ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_notset,
        R.drawable.ic_map_pin_status_on_coupon_off_category_notset
    ),
    val clusterRes: ResPair = ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_nonumbers,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_nonumbers
    ),
    val clusterTextColor: ResPair = ResPair(R.color.light_surface, R.color.light_primary_500),
    val hasCoupon: Boolean = false,
    val categoryId: String? = null,
    val sectionData: SectionManageInfoList? = null,
    val distance: Double? = null,
    val poiSearchData: PoiSearch? = null,
    val relatedVelraTiaContent: List<VelraTiaContentInfo> = listOf(),
    val relatedMemo: List<Memo> = listOf()
): ClusterItem, Parcelable {

    /**
     * Returns pos unchanged; the clusterer groups pins by this value.
     */
    override fun getPosition(): LatLng {
        return pos
    }

    /**
     * The item supplies no title or snippet text, so both getters return null.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order written here is the parcel format: data, pos, the three ResPair values, the
     * coupon flag, categoryId, sectionData, distance, poiSearchData and then the two lists.
     * Reordering or adding a field needs the same change in the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(data)
        dest.writeParcelable(pos, flags)
        itemRes.writeToParcel(dest, flags)
        clusterRes.writeToParcel(dest, flags)
        clusterTextColor.writeToParcel(dest, flags)
        // The boolean is stored as an int: true gives 1 and false gives 0.
        dest.writeInt(if (hasCoupon) 1 else 0)
        dest.writeString(categoryId)
        dest.writeParcelable(sectionData, flags)
        // A presence flag comes before the optional double. A null distance writes only 0, while a
        // distance of 5.2 writes 1 and then 5.2, so the reader checks the flag before reading a
        // double.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
        dest.writeParcelable(poiSearchData, flags)
        // Each element is cast to Parcelable before it is written, so an element that does not
        // implement Parcelable throws ClassCastException.
        ParcelUtils.iterateForParcel(relatedVelraTiaContent, dest).forEach { dest.writeParcelable(it as Parcelable, flags) }
        ParcelUtils.iterateForParcel(relatedMemo, dest).forEach { dest.writeParcelable(it as Parcelable, flags) }
    }

    /**
     * マーカーに表示するリソースID
     */
    data class ResPair(
        val small: Int,
        val focus: Int,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes small and then focus as two ints, and the reader must take them in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(small)
            dest.writeInt(focus)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResPair> = RangeCreator()
        }

    }

    val name: String?
        get() {
            // The first matching branch wins. Article reads the name from its nested spot, so it
            // gives null when spot is null, and any type not listed also gives null.
            return when(data) {
                is VelraTiaContentInfo -> data.facilityName
                is Facility -> data.name
                is GoogleMapInfo -> data.name
                is PlaceInfo -> data.name
                is SpotPlace -> data.name
                is NearestSpotInfo -> data.name
                is PoiSearch -> data.name
                is Article -> data.spot?.name
                is PortInfo -> data.name
                is DalvoNiaItem -> data.name
                is SearchResult.PlaceResult -> data.name
                is MySpot -> data.label
                is Memo -> data.facilityName
                else -> null
            }
        }

    val address: String?
        get() {
            // For VelraTiaContentInfo, a null or empty address falls back to the title. Types not
            // listed give null.
            return when(data) {
                is SearchResult.PlaceResult -> data.place.address
                is GoogleMapInfo -> data.formattedAddress
                is DropPin -> data.address
                is MySpot -> data.spotAddress
                is Article -> data.header.address
                is PortInfo -> data.address
                is DalvoNiaItem -> data.address
                is VelraTiaContentInfo -> if (!data.address.isNullOrEmpty())
                    data.address else data.title
                is Facility -> data.address
                is NearestSpotInfo -> data.address
                is PoiSearch -> data.address
                is Memo -> data.place?.address
                is PlaceInfo -> data.address
                is SpotPlace -> data.address
                else -> null
            }
        }

    /**
     * Only six data types carry a place id. Memo and Article reach it through nullable nested
     * objects, and every other type gives null.
     */
    val placeId: String?
        get() {
            return when(data) {
                is VelraTiaContentInfo -> data.placeId
                is GoogleMapInfo -> data.placeId
                is PlaceInfo -> data.placeId
                is Memo -> data.place?.placeId
                is Article -> data.spot?.placeId
                is SearchResult.PlaceResult -> data.placeId
                else -> null
            }
        }

    /** ラベルタイプのリソースID */
    val labelTagRes: Int
        get() {
            // Only the codes "61000" and "61010" have their own label. A null categoryId or any
            // other code uses the not-set drawable.
            return when(categoryId) {
                "61000" -> R.drawable.ic_map_label_category_61000
                "61010" -> R.drawable.ic_map_label_category_61010
                else -> R.drawable.ic_map_label_category_not_set
            }
        }

    companion object {

        /**
         * Rebuilds MapPinItem instances from a parcel, and it must follow the order used in
         * writeToParcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapPinItem> = DropPinCreator()

    }

}
