package ticket

import android.os.Parcel
import android.os.Parcelable
import util.ParcelUtils

data class TicketExternalSiteSalesInfo2(
    val url: String?,
    val description: String?,
    val method: Int? = null,
    val dialogTitle: String? = null,
    val dialogMessage: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketExternalSiteSalesInfo2> = TicketParcelCreator(20)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketExternalSiteSalesInfo(url=$url, description=$description, method=$method, dialogTitle=$dialogTitle, dialogMessage=$dialogMessage)"
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(url)
        dest.writeString(description)
        // The property is copied into a local so that the null check smart-casts it. Null writes a
        // single 0 flag. Otherwise flag 1 and the value go to ParcelUtils.writeFlagAndInt, so a
        // reader must test the flag before it reads an int.
        val method = this.method
        if (method == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlagAndInt(dest, 1, method)
        }
        dest.writeString(dialogTitle)
        dest.writeString(dialogMessage)
    }

}
