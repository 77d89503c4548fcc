/*
 * Holds one page of results (a process code, message, total count, next page number and a nullable
 * list of MyCollectionInfo) and copies it to and from an Android Parcel. A Parcel carries no field
 * names, so the Parcel constructor must read values in exactly the order writeToParcel writes
 * them. CREATOR sends unparcelling through that constructor.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BffFavoriteList(
    val procCode: String,
    val msg: String?,
    val totalCount: String?,
    val nextPageNo: String?,
    val myCollectionInfoList: List<MyCollectionInfo>? = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) { parcelableCreator<MyCollectionInfo>().createFromParcel(parcel) }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(procCode)
        parcel.writeString(msg)
        parcel.writeString(totalCount)
        parcel.writeString(nextPageNo)
        // A missing list is written as 0; otherwise 1, the size and then each item
        val list = myCollectionInfoList
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BffFavoriteList> {
        override fun createFromParcel(parcel: Parcel): BffFavoriteList {
            return BffFavoriteList(parcel)
        }

        override fun newArray(size: Int): Array<BffFavoriteList?> {
            return arrayOfNulls(size)
        }
    }
}
