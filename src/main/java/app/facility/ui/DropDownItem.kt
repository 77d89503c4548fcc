package app.facility.ui

import android.os.Parcel
import android.os.Parcelable
import app.mycollection.ParcelCreator

/** An entry of a place search's drop-down (an area, a distance or a ticket history filter); [text] is what it shows. */
data class DropDownItem(
    val itemId: String?,
    val name: String?,
    val inputType: SearchMode,
    val description: String?,
    val parentId: String?,
    val locationMode: String?,
    val shortName: String?,
    val facilityCodes: List<String>?,
) : Parcelable {
    val text: String? get() = name

    override fun describeContents() = 0

    /** The order that ParcelCreator(19) reads. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(name)
        dest.writeString(inputType.name)
        dest.writeString(description)
        dest.writeString(parentId)
        dest.writeString(locationMode)
        dest.writeString(shortName)
        dest.writeStringList(facilityCodes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropDownItem> = ParcelCreator(19)
    }
}
