/*
 * Holds one bottom-sheet entry: icon and title resource ids, their string forms, an optional
 * MultiModalContentsItem and a value. It is Parcelable so it can be passed in a Bundle or Intent.
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same field order, because a
 * Parcel is read back by position.
 */
package zallato.`64`

import android.os.Parcel
import android.os.Parcelable
import multimodal.MultiModalContentsItem

data class BottomSheetMultiModalItem(
    val icon: Int,
    val title: Int,
    val titleString: String,
    val walkingDetailText: Int,
    val walkingDetailTextString: String,
    var multiModalItem: MultiModalContentsItem? = null,
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(title)
        parcel.writeString(titleString)
        parcel.writeInt(walkingDetailText)
        parcel.writeString(walkingDetailTextString)
        parcel.writeParcelable(multiModalItem, flags)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetMultiModalItem> {
        /**
         * A null string read from the parcel becomes an empty string, so the non-null String
         * fields always get a value on restore; a null multiModalItem comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): BottomSheetMultiModalItem {
            // Read in the same order as writeToParcel
            return BottomSheetMultiModalItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: String(),
                parcel.readInt(),
                parcel.readString() ?: String(),
                parcel.readParcelable(MultiModalContentsItem::class.java.classLoader),
                parcel.readString() ?: String(),
            )
        }

        override fun newArray(size: Int): Array<BottomSheetMultiModalItem?> {
            return arrayOfNulls(size)
        }
    }
}
