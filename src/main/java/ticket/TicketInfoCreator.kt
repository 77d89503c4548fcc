/*
 * Rebuilds a BffReasonableTop from a Parcel by reading its fields in a fixed order. Nullable parts
 * are preceded by an int flag, where 0 means null, and lists are preceded by an element count.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.banner.SectionManageInfoList
import app.region.Region2
import kotlinx.parcelize.parcelableCreator

class TicketInfoCreator : Parcelable.Creator<BffReasonableTop> {
    /**
     * Reads must match the writer's order: two strings, a Category2 list, the flagged notice, the
     * section list, the flagged region list, the flagged area, and a second Category2 list.
     */
    override fun createFromParcel(parcel: Parcel) = BffReasonableTop(
        parcel.readString(),
        parcel.readString(),
        parcel.readList(parcelableCreator<Category2>()),
        if (parcel.readInt() == 0) null else TicketNotice.CREATOR.createFromParcel(parcel),
        parcel.readList(SectionManageInfoList.CREATOR),
        if (parcel.readInt() == 0) null else parcel.readList(Region2.CREATOR),
        if (parcel.readInt() == 0) null else Region2.Area.CREATOR.createFromParcel(parcel),
        parcel.readList(parcelableCreator<Category2>())
    )

    override fun newArray(size: Int) = arrayOfNulls<BffReasonableTop>(size)
}

/** 件数を読み込み、その数だけ要素を読み込む */
private fun <T> Parcel.readList(creator: Parcelable.Creator<T>): ArrayList<T> {
    // The count comes from the parcel, so 0 yields an empty list.
    val size = readInt()
    val list = ArrayList<T>(size)
    repeat(size) { list.add(creator.createFromParcel(this)) }
    return list
}
