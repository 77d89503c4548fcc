/*
 * Holds a campaign banner's code, language name, title and image URL, and writes them to a Parcel;
 * reading back is delegated to ParcelCreator.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import app.rank.AdMobDataContract
import util.ParcelUtils

data class Campaign(
    val campaignCd: Int? = null,
    val languageName: String? = "",
    val mainTitle: String? = "",
    val bannerImgUrl: String? = ""
) : Parcelable, AdMobDataContract {
    companion object CREATOR : Parcelable.Creator<Campaign> by ParcelCreator(19)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null campaignCd writes only marker 0; otherwise the helper is given marker 1 together
        // with the value.
        if (campaignCd == null) dest.writeInt(0) else ParcelUtils.writeFlagAndInt(dest, 1, campaignCd)
        dest.writeString(languageName)
        dest.writeString(mainTitle)
        dest.writeString(bannerImgUrl)
    }
}
