/*
 * Rebuilds a MapPinItem from a Parcel by reading its fields back in a fixed order. The order is a
 * Favoritable2 value, a LatLng, three ResPair values, a boolean stored as an int, a string,
 * section info, an optional double, a search result and two length-prefixed lists. The reads must
 * line up exactly with how the item was written, or every later field is misread.
 */
package app.map2

import android.os.Parcel
import android.os.Parcelable

import app.banner.SectionManageInfoList
import app.rank.Favoritable2
import app.spot.PoiSearch

import com.google.android.gms.maps.model.LatLng

import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo

class DropPinCreator : Parcelable.Creator<MapPinItem>
{
    override fun createFromParcel(parcel: Parcel) = MapPinItem(
        parcel.readValue(MapPinItem::class.java.classLoader) as Favoritable2,
        parcel.readParcelable<LatLng>(MapPinItem::class.java.classLoader)!!,
        MapPinItem.ResPair.CREATOR.createFromParcel(parcel),
        MapPinItem.ResPair.CREATOR.createFromParcel(parcel),
        MapPinItem.ResPair.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable<SectionManageInfoList>(MapPinItem::class.java.classLoader),
        when {
            // An int flag comes before the double: 0 gives null and nothing more is read, while
            // any other value makes the next read a double.
            parcel.readInt() == 0 -> null
            else -> parcel.readDouble()
        },
        parcel.readParcelable<PoiSearch>(MapPinItem::class.java.classLoader),
        mutableListOf<VelraTiaContentInfo>().also { list ->
            var i = 0
            // Each list is stored as its count followed by that many parcelables, so a count of 0
            // or less yields an empty list.
            val sz = parcel.readInt()

            while (i < sz) {
                // The !! throws if a stored element reads back as null.
                list.add(parcel.readParcelable(MapPinItem::class.java.classLoader)!!)
                i++
            }
        },
        mutableListOf<Memo>().also { list ->
            var i = 0
            val sz = parcel.readInt()

            while (i < sz) {
                list.add(parcel.readParcelable(MapPinItem::class.java.classLoader)!!)
                i++
            }
        }
    )

    override fun newArray(size: Int) = arrayOfNulls<MapPinItem?>(size)
}
