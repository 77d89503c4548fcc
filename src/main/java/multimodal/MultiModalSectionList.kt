/*
 * Names a section and writes it to a Parcel as the name, then the number of content lists, then
 * each list through its own writeToParcel.
 */
package multimodal

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory

data class MultiModalSectionList(
    val sectionName: String,
    val contList: List<MultiModalContentsList>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiModalSectionList> = ParcelCreatorFactory(17)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sectionName)
        writeInt(contList.size)
        contList.forEach { item -> item.writeToParcel(this, flags) }
    }
}
