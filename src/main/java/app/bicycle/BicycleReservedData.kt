/*
 * Holds one bicycle reservation, mostly as strings, plus optional start-port and cycle-service
 * data, and flattens it into a Parcel field by field. Nullable nested objects are written inline
 * after an int flag, so the reading side must consume the fields in exactly this order. totalFee
 * adds up the service's fee lines for display.
 */
package app.bicycle

import android.os.Parcel
import android.os.Parcelable
import ticket.ParcelCreator

data class BicycleReservedData(
    val reserveId: String,
    val bikeId: String,
    val passcode: String,
    val passcodeExplain: String,
    val passcodeHelpUrl: String,
    val bikeBizName: String,
    val reservedDatetime: String,
    val startPortInfo: StartPortData?,
    val howToUse: String,
    val supportId: String,
    val bikeCSAType: String,
    val bikeCSATypeIconURL: String,
    val reservationWord: String,
    val onBoardUnitImgURL: String,
    val cycleServiceInfo: CycleServiceData?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicycleReservedData> = ParcelCreator(21)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reserveId)
        dest.writeString(bikeId)
        dest.writeString(passcode)
        dest.writeString(passcodeExplain)
        dest.writeString(passcodeHelpUrl)
        dest.writeString(bikeBizName)
        dest.writeString(reservedDatetime)
        // Flag 0 marks a missing start port; flag 1 is followed directly by its fields, with no
        // class name written.
        if (startPortInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            startPortInfo.writeToParcel(dest, flags)
        }
        dest.writeString(howToUse)
        dest.writeString(supportId)
        dest.writeString(bikeCSAType)
        dest.writeString(bikeCSATypeIconURL)
        dest.writeString(reservationWord)
        dest.writeString(onBoardUnitImgURL)
        // Uses the same 0/1 flag scheme as the start port.
        if (cycleServiceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cycleServiceInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * 合計金額
     */
    val totalFee: String
        get() {
            // Gives the same result as cycleServiceInfo.totalFee, or "0" when there is no service.
            // A fee that fails to parse as Int counts as zero, so fees "100", "abc" and "50" give
            // "150".
            var total = 0
            cycleServiceInfo?.descriptionInfos?.forEach {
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
