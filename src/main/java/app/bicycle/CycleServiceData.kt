/*
 * Carries a mobility guide URL and a list of fee lines. It parcels them with each line written
 * inline and sums the lines' fees.
 */
package app.bicycle

import android.os.Parcel
import android.os.Parcelable
import ticket.ParcelCreator
import util.ParcelUtils

data class CycleServiceData(
    val mobilityGuideUrl: String,
    val descriptionInfos: List<DescriptionData>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CycleServiceData> = ParcelCreator(22)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobilityGuideUrl)
        // Each DescriptionData is written inline, in the order writeAndIterate yields, right after
        // whatever that helper writes.
        ParcelUtils.writeAndIterate(descriptionInfos, dest).forEach {
            it.writeToParcel(dest, flags)
        }
    }

    /**
     * 合計金額
     */
    val totalFee: String
        get() {
            var total = 0
            // An empty list yields "0". A fee like "1,000" fails toInt and adds nothing.
            descriptionInfos.forEach {
                var fee = 0
                try {
                    fee = it.fee.toInt()
                } catch (e: Exception) {
                    // do nothing
                }
                total += fee
            }
            return total.toString()
        }
}
