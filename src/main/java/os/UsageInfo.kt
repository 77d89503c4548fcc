/*
 * Holds one usage or reservation record, mostly nullable strings plus a reserve status, a start
 * port and cycle service data, and flattens it into an Android Parcel. writeToParcel writes every
 * field in declaration order. Each nullable object is preceded by an int marker, 0 for absent and
 * 1 for present. The status is written as its enum name, and the two nested objects write
 * themselves inline. Reading back goes through CREATOR, which must consume the same order and
 * markers.
 */
package os

import android.os.Parcel
import android.os.Parcelable
import app.bicycle.CycleServiceData
import app.settlement.ReserveStatus
import ticket.ParcelCreator
import ticket.PortInfo as StartPortInfo

data class UsageInfo(
        val type: String?,
        val status: ReserveStatus?,
        val reserveId: String?,
        val paymentStatus: String?,
        val statusExplain: String?,
        val bikeId: String?,
        val bikeCSAType: String?,
        val bikeCSATypeIconURL: String?,
        val reservationWord: String?,
        val onBoardUnitImgURL: String?,
        val passcode: String?,
        val passcodeExplain: String?,
        val passcodeHelpUrl: String?,
        val bikeBizName: String?,
        val reservedDatetime: String?,
        val startPortInfo: StartPortInfo?,
        val howToUse: String?,
        val usageStartDatetime: String?,
        val usageEndDatetime: String?,
        val usageFee: String?,
        val thumbnailImgUrl: String?,
        val supportId: String?,
        val supportGuide: String?,
        val entName: String?,
        val operatorName: String?,
        val paymentName: String? = null,
        val totalTime: String? = null,
        val cycleServiceInfo: CycleServiceData? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        // Status goes out as its constant name, so renaming an enum constant changes what a reader
        // sees for the same parcel.
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.status.name)
        }
        dest.writeString(this.reserveId)
        dest.writeString(this.paymentStatus)
        dest.writeString(this.statusExplain)
        dest.writeString(this.bikeId)
        dest.writeString(this.bikeCSAType)
        dest.writeString(this.bikeCSATypeIconURL)
        dest.writeString(this.reservationWord)
        dest.writeString(this.onBoardUnitImgURL)
        dest.writeString(this.passcode)
        dest.writeString(this.passcodeExplain)
        dest.writeString(this.passcodeHelpUrl)
        dest.writeString(this.bikeBizName)
        dest.writeString(this.reservedDatetime)
        // The nested port info writes itself inline with no length prefix, so any change to its
        // layout shifts every field written after it.
        if (this.startPortInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.startPortInfo.writeToParcel(dest, flags)
        }
        dest.writeString(this.howToUse)
        dest.writeString(this.usageStartDatetime)
        dest.writeString(this.usageEndDatetime)
        dest.writeString(this.usageFee)
        dest.writeString(this.thumbnailImgUrl)
        dest.writeString(this.supportId)
        dest.writeString(this.supportGuide)
        dest.writeString(this.entName)
        dest.writeString(this.operatorName)
        // Plain strings need no marker because writeString records null on its own.
        dest.writeString(this.paymentName)
        dest.writeString(this.totalTime)
        if (this.cycleServiceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.cycleServiceInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageInfo> = ParcelCreator(14)
    }
}
