/*
 * Splits a parcelable response's section list by layout pattern into ticket, reservation, coupon
 * and history data. Each derived property is computed once at construction from
 * sectionManageInfoList and is skipped when parcelling, so it is rebuilt whenever the object is
 * recreated from a Parcel.
 */
package ticket

import android.os.Parcelable
import app.banner.SectionManageInfoList
import app.benefit.click.LayoutPattern
import app.region.Region2
import app.region.Region
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// 특전
@Parcelize
data class BffReasonableTop(
    val procCode: String,
    val msg: String?,
    val childCategories: List<Category2> = emptyList(),
    val ticketNotice: TicketNotice?,
    val sectionManageInfoList: List<SectionManageInfoList>,
    val regionList: List<Region2>?,
    val defaultArea: Region.Area?,
    val subCategoryList : List<Category2> = emptyList(),
) : Parcelable {

    /**
     * Each pattern is matched through its value against a section's layoutPattern, and only the
     * ticket pattern is visible outside the class.
     */
    companion object {
        // 이용권 구간 패턴
        @JvmField
        val TICKET_SECTION_PATTERN = LayoutPattern.LayoutPattern25
        // 정액제 예약 구간 패턴
        private val RESERVE_SECTION_PATTERN = LayoutPattern.Layoutpattern44
        // 쿠폰 구간 패턴
        private val COUPON_SECTION_PATTERN = LayoutPattern.LayoutPattern35
        // 내역 구간 패턴
        private val HISTORY_SECTION_PATTERN = LayoutPattern.LayoutPattern23
    }

    /**
     * Uses the first matching section only, and is null when no section matches or that section
     * has no ticketList.
     */
    @IgnoredOnParcel
    val ticketList = sectionManageInfoList.find { it.layoutPattern == TICKET_SECTION_PATTERN.value }?.ticketList?.toMutableList()
    @IgnoredOnParcel
    val nonTicketSectionList = sectionManageInfoList.filter { it.layoutPattern != TICKET_SECTION_PATTERN.value }
    /**
     * This merges mobilities from every matching section and gives an empty list, not null, when
     * none match.
     */
    @IgnoredOnParcel
    val reserveList = sectionManageInfoList.filter { it.layoutPattern == RESERVE_SECTION_PATTERN.value }.map { it.mobilities }.flatten()
    @IgnoredOnParcel
    val nonReserveSectionList = sectionManageInfoList.filter { it.layoutPattern != RESERVE_SECTION_PATTERN.value }
    @IgnoredOnParcel
    val couponList  = sectionManageInfoList.find { it.layoutPattern == COUPON_SECTION_PATTERN.value }?.couponList?.toMutableList()
    @IgnoredOnParcel
    val nonCouponSectionList = sectionManageInfoList.filter { it.layoutPattern != COUPON_SECTION_PATTERN.value }
    @IgnoredOnParcel
    val historyList = sectionManageInfoList.find { it.layoutPattern == HISTORY_SECTION_PATTERN.value }?.couponList?.toMutableList()
    /**
     * Reads the same first history section as historyList.
     */
    @IgnoredOnParcel
    val historyReserveList = sectionManageInfoList.find { it.layoutPattern == HISTORY_SECTION_PATTERN.value }?.mobilities

}
