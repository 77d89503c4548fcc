/*
 * Restores the LoggedIn singleton from a parcel, reading and discarding the marker int its writer
 * put first.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class LoggedInCreator : Parcelable.Creator<LoginStatus.LoggedIn> {

    override fun newArray(dest: Int): Array<LoginStatus.LoggedIn?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.LoggedIn = source.run {
        readInt()
        LoginStatus.LoggedIn
    }
}
