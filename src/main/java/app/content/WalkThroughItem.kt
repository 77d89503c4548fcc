/*
 * Holds one walkthrough entry and flattens it to a Parcel and back, writing the enum by its name
 * and the rest as ints and a string.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import app.rank.AdMobDataContract

//ウォークスルー画面用のアイテム一つ
data class WalkThroughItem(val id: ConsentType, val icon: Int,
                           val iconTint: Int,
                           val backgroundColor: Int,
                           val text: String): Parcelable, AdMobDataContract {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeInt(icon)
        dest.writeInt(iconTint)
        dest.writeInt(backgroundColor)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<WalkThroughItem> {
        override fun createFromParcel(parcel: Parcel): WalkThroughItem {
            // Reads must follow the write order in writeToParcel. An unknown enum name makes
            // valueOf throw, and a null string fails the !! check.
            return WalkThroughItem(ConsentType.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WalkThroughItem?> {
            return arrayOfNulls(size)
        }
    }

}
