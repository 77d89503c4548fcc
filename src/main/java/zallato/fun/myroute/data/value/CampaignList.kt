/*
 * Holds a campaign-list result as a Parcelable value: one required proc code and four nullable
 * parts, all written to a Parcel in one fixed order. Each nullable part that is not a string is
 * preceded by an int flag, 0 when absent and 1 when present, so a reader must check the flag
 * before reading the value. Equality, hashing and the text form cover all five properties.
 */
package zallato.`fun`.myroute.data.value

import android.os.Parcel
import android.os.Parcelable
import app.banner.ParcelCreator
import app.contact.Campaign
import app.contact.NumberOfCampaigns
import util.ParcelUtils

data class CampaignList(
    val procCode: String,
    val msg: String?,
    val useableCampaignExists: Boolean?,
    val numberOfCampaigns: NumberOfCampaigns?,
    val campaigns: List<Campaign>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(this.procCode)
        dest.writeString(this.msg)
        // A null flag writes only 0, false writes 1 then 0, and true writes 1 then 1, so all three
        // states of the nullable Boolean survive a round trip.
        if (this.useableCampaignExists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.useableCampaignExists.let { if (it) 1 else 0 })
        }
        if (numberOfCampaigns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            numberOfCampaigns.writeToParcel(dest, flags)
        }
        // A null list writes only 0. Otherwise 1 is passed to ParcelUtils.beginList along with the
        // list, and what it returns is walked element by element, each with its own presence flag,
        // so a null element becomes a lone 0.
        if (campaigns == null) {
            dest.writeInt(0)
        }
        else {
            ParcelUtils.beginList(dest, 1, campaigns).forEach {
                val campaign = it as Campaign?
                if (campaign == null) {dest.writeInt(0)} else {
                    dest.writeInt(1)
                    campaign.writeToParcel(dest, flags)
                }
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignList> = ParcelCreator(16)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignList) return false

        if (this.procCode != other.procCode) return false
        if (this.msg != other.msg) return false
        if (this.useableCampaignExists != other.useableCampaignExists) return false
        if (this.numberOfCampaigns != other.numberOfCampaigns) return false
        if (this.campaigns != other.campaigns) return false

        return true
    }

    /**
     * Mixes the fields in declaration order with the factor 31, counting null as 0, so objects
     * that equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = procCode.hashCode()
        run {
            result = 31 * result + (this.msg?.hashCode() ?: 0)
        }
        run {
            result = 31 * result + (this.useableCampaignExists?.hashCode() ?: 0)
        }
        run {
            result = 31 * result + (this.numberOfCampaigns?.hashCode() ?: 0)
        }
        run {
            result = 31 * result + (this.campaigns?.hashCode() ?: 0)
        }
        return result
    }

    override fun toString() =
        "CampaignList(procCode=$procCode, msg=$msg, useableCampaignExists=$useableCampaignExists, " +
            "numberOfCampaigns=$numberOfCampaigns, campaigns=$campaigns)"
}
