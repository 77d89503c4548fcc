package ticket

import android.os.Parcel
import android.os.Parcelable

data class CyroTixDeviceNotification(
    val msg: String,
    val confirmButton: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyroTixDeviceNotification> = BenefitParcelCreator(26)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MyTicketInfoCyroTixDeviceNotification(msg=$msg, confirmButton=$confirmButton)"
    }

    /**
     * msg comes before confirmButton; both are strings, so swapping them would go unnoticed at
     * read time.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(msg)
        dest.writeString(confirmButton)
    }

}
