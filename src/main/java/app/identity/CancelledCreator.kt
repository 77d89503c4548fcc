/*
 * Restores the Cancelled singleton from a parcel, reading and discarding the marker int its writer
 * put first.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class CancelledCreator : Parcelable.Creator<LoginStatus.Cancelled> {

    override fun newArray(dest: Int): Array<LoginStatus.Cancelled?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.Cancelled = source.run {
        readInt()
        LoginStatus.Cancelled
    }
}
