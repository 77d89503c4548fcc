/*
 * Wraps a list of section entries as a Parcelable by writing the entry count and then each entry
 * in order, and rebuilding them by reading the same sequence back, so the creator must consume
 * exactly the bytes writeToParcel produced.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.banner.SectionManageInfoList

data class BffReasonablePick(
    val sectionManageInfoList: List<SectionManageInfoList>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The count comes first so createFromParcel knows how many entries to read; an empty list
        // writes just 0 and reads back as an empty list.
        dest.writeInt(sectionManageInfoList.size)
        for (item in sectionManageInfoList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BffReasonablePick> =
            object : Parcelable.Creator<BffReasonablePick> {
                override fun createFromParcel(parcel: Parcel): BffReasonablePick {
                    val count = parcel.readInt()
                    val items = ArrayList<SectionManageInfoList>(count)
                    repeat(count) {
                        // Each entry must read exactly what its own writeToParcel wrote, or every
                        // later entry is parsed from the wrong position.
                        items.add(SectionManageInfoList.CREATOR.createFromParcel(parcel))
                    }
                    return BffReasonablePick(items)
                }

                override fun newArray(size: Int): Array<BffReasonablePick?> = arrayOfNulls(size)
            }
    }
}
