/*
 * Holds one collection group's fields and writes them into an Android Parcel in a fixed order, so
 * reading them back has to follow the same order.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable

data class MyCollectionGroup(
    val groupId: String? = null,
    val groupName: String? = null,
    val collectionId: String? = null,
    val myCollectionInfoList: List<MyCollectionInfo> = emptyList(),
    val updateDatetime: String? = null,
    val userId: String? = null,
    val deleteFlg: Boolean? = null,
    val createDatetime: String? = null,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(groupId)
        writeString(groupName)
        writeString(collectionId)
        // The count goes before the entries so a reader knows how many to read; an empty list
        // writes just 0.
        writeInt(myCollectionInfoList.size)
        for (item in myCollectionInfoList)
            item.writeToParcel(this, flags)
        writeString(updateDatetime)
        writeString(userId)
        // Presence marker first, then the value when present
        deleteFlg.let {
            // A null flag writes a single 0, while false writes 1 then 0.
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
        writeString(createDatetime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyCollectionGroup> = ParcelCreator(7)
    }
}
