/*
 * Restores the Loading singleton from a parcel, reading and discarding the marker int its writer
 * put first.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class LoadingCreator : Parcelable.Creator<LoginStatus.Loading> {

    override fun newArray(dest: Int): Array<LoginStatus.Loading?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.Loading = source.run {
        readInt()
        LoginStatus.Loading
    }
}
