/*
 * Campaign entry carried through Parcels, written as two Int codes followed by seven nullable
 * strings, in the order the fields are declared.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketCampaigns(
    val cd: Int,
    val type: Int,
    val invitationCode: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val campaignUrl: String?,
    val imgUrl: String?,
    val supplement: String?,
    val postingMessage: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Field order here is the layout on the Parcel: the reading side must take the two ints and
     * then the seven strings in exactly this order, so reordering or adding a field needs the same
     * change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeInt(type)
        dest.writeString(invitationCode)
        dest.writeString(mainTitle)
        dest.writeString(subTitle)
        dest.writeString(campaignUrl)
        dest.writeString(imgUrl)
        dest.writeString(supplement)
        dest.writeString(postingMessage)
    }

    companion object {
        @JvmField
        val CREATOR = TicketParcelCreator<TicketCampaigns>(13)
    }
}
