/*
 * Carries one coupon's data and flattens it into an Android Parcel. writeToParcel emits every
 * property in declaration order: ints and booleans directly, each nullable value behind a 0/1
 * presence flag, each list as a count followed by its elements, and each enum as its name string.
 * The companion's CREATOR rebuilds instances, so its reads have to follow exactly this sequence,
 * and any added, removed or reordered property changes both sides together.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.coupon3.CouponUseAreaDisplay

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

data class Coupon(
    val cd: Int,
    val setNo: Int?,
    val setNoList: List<Int>? = null,
    val name: String? = "",
    val type: Int? = null,
    val availableKind: Int? = null,
    val usageKind: CouponUsageKind? = null,
    val isAvailable: Boolean = true,
    val status: CouponStatus? = null,
    val description: List<ReplaceInfo> = emptyList(),
    val imageUrl: String? = "",
    val benefitsText: List<ReplaceInfo> = emptyList(),
    val conditionText: List<ReplaceInfo> = emptyList(),
    val howToUse: List<ReplaceInfo> = emptyList(),
    val notes: List<ReplaceInfo> = emptyList(),
    val company: Company2? = null,
    val facility: List<Facility2> = emptyList(),
    val ticketRelated: List<TicketRelated> = emptyList(),
    val externalSiteInfo: ExternalSiteInfo? = null,
    val appDetails: AppDetails? = null,
    val isCouponUseAreaDisplay: CouponUseAreaDisplay = CouponUseAreaDisplay.HIDDEN_DISPLAY,
    val categoryCd: Int? = null,
    val isStockManaged: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(cd)
        // A 0 marks null and a 1 announces a value, so setNo = 5 is written as 1, 5 while null is
        // a single 0.
        if (setNo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(setNo)
        }
        // listOf(3, 4) becomes 1, 2, 3, 4, and an empty list (1, 0) stays distinct from null (0).
        if (setNoList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(setNoList.size)
            setNoList.forEach { writeInt(it) }
        }
        // writeString records null itself, so name and imageUrl need no presence flag.
        writeString(name)
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type)
        }
        if (availableKind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableKind)
        }
        if (usageKind == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is stored by its constant's name, not its ordinal.
            writeString(usageKind.name)
        }
        writeInt(if (isAvailable) 1 else 0)
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(status.name)
        }
        // Non-null lists skip the flag: the count comes first, then each ReplaceInfo writes itself
        // into the same parcel with the same flags.
        writeInt(description.size)
        description.forEach { it.writeToParcel(this, flags) }
        writeString(imageUrl)
        writeInt(benefitsText.size)
        benefitsText.forEach { it.writeToParcel(this, flags) }
        writeInt(conditionText.size)
        conditionText.forEach { it.writeToParcel(this, flags) }
        writeInt(howToUse.size)
        howToUse.forEach { it.writeToParcel(this, flags) }
        writeInt(notes.size)
        notes.forEach { it.writeToParcel(this, flags) }

        if (company == null) {
            writeInt(0)
        } else {
            writeInt(1)
            company.writeToParcel(this, flags)
        }

        writeInt(facility.size)
        facility.forEach { it.writeToParcel(this, flags) }
        writeInt(ticketRelated.size)
        ticketRelated.forEach { it.writeToParcel(this, flags) }
        if (externalSiteInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            externalSiteInfo.writeToParcel(this, flags)
        }
        if (appDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            appDetails.writeToParcel(this, flags)
        }
        // This enum is non-nullable, so its name is written without a flag.
        writeString(isCouponUseAreaDisplay.name)
        if (categoryCd == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryCd)
        }
        writeInt(if (isStockManaged) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Coupon> = BenefitParcelCreator(7)
    }
}
