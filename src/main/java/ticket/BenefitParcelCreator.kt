/*
 * Rebuilds benefit, coupon and ticket objects from an Android Parcel through one
 * Parcelable.Creator whose integer kind picks the type to build. createFromParcel reads each
 * type's fields strictly in sequence. It uses two local list readers for size-prefixed lists and
 * hands nested objects to their own creators, often obtained through kotlinx.parcelize's
 * parcelableCreator. Optional values are preceded by an int flag where 0 means null, and booleans
 * travel as ints where nonzero means true. newArray uses the same kind numbering to allocate typed
 * arrays, so the two when expressions must stay aligned. Both results are cast to T without a
 * check.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import app.banner.SectionManageInfoList
import app.galdebex.CPUsage
import app.galdebex.GaldeBexApplication
import app.galdebex.GaldeBexPurchased
import app.coupon3.CouponStatus
import app.coupon3.CouponUseAreaDisplay
import app.coupon3.CouponUsageKind
import app.ticket3.BarcodeType
import app.ticket7.EntryExitStatus
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import util.ParcelUtils
import kotlinx.parcelize.parcelableCreator

/**
 * The kind is fixed at construction, so one instance serves one type; values 0 to 28 pick a named
 * branch, and any other value, negatives included, falls to the PrePurchaseNotes branch in both
 * methods.
 */
class BenefitParcelCreator<T>(kind : Int) : Parcelable.Creator<T> {
    @JvmField
    val kind: Int

    /**
     * Copies the constructor argument into the val, which cannot change afterwards.
     */
    init {
        this.kind = kind
    }

    // Reads a size-prefixed list whose items are created by the given creator.
    private fun <E> Parcel.createList(creator: Parcelable.Creator<E>): ArrayList<E> {
        // The first int is the element count; ArrayList throws IllegalArgumentException for a
        // negative capacity, so a negative count fails here instead of yielding an empty list,
        // while a count of 0 skips the loop and returns an empty list.
        val size = readInt()
        val list = ArrayList<E>(size)
        var i = 0
        while (i != size) {
            // The helper returns the next index and the loop stops only when that index equals
            // size exactly, so it relies on the helper advancing by the step of 1 passed in; each
            // element is built by the creator from this same parcel, consuming its bytes in turn.
            i = ParcelUtils.addFromParcel(creator, this, list, i, 1)
        }
        return list
    }

    // Reads a size-prefixed list whose items are read one by one with the given block.
    private inline fun <E> Parcel.createList(read: Parcel.() -> E): ArrayList<E> {
        // Same layout as the creator-based reader, count first and then that many items, e.g. ints
        // 3, 7, 8, 9 yield [7, 8, 9]; being inline, the block runs with this parcel as receiver.
        val size = readInt()
        val list = ArrayList<E>(size)
        var i = 0
        while (i != size) {
            // Each call of read must consume exactly one whole item; a block that reads a flag and
            // returns null still counts toward size, which is how the lists with null elements
            // below are built.
            list.add(read())
            i++
        }
        return list
    }

