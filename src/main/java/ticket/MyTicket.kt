/*
 * Holds the data for a ticket screen (ticket and usage lists, CP application, usage and purchase
 * lists, section info and several flags) and flattens it into an Android Parcel. writeToParcel
 * writes every field in declaration order, so whatever rebuilds the object through CREATOR must
 * read the values back in that same order and with the same flag layout. Two null encodings are
 * used: a presence flag per element for lists of nullable items, and one flag for the whole list
 * for the nullable CP lists.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import app.banner.SectionManageInfoList
import app.galdebex.CPUsage
import app.galdebex.GaldeBexApplication
import app.galdebex.GaldeBexPurchased

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class MyTicket(
    val usingTicketList: List<MyTicketInfo?>,
    val purchasedReserveTicketList: List<MyTicketInfo?> = emptyList(),
    val usingUsageInfoList: List<UsageInfo?> = emptyList(),
    val reserveUsageInfoList: List<UsageInfo?> = emptyList(),
    val cpApplicationList: List<GaldeBexApplication>? = emptyList(),
    val cpUsageList: List<CPUsage>? = emptyList(),
    val cpPurchasedList: List<GaldeBexPurchased>? = emptyList(),
    val sectionManageInfoList: List<SectionManageInfoList?> = emptyList(),
    val isDeviceChanging: Boolean = false,
    val myTicketInfoCyroTixDeviceNotification: CyroTixDeviceNotification? = null,
    val usageInfosNgFlg: Boolean = false,
    val purchasedReserveTicketNgFlg: Boolean = false,
    val showOffline: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as their size, then each element; nullable elements get a presence flag first
        dest.writeInt(usingTicketList.size)
        // For example, a list [a, null] is written as 2, then 1 followed by a's own fields, then
        // 0.
        usingTicketList.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(purchasedReserveTicketList.size)
        purchasedReserveTicketList.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(usingUsageInfoList.size)
        usingUsageInfoList.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(reserveUsageInfoList.size)
        reserveUsageInfoList.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // Here the list itself may be null, so one flag covers it: null becomes just 0 with no
        // size, and an empty list becomes 1 then 0. The elements follow with no flag of their own
        // because they cannot be null.
        if (cpApplicationList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cpApplicationList.size)
            cpApplicationList.forEach { it.writeToParcel(dest, flags) }
        }
        if (cpUsageList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cpUsageList.size)
            cpUsageList.forEach { it.writeToParcel(dest, flags) }
        }
        if (cpPurchasedList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cpPurchasedList.size)
            cpPurchasedList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(sectionManageInfoList.size)
        sectionManageInfoList.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // Booleans go out as ints, 1 for true and 0 for false, so the reading side has to turn
        // them back into booleans from these values.
        dest.writeInt(if (isDeviceChanging) 1 else 0)
        if (myTicketInfoCyroTixDeviceNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            myTicketInfoCyroTixDeviceNotification.writeToParcel(dest, flags)
        }
        dest.writeInt(if (usageInfosNgFlg) 1 else 0)
        dest.writeInt(if (purchasedReserveTicketNgFlg) 1 else 0)
        dest.writeInt(if (showOffline) 1 else 0)
    }

    /**
     * A value of 0 declares no special contents, such as file descriptors, for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for the
         * Parcelable creator when it unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicket> = BenefitParcelCreator(24)
    }
}
