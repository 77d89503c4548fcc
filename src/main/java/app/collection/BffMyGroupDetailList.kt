/*
 * Carries one group detail result with an optional MyCollectionGroup and copies it to and from an
 * Android Parcel. The four strings go first in declaration order, then a presence flag ahead of
 * the group.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable

data class BffMyGroupDetailList (
    val procCode: String,
    val msg: String?,
    val totalCount: String?,
    val nextPageNo: String,
    val myGroupInfo: MyCollectionGroup? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MyCollectionGroup.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(procCode)
        parcel.writeString(msg)
        parcel.writeString(totalCount)
        parcel.writeString(nextPageNo.toString())
        // The 0/1 flag tells the constructor whether group data follows. Without it, the reader
        // could not tell an absent group from whatever bytes come next.
        if(myGroupInfo == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            myGroupInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BffMyGroupDetailList> {
        override fun createFromParcel(parcel: Parcel): BffMyGroupDetailList {
            return BffMyGroupDetailList(parcel)
        }

        override fun newArray(size: Int): Array<BffMyGroupDetailList?> {
            return arrayOfNulls(size)
        }
    }
}
