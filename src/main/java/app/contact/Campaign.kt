/*
 * Carries ten nullable campaign properties as an immutable Parcelable value, so it can be passed
 * between Android components. Any property may be null.
 */
package app.contact

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val cd: Int?,
    val name: String?,
    val description: String?,
    val descriptionNum: String?,
    val descriptionString: String?,
    val descriptionValue: Int?,
    val discountAmount: Int?,
    val expireLimitAt: String?,
    val ticketCd: Int?,
    val ticketKindCd: Int?
) : Parcelable
{
    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents() : Int
    {
        return 0
    }

    override fun toString(): String
    {
        // Spells out all ten properties in declaration order, so a new property must also be added
        // here.
        return "Campaign(cd=$cd, name=$name, description=$description, descriptionNum=$descriptionNum, descriptionString=$descriptionString, descriptionValue=$descriptionValue, discountAmount=$discountAmount, expireLimitAt=$expireLimitAt, ticketCd=$ticketCd, ticketKindCd=$ticketKindCd)"
    }
}
