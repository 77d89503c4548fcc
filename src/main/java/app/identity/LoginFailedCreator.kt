/*
 * Rebuilds LoginFailed from three strings in writer order; the first two go through valueOf, so an
 * unknown enum name throws.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class LoginFailedCreator : Parcelable.Creator<LoginStatus.LoginFailed> {

    override fun newArray(dest: Int): Array<LoginStatus.LoginFailed?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.LoginFailed = source.run {
        LoginStatus.LoginFailed(AuthAction.valueOf(readString()!!), ConnectionTarget.valueOf(readString()!!), readString()!!)
    }
}
