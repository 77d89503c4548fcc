/*
 * Holds the full detail of a ticket in use, with its coupons, spots, catalog entries, usage
 * history and QR data, and flattens it into an Android Parcel so it can travel in a Bundle or
 * Intent. writeToParcel emits the fields in declaration order, and a Parcel is read back in write
 * order. The reader behind CREATOR must therefore consume values in exactly this sequence. Adding,
 * removing or reordering any write without changing the reader shifts every later value.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import app.ticket3.BarcodeType
import ticket.AvailableNumber
import ticket.CpReplaceInfos
import ticket.ExpireDate
import ticket.FacilityUsageInfo
import ticket.IdoneoTicketInfo
import ticket.ParcelCreator
import ticket.TicketSpot2
import ticket.UsageHistoryInfo
import ticket.UsingTicketDetailCoupon
import ticket.UsingTicketType

/**
 * Only usingTicketType, imageBackgroundColor, cPReplaceInfos and qrInfoList have defaults, so
 * callers may omit them and the parcel still gets a type name, a null string, a 0 flag and a 0
 * size.
 */
data class UsingTicketDetail(
    val cd: Int,
    val applicationId: String?,
    val companyCd: String?,
    val companyName: String?,
    val type: Int,
    val typeDetail: Int,
    val qrFlg: Boolean,
    val name: String,
    val availableNumberList: List<AvailableNumber>,
    val imageUrl: String,
    val imageBackgroundColor: String? = null,
    val produceTicketList: List<ReplaceInfo>,
    val expireDate: ExpireDate,
    val availableArea: ReplaceInfo?,
    val serviceDetail: ReplaceInfo?,
    val notice: List<ReplaceInfo>?,
    val privacyPolicies: List<ReplaceInfo>?,
    val showUsedWatermark: Boolean,
    val facilityUsageInfo: FacilityUsageInfo?,
    val couponList: List<UsingTicketDetailCoupon>,
    val spotList: List<TicketSpot2>,
    val catalogList: List<TicketCatalogInfo>,
    val usingTicketType: UsingTicketType = UsingTicketType.NON_QR_SCAN_TICKET,
    val qrKind: BarcodeType?,
    val usageHistoryInfo: List<UsageHistoryInfo>,
    val cPReplaceInfos: CpReplaceInfos? = null,
    val qrInfoList: List<IdoneoTicketInfo> = emptyList()
) : Parcelable {

    // Lists are written as their size followed by the items; nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(cd)
            // Nullable strings go straight to writeString, which encodes null itself, so unlike
            // the nullable objects below they need no presence flag.
            writeString(applicationId)
            writeString(companyCd)
            writeString(companyName)
            writeInt(type)
            writeInt(typeDetail)
            // Booleans become the ints 1 or 0; showUsedWatermark later uses the same encoding.
            writeInt(if (qrFlg) 1 else 0)
            writeString(name)
            writeInt(availableNumberList.size)
            for (item in availableNumberList) {
                item.writeToParcel(dest, flags)
            }

            writeString(imageUrl)

            writeString(imageBackgroundColor)
            writeInt(produceTicketList.size)
            for (item in produceTicketList) {
                item.writeToParcel(dest, flags)
            }
            // expireDate is non-null and written with no flag, so the reader must always expect
            // its data at this point.
            expireDate.writeToParcel(dest, flags)

            if (availableArea == null) {
                writeInt(0)
            } else {
                writeInt(1)
                availableArea.writeToParcel(dest, flags)
            }

            if (serviceDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                serviceDetail.writeToParcel(dest, flags)
            }
            // A null list and an empty list stay distinct: null writes just 0, while an empty list
            // writes 1 followed by a size of 0.
            if (notice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notice.size)
                for (item in notice) {
                    item.writeToParcel(dest, flags)
                }
            }
            if (privacyPolicies == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(privacyPolicies.size)
                for (item in privacyPolicies) {
                    item.writeToParcel(dest, flags)
                }
            }
            writeInt(if (showUsedWatermark) 1 else 0)
            if (facilityUsageInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                facilityUsageInfo.writeToParcel(dest, flags)
            }
            writeInt(couponList.size)
            for (item in couponList) {
                item.writeToParcel(dest, flags)
            }
            writeInt(spotList.size)
            for (item in spotList) {
                item.writeToParcel(dest, flags)
            }
            writeInt(catalogList.size)
            for (item in catalogList) {
                item.writeToParcel(dest, flags)
            }
            // Enums are stored as their name strings, so the reader has to map the name back, and
            // renaming a UsingTicketType or BarcodeType constant changes what gets written.
            writeString(usingTicketType.name)
            if (qrKind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(qrKind.name)
            }

            writeInt(usageHistoryInfo.size)
            for (item in usageHistoryInfo) {
                item.writeToParcel(dest, flags)
            }

            if (cPReplaceInfos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cPReplaceInfos.writeToParcel(dest, flags)
            }
            // qrInfoList is never null, so it is written as size plus items with no flag; the
            // default empty list writes a single 0.
            writeInt(qrInfoList.size)
            for (item in qrInfoList) {
                item.writeToParcel(dest, flags)
            }

        }
    }

    /**
     * Returning 0 sets no CONTENTS_FILE_DESCRIPTOR bit in the Parcelable contents mask.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsingTicketDetail> =
            ParcelCreator<UsingTicketDetail>(16)
    }
}
