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

    override fun getPosition(): LatLng {
        return pos
    }

    /**
     * No title or snippet is provided for this pin.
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
     * Fields are written in a fixed order with no names, so reading them back must follow exactly
     * this order; inserting or moving a write changes the format.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue adds a type tag, so the runtime type of data must be one Parcel.writeValue
        // supports or this throws.
        dest.writeValue(data)
        dest.writeParcelable(pos, flags)
        itemRes.writeToParcel(dest, flags)
        clusterRes.writeToParcel(dest, flags)
        clusterTextColor.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0.
        dest.writeInt(if (hasCoupon) 1 else 0)
        dest.writeString(categoryId)
        dest.writeParcelable(sectionData, flags)
        // A Double cannot be written as null, so a 1/0 flag comes first and the value is written
        // only when the flag is 1.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
        dest.writeParcelable(poiSearchData, flags)
        // Each element must be Parcelable; the cast throws a ClassCastException otherwise.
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
         * small is written before focus; reading must use the same order.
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
            // The first matching type wins, so if data matches more than one branch the earlier
            // branch is used. Types not listed give null.
            return when(data) {
                is VelraTiaContentInfo -> (data as VelraTiaContentInfo).facilityName
                is Facility -> (data as Facility).name
                is GoogleMapInfo -> (data as GoogleMapInfo).name
                is PlaceInfo -> (data as PlaceInfo).name
                is SpotPlace -> (data as SpotPlace).name
                is NearestSpotInfo -> (data as NearestSpotInfo).name
                is PoiSearch -> (data as PoiSearch).name
                is Article -> (data as Article).spot?.name
                is PortInfo -> (data as PortInfo).name
                is DalvoNiaItem -> (data as DalvoNiaItem).name
                is SearchResult.PlaceResult -> (data as SearchResult.PlaceResult).name
                is MySpot -> (data as MySpot).label
                is Memo -> (data as Memo).facilityName
                else -> null
            }
        }

    val address: String?
        get() {
            // For VelraTiaContentInfo, a null or empty address falls back to the title. Types not
            // listed give null.
            return when(data) {
                is SearchResult.PlaceResult -> (data as SearchResult.PlaceResult).place.address
                is GoogleMapInfo -> (data as GoogleMapInfo).formattedAddress
                is DropPin -> (data as DropPin).address
                is MySpot -> (data as MySpot).spotAddress
                is Article -> (data as Article).header.address
                is PortInfo -> (data as PortInfo).address
                is DalvoNiaItem -> (data as DalvoNiaItem).address
                is VelraTiaContentInfo -> if (!(data as VelraTiaContentInfo).address.isNullOrEmpty())
                    (data as VelraTiaContentInfo).address else (data as VelraTiaContentInfo).title
                is Facility -> (data as Facility).address
                is NearestSpotInfo -> (data as NearestSpotInfo).address
                is PoiSearch -> (data as PoiSearch).address
                is Memo -> (data as Memo).place?.address
                is PlaceInfo -> (data as PlaceInfo).address
                is SpotPlace -> (data as SpotPlace).address
                else -> null
            }
        }

    val placeId: String?
        get() {
            // Only these types carry a place ID; every other type gives null.
            return when(data) {
                is VelraTiaContentInfo -> (data as VelraTiaContentInfo).placeId
                is GoogleMapInfo -> (data as GoogleMapInfo).placeId
                is PlaceInfo -> (data as PlaceInfo).placeId
                is Memo -> (data as Memo).place?.placeId
                is Article -> (data as Article).spot?.placeId
                is SearchResult.PlaceResult -> (data as SearchResult.PlaceResult).placeId
                else -> null
            }
        }

    /** ラベルタイプのリソースID */
    val labelTagRes: Int
        get() {
            // Only these two category IDs have their own label; null or any other ID uses the
            // not-set label.
            return when(categoryId) {
                "61000" -> R.drawable.ic_map_label_category_61000
                "61010" -> R.drawable.ic_map_label_category_61010
                else -> R.drawable.ic_map_label_category_not_set
            }
        }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MapPinItem> = DropPinCreator()

    }

}
