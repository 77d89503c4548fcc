/*
 * Holds a list of groups plus optional save info and moves it through an Android Parcel. The save
 * info sits between msg and totalCount in the stream, behind its own 0/1 flag. The constructor and
 * writeToParcel must both keep it at that exact position or every later field is misread.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BffMyGroupList (
    val procCode: String,
    val msg: String?,
    val myGroupSaveInfo: GroupSaveInfo?,
    val totalCount: String?,
    val nextPageNo: String,
    val myGroupInfoList: List<MyCollectionGroup> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<GroupSaveInfo>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        List(parcel.readInt()) { MyCollectionGroup.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(procCode)
        parcel.writeString(msg)
        if (myGroupSaveInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myGroupSaveInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalCount)
        parcel.writeString(nextPageNo.toString())
        parcel.writeInt(myGroupInfoList.size)
        myGroupInfoList.forEach {
            it.writeToParcel(
                parcel,
                flags
            )
        }

    }

    companion object CREATOR : Parcelable.Creator<BffMyGroupList> {
        override fun createFromParcel(parcel: Parcel): BffMyGroupList {
            return BffMyGroupList(parcel)
        }

        override fun newArray(size: Int): Array<BffMyGroupList?> {
            return arrayOfNulls(size)
        }
    }
}
