/*
 * Groups a channel's id, optional name and content list, and writes them to a Parcel in that
 * order.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import util.ParcelUtils

data class Channels(
   val channelId: String,
   val channelName : String?,
   val contents: List<Content>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Channels> by ParcelCreator(20)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(channelName)
        // Unlike the nullable lists elsewhere, elements here get no presence marker; each Content
        // writes its own fields directly.
        for (elem in ParcelUtils.writeSizeAndIterate(contents, dest) as Iterator<Content>) {
            elem.writeToParcel(dest, flags)
        }
    }
}
