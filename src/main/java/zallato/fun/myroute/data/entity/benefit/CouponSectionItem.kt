/*
 * Flattens a coupon section entry into an Android Parcel in a fixed field order. Each nullable
 * non-string field is preceded by an int marker: 0 when it is absent, or 1 followed by its value.
 * Reading is delegated to a shared creator, so any change to the write order here must be mirrored
 * there field for field.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.rank.AdMobDataContract
import ticket.BenefitParcelCreator
import ticket.Company2
import ticket.ExternalSiteInfo
import ticket.UsageCount2
import util.ParcelUtils

data class CouponSectionItem(
    val cd: Int,
    val setNo: Int?,
    val couponSetNoList: List<Int>? = null,
    val name: String? = "",
    val type: Int? = null,
    val usageKind: CouponUsageKind? = null,
    val status: CouponStatus? = null,
    val usageCount: UsageCount2? = null,
    val imageUrl: String? = "",
    val benefitsText: List<ReplaceInfo> = listOf(),
    val conditionText: List<ReplaceInfo> = listOf(),
    val company: Company2? = null,
    val externalSiteInfo: ExternalSiteInfo? = null,
    val categoryCd: Int? = null,
) : Parcelable, AdMobDataContract {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponSectionItem> = BenefitParcelCreator(10)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        // A lone 0 stands for null; when a value is present, the helper receives the marker 1
        // along with the value.
        if (setNo == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeBoxedInt(dest, 1, setNo)
        }
        if (couponSetNoList == null) {
            dest.writeInt(0)
        } else {
            // The list is given to the helper with the marker 1, and each element is then written
            // as a bare int.
            val iterator = ParcelUtils.startNullableList(dest, 1, couponSetNoList)
            while (iterator.hasNext()) {
                dest.writeInt((iterator.next() as Number).toInt())
            }
        }
        // writeString already accepts null, so name and imageUrl carry no presence marker.
        dest.writeString(name)
        if (type == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeBoxedInt(dest, 1, type)
        }
        if (usageKind == null) {
            dest.writeInt(0)
        } else {
            // Enums are written as their constant name, so renaming a CouponUsageKind or
            // CouponStatus constant changes what goes into the parcel.
            dest.writeInt(1)
            dest.writeString(usageKind.name)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (usageCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usageCount.writeToParcel(dest, flags)
        }
        dest.writeString(imageUrl)
        // Both text lists are non-null and so get no presence marker; each ReplaceInfo then writes
        // itself in turn.
        val benefitsIterator = ParcelUtils.startList(benefitsText, dest)
        while (benefitsIterator.hasNext()) {
            (benefitsIterator.next() as ReplaceInfo).writeToParcel(dest, flags)
        }
        val conditionIterator = ParcelUtils.startList(conditionText, dest)
        while (conditionIterator.hasNext()) {
            (conditionIterator.next() as ReplaceInfo).writeToParcel(dest, flags)
        }
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }
        if (externalSiteInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            externalSiteInfo.writeToParcel(dest, flags)
        }
        // categoryCd is written last, so any field added later must be appended after it on both
        // the write and the read side.
        if (categoryCd == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeBoxedInt(dest, 1, categoryCd)
        }
    }

}
