/*
 * Restores the Initial singleton from a parcel, reading and discarding the marker int its writer
 * put first.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class InitialCreator : Parcelable.Creator<LoginStatus.Initial> {

    override fun newArray(dest: Int): Array<LoginStatus.Initial?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.Initial = source.run {
        readInt()
        LoginStatus.Initial
    }
}