    /**
     * Arguments are evaluated left to right, so each constructor call reads fields in the exact
     * order they were written, and moving, adding or dropping one read shifts every later read.
     * readString()!! throws NullPointerException on a string written as null, and valueOf throws
     * IllegalArgumentException for an unknown name. The cast to T is unchecked, so a kind that
     * does not match T only surfaces where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T? = when(kind){
        // Eighteen strings in sequence, all required; none carries a presence flag.
        0 -> BenefitChildHistory(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The list has a count but no null flag, so it is never null; its items come from
        // SectionManageInfoList.CREATOR.
        1 -> BffReasonablePick(
            parcel.createList(SectionManageInfoList.CREATOR)
        )
        // The boolean is stored as an int: 0 reads as false, any other value as true.
        2 -> ButtonInfo(
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        3 -> ButtonNoEnableControl(
            parcel.readString()!!
        )
        // Four lists read back to back, each with its own count; an empty one costs only its zero
        // count.
        4 -> CpReplaceInfos(
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR)
        )
        5 -> Category2(
            parcel.readInt(),
            parcel.readString()!!
        )
        6 -> Company2(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // Optional fields follow the flag pattern: for the second argument, a flag of 0 gives null
        // and consumes nothing more, while 1 followed by 42 gives 42. Nested Company2,
        // ExternalSiteInfo and AppDetails are read in place by their own creators after their
        // flags. CouponUseAreaDisplay has no flag, so its name must always be present.
        7 -> Coupon(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.createList { readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CouponUsageKind.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else CouponStatus.valueOf(parcel.readString()!!),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.readString(),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            if (parcel.readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(parcel),
            parcel.createList(Facility2.CREATOR),
            parcel.createList(TicketRelated.CREATOR),
            if (parcel.readInt() == 0) null else parcelableCreator<ExternalSiteInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AppDetails>().createFromParcel(parcel),
            CouponUseAreaDisplay.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0
        )
        // The optional int list needs two markers, the presence flag and then the count, so 1, 2,
        // 5, 6 gives [5, 6] while a lone 0 gives null.
        8 -> CouponAvailableNums(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.createList { readInt() },
            if (parcel.readInt() == 0) null else CouponUsageShopInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AppDetailsAsMultipleCoupon>().createFromParcel(parcel)
        )
        // The Coupon is read inline by Coupon.CREATOR, so its whole field sequence must sit in
        // this parcel right after the flag.
        9 -> CouponDetail(
            if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(parcel)
        )
        // Its first five reads match Coupon's, but the layouts diverge after that, so data written
        // for one cannot be read as the other.
        10 -> CouponSectionItem(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.createList { readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CouponUsageKind.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else CouponStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcelableCreator<UsageCount2>().createFromParcel(parcel),
            parcel.readString(),
            parcel.createList(ReplaceInfo.CREATOR),
            parcel.createList(ReplaceInfo.CREATOR),
            if (parcel.readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<ExternalSiteInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        // Two required ints come first; AppShopList2 is optional while both lists are always
        // present.
        11 -> ObleRia(
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else CouponUsageKind.valueOf(parcel.readString()!!),
            parcel.createList(Facility2.CREATOR),
            if (parcel.readInt() == 0) null else AppShopList2.CREATOR.createFromParcel(parcel),
            parcel.createList(DisplayShowShopList.CREATOR)
        )
        // Both strings may be null; readString encodes null itself, so no separate flag is read.
        12 -> ObleRiaUsedAt(
            parcel.readString(),
            parcel.readString()
        )
        // Only the first string is required; ShopAsCoupon has no presence flag, so its fields are
        // always read.
        13 -> CouponUsageShopInfo(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            ShopAsCoupon.CREATOR.createFromParcel(parcel)
        )
        // The nested ObleRiaUsedAt uses the kind 12 layout, read through its CREATOR after a flag.
        14 -> CouponUsing(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ObleRiaUsedAt.CREATOR.createFromParcel(parcel)
        )
        15 -> Description(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Eight strings, two optional ints, then strings mixed with optional nested objects;
        // LocationOutput2 here uses the kind 22 layout.
        16 -> DisplayShowShopList(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<UsageCount2>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else LocationOutput2.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
        // createStringArrayList returns null only for a list written as null, which the !! turns
        // into a NullPointerException, so both lists are required.
        17 -> ExpireDate(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt()
        )
        // An optional int leads, followed by four nullable strings.
        18 -> ExternalSiteInfo(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // Each Facility2 ends with a required list of Shop2 items, read by Shop2.CREATOR.
        19 -> Facility2(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createList(Shop2.CREATOR)
        )
        20 -> FacilityUsageInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The status name must match an EntryExitStatus constant exactly, or valueOf throws.
        21 -> IdoneoTicketInfo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            EntryExitStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
        // Each float sits behind its own flag, so either one can be null independently.
        22 -> LocationOutput2(
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat()
        )
        // One required int sits among nullable strings, at the fifth position.
        23 -> MultipleCouponUsageSuccess(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )
        // The first four lists and the eighth hold nullable items, each item behind its own flag,
        // while the fifth to seventh lists are nullable as a whole and hold non-null items. Four
        // booleans follow, split by an optional CyroTixDeviceNotification.
        24 -> MyTicketState(
            parcel.createList { if (parcel.readInt() == 0) null else parcelableCreator<MyTicketInfo>().createFromParcel(parcel) },
            parcel.createList { if (parcel.readInt() == 0) null else parcelableCreator<MyTicketInfo>().createFromParcel(parcel) },
            parcel.createList { if (parcel.readInt() == 0) null else UsageInfo.CREATOR.createFromParcel(parcel) },
            parcel.createList { if (parcel.readInt() == 0) null else UsageInfo.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.createList(parcelableCreator<GaldeBexApplication>()),
            if (parcel.readInt() == 0) null else parcel.createList(parcelableCreator<CPUsage>()),
            if (parcel.readInt() == 0) null else parcel.createList(parcelableCreator<GaldeBexPurchased>()),
            parcel.createList { if (parcel.readInt() == 0) null else SectionManageInfoList.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else CyroTixDeviceNotification.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        // The nullable Boolean takes two ints, the flag and then the value, so 1, 0 gives false
        // and a lone 0 gives null. ExpireDate has no flag and is always read, using the kind 17
        // layout.
        25 -> MyTicketInfo(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BarcodeType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.createList { if (parcel.readInt() == 0) null else TicketHoldInfo.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcelableCreator<ExpireDate>().createFromParcel(parcel),
            parcel.createList { if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel) },
            parcel.createList(MyTicketInfoTicketKey.CREATOR),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.createList(PurchaseDetail.CREATOR),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else AvailableStartTime.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<UsageButtonForTimeRestricted>().createFromParcel(parcel)
        )
        // Two required strings, no flags.
        26 -> CyroTixDeviceNotification(
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Two ints, both required.
        27 -> MyTicketInfoTicketKey(
            parcel.readInt(),
            parcel.readInt()
        )
        // Only the first string is required; the ninth argument is a nullable Boolean with the
        // same two-int encoding as in MyTicketInfo.
        28 -> PortInfo(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )
        else -> PrePurchaseNotes(
            parcel.readString(),
            parcel.readString()
        )
    } as T

    /**
     * Allocates an all-null array of the type built for the same kind in createFromParcel, so a
     * new kind needs a branch in both tables. The cast is unchecked, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T?> = when(kind) {
        0 -> arrayOfNulls<BenefitChildHistory?>(size)
        1 -> arrayOfNulls<BffReasonablePick?>(size)
        2 -> arrayOfNulls<ButtonInfo?>(size)
        3 -> arrayOfNulls<ButtonNoEnableControl?>(size)
        4 -> arrayOfNulls<CpReplaceInfos?>(size)
        5 -> arrayOfNulls<Category2?>(size)
        6 -> arrayOfNulls<Company2?>(size)
        7 -> arrayOfNulls<Coupon?>(size)
        8 -> arrayOfNulls<CouponAvailableNums?>(size)
        9 -> arrayOfNulls<CouponDetail?>(size)
        10 -> arrayOfNulls<CouponSectionItem?>(size)
        11 -> arrayOfNulls<ObleRia?>(size)
        12 -> arrayOfNulls<ObleRiaUsedAt?>(size)
        13 -> arrayOfNulls<CouponUsageShopInfo?>(size)
        14 -> arrayOfNulls<CouponUsing?>(size)
        15 -> arrayOfNulls<Description?>(size)
        16 -> arrayOfNulls<DisplayShowShopList?>(size)
        17 -> arrayOfNulls<ExpireDate?>(size)
        18 -> arrayOfNulls<ExternalSiteInfo?>(size)
        19 -> arrayOfNulls<Facility2?>(size)
        20 -> arrayOfNulls<FacilityUsageInfo?>(size)
        21 -> arrayOfNulls<IdoneoTicketInfo?>(size)
        22 -> arrayOfNulls<LocationOutput2?>(size)
        23 -> arrayOfNulls<MultipleCouponUsageSuccess?>(size)
        24 -> arrayOfNulls<MyTicketState?>(size)
        25 -> arrayOfNulls<MyTicketInfo?>(size)
        26 -> arrayOfNulls<CyroTixDeviceNotification?>(size)
        27 -> arrayOfNulls<MyTicketInfoTicketKey?>(size)
        28 -> arrayOfNulls<PortInfo?>(size)
        else -> arrayOfNulls<PrePurchaseNotes?>(size)
    } as Array<T?>


}
