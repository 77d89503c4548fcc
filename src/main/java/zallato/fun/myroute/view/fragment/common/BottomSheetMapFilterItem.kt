/*
 * Holds four Int values for a map filter row and writes them to a Parcel in declaration order.
 * Reading back is left to the ParcelCreator in CREATOR.
 */
package zallato.`fun`.myroute.view.fragment.common

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator

data class BottomSheetMapFilterItem(
    val backgroundTint: Int,
    val icon: Int,
    val iconTint: Int,
    val text: Int
) : Parcelable {

    /**
     * Any reader must take the four ints in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundTint)
        dest.writeInt(icon)
        dest.writeInt(iconTint)
        dest.writeInt(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetMapFilterItem> = ParcelCreator(11)
    }
}
