/*
 * Groups a transport type item, a main element, an element list and walk speed entries. Each is
 * written to a Parcel through that entry's own writeToParcel, always in this fixed order.
 */
package multimodal

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory

data class MultiModalContentsList(
    val trsType: MultiModalContentsItem?,
    val element: MultiModalContentsItem?,
    val elementList: List<MultiModalContentsItem>?,
    val walkSpeedInfo: List<WalkSpeed>? = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiModalContentsList> = ParcelCreatorFactory(16)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable entry is preceded by a presence flag
        if (trsType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            trsType.writeToParcel(this, flags)
        }
        if (element == null) {
            writeInt(0)
        } else {
            writeInt(1)
            element.writeToParcel(this, flags)
        }
        if (elementList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // An empty list writes flag 1 and then size 0, while null writes only 0, so the two
            // cases stay distinct.
            writeInt(elementList.size)
            elementList.forEach { item -> item.writeToParcel(this, flags) }
        }
        if (walkSpeedInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The default emptyList() takes this branch, writing 1 and then 0.
            writeInt(walkSpeedInfo.size)
            walkSpeedInfo.forEach { item -> item.writeToParcel(this, flags) }
        }
    }
}
