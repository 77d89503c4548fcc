/*
 * Rebuilds a ChildListItem by reading a Parcel in exactly the order ChildListItem.writeToParcel
 * wrote it; for both flags, any nonzero int becomes true.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable

class ChildListItemCreator : Parcelable.Creator<ChildListItem> {
    /**
     * Uses ChildListItem's class loader so the nested Destination classes resolve; the !! throws
     * if a null destination comes back.
     */
    override fun createFromParcel(parcel: Parcel): ChildListItem = ChildListItem(
        id = parcel.readString(),
        type = parcel.readString(),
        title = parcel.readString(),
        imgUrl = parcel.readString(),
        tag = parcel.readString(),
        plice = parcel.readString(),
        isFree = parcel.readInt() != 0,
        categoryName = parcel.readString(),
        isArrowIcon = parcel.readInt() != 0,
        maxLine = parcel.readInt(),
        descUrl = parcel.readString(),
        destination = parcel.readParcelable<ChildListItem.Destination>(ChildListItem::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<ChildListItem?> = arrayOfNulls(size)
}
