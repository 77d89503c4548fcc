/*
 * Carries an id, a delay flag and a list of Information through a Parcel. The write order is id,
 * the flag as an int, the list size, then each item, and createFromParcel must read in exactly
 * that order.
 */
package zallato.`fun`.myroute.data.entity.myStation

import android.os.Parcel
import android.os.Parcelable
import app.route.model.Information

data class TrainOperationInfo(
    val id: String = "",
    val delayJudgment: Boolean = false,
    val information: List<Information> = emptyList()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // true is written as 1 and false as 0.
            writeInt(delayJudgment.compareTo(false))
            writeInt(information.size)
            information.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TrainOperationInfo> {
        override fun createFromParcel(parcel: Parcel): TrainOperationInfo {
            return with(parcel) {
                TrainOperationInfo(
                    readString()!!,
                    readInt() != 0,
                    buildList {
                        // A count of zero gives an empty list.
                        repeat(readInt()) {
                            add(Information.CREATOR.createFromParcel(this@with))
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<TrainOperationInfo?> = arrayOfNulls(size)
    }

}
