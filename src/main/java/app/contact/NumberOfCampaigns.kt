/*
 * Holds five nullable coupon counts as an immutable Parcelable value; any count may be null.
 */
package app.contact

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

//クーポン数
@Parcelize
data class NumberOfCampaigns(
    val total : Int?,
    val discountNoCode : Int?,
    val discountFixedCode : Int?,
    val discountInviteCode : Int?,
    val registered : Int?
) : Parcelable
{
    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents() : Int
    {
        return 0
    }

    override fun toString(): String
    {
        // Lists the five counts in declaration order.
        return "NumberOfCampaigns(total=$total, discountNoCode=$discountNoCode, discountFixedCode=$discountFixedCode, discountInviteCode=$discountInviteCode, registered=$registered)"
    }
}
