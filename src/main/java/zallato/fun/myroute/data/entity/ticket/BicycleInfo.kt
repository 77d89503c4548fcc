/*
 * Holds one bicycle's ID, type and icon URLs as a Parcelable, and BicyclePortInfo writes each list
 * item through writeToParcel.
 */
package zallato.`fun`.myroute.data.entity.ticket

import android.os.Parcel
import android.os.Parcelable
import ticket.ParcelCreator

data class BicycleInfo(//자전거 정보

    val bikeId: String,//자전거ID

    val bikeBatteryLevelIconURL: String,//배터리 잔량 아이콘 URL

    val bikeCSATypeIconURL: String,//자전거 종류 아이콘 URL

    val bikeCSAType: String//자전거 종류

):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicycleInfo> = ParcelCreator(19)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in field order with no length or type header, so whatever reads them
     * back must take them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(bikeId)
        parcel.writeString(bikeBatteryLevelIconURL)
        parcel.writeString(bikeCSATypeIconURL)
        parcel.writeString(bikeCSAType)

    }
}
