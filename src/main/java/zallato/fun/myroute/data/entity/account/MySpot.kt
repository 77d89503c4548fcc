/*
 * A saved place with an address, coordinates held as strings, an id, a category, and an optional
 * label, point code and transport type. It can be sorted, counts as favoritable, and can be sent
 * through an Android Parcel. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package zallato.`fun`.myroute.data.entity.account

import android.os.Parcel
import android.os.Parcelable
import app.banner.TransportType
import app.rank.Favoritable2

/**
 * マイスポット
 *
 * @param spotAddress 場所
 * @param lat 緯度
 * @param lng 経度
 * @param category マイスポットカテゴリ
 * @param label ラベル
 * @param trsType 交通手段
 */
data class MySpot(
    val spotAddress: String = "",
    val lat: String = "",
    val lng: String = "",
    val id: String = "",
    val category: MySpotCategory = MySpotCategory.ETC,
    val label: String? = null,
    val originalLabel: String? = null,
    val mobPointCode: String? = null,
    val trsType: TransportType? = null,
) : Parcelable, Comparable<MySpot>, Favoritable2 {

    /**
     * Spots in the other category always count as available; home and office spots count only once
     * they have a non-empty id.
     */
    val isAvailable: Boolean
        get() = category == MySpotCategory.ETC || id.isNotEmpty()

    /**
     * Sorts by the order the categories are declared (home, office, other) and, when categories
     * tie, by id string; for two office spots with ids a and b, a comes first.
     */
    override fun compareTo(other: MySpot): Int =
        category.compareTo(other.category).takeIf { it != 0 } ?: id.compareTo(other.id)

    companion object {
        // Parcelableを生成するFactoryクラス
        @JvmField
        val CREATOR: Parcelable.Creator<MySpot> = object : Parcelable.Creator<MySpot> {
            override fun createFromParcel(parcel: Parcel): MySpot = MySpot(
                spotAddress = parcel.readString()!!,
                lat = parcel.readString()!!,
                lng = parcel.readString()!!,
                id = parcel.readString()!!,
                category = MySpotCategory.valueOf(parcel.readString()!!),
                label = parcel.readString(),
                originalLabel = parcel.readString(),
                mobPointCode = parcel.readString(),
                trsType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readString() }?.let { TransportType.valueOf(it) },
            )

            override fun newArray(size: Int): Array<MySpot?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(spotAddress)
            writeString(lat)
            writeString(lng)
            writeString(id)
            writeString(category.name)
            writeString(label)
            writeString(originalLabel)
            writeString(mobPointCode)
            // A 1 or 0 flag comes before the optional transport type so the reader knows whether a
            // name string follows; the reader treats any non-zero flag as present.
            if (trsType != null) {
                writeInt(1)
                writeString(trsType.name)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0
}
