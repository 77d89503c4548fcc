/*
 * Holds one bottom sheet row's icon and text values, two flags, an optional group item and a share
 * action. It writes them to a Parcel in declaration order and leaves reading back to the
 * ParcelCreator in CREATOR.
 */
package zallato.`fun`.myroute.view.fragment.common

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator
import app.mycollection.BottomSheetMyCollectionGroupItem
import app.webview.ShareOption

data class BottomSheetItem(
    val icon: Int,
    val text: Int,
    val isAlertItem: Boolean = false,
    val isClickDisable: Boolean = false,
    val groupOptionItem: BottomSheetMyCollectionGroupItem? = null,
    val actionType: ShareOption = ShareOption.NONE
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(text)
        parcel.writeInt(if (isAlertItem) 1 else 0)
        parcel.writeInt(if (isClickDisable) 1 else 0)
        // The group item is preceded by a 0 or 1 marker, and its fields follow only for 1.
        val item = groupOptionItem
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
        // Stored by enum name, so renaming a ShareOption constant changes what is written.
        parcel.writeString(actionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetItem> = ParcelCreator(10)
    }
}
