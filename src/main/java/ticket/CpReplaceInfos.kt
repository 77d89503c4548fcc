/*
 * Holds four lists of ReplaceInfo entries and writes them into an Android Parcel in a fixed order:
 * about-this-pass, purchase, usage, then refund. For each list, ParcelUtils.writeSizeAndIterate is
 * given the list and the parcel, and the iterator it returns drives one writeToParcel call per
 * entry. The shared BenefitParcelCreator has to read the lists back in this same order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import util.ParcelUtils

data class CpReplaceInfos(
    val aboutThisPass: List<ReplaceInfo>,
    val purchaseInfo: List<ReplaceInfo>,
    val usageInfo: List<ReplaceInfo>,
    val refundInfo: List<ReplaceInfo>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpReplaceInfos> = BenefitParcelCreator(4)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CPReplaceInfos(aboutThisPass=$aboutThisPass, purchaseInfo=$purchaseInfo, usageInfo=$usageInfo, refundInfo=$refundInfo)"
    }

    /**
     * Each entry writes itself with the caller's flags value. An empty list adds nothing beyond
     * what the helper writes.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        val iterator = ParcelUtils.writeSizeAndIterate(aboutThisPass, dest)
        while (iterator.hasNext()) {
            (iterator.next() as ReplaceInfo).writeToParcel(dest, i)
        }

        val iterator1 = ParcelUtils.writeSizeAndIterate(purchaseInfo, dest)
        while (iterator1.hasNext()) {
            (iterator1.next() as ReplaceInfo).writeToParcel(dest, i)
        }

        val iterator2 = ParcelUtils.writeSizeAndIterate(usageInfo, dest)
        while (iterator2.hasNext()) {
            (iterator2.next() as ReplaceInfo).writeToParcel(dest, i)
        }

        val iterator3 = ParcelUtils.writeSizeAndIterate(refundInfo, dest)
        while (iterator3.hasNext()) {
            (iterator3.next() as ReplaceInfo).writeToParcel(dest, i)
        }
    }

}
