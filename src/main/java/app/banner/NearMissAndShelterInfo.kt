/*
 * Describes a near-miss or shelter item, with a type, labels, a thumbnail and a sort position,
 * that can be parceled and also satisfies AdMobDataContract.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import app.rank.AdMobDataContract

data class NearMissAndShelterInfo(
    val type: String,
    val subTitle: String,
    val provider: String,
    val thumbnailImgUrl: String,
    val displayOrder: Int
) : Parcelable, AdMobDataContract {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(subTitle)
        parcel.writeString(provider)
        parcel.writeString(thumbnailImgUrl)
        // The sort position goes last, after the four strings.
        parcel.writeInt(displayOrder)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearMissAndShelterInfo> = ParcelCreator(28)
        /**
         * Known values for type; nothing here checks that type matches one of them.
         */
        const val TYPE_NEAR_MISS = "nearMiss"
        const val TYPE_SHELTER = "shelter"
    }
}
