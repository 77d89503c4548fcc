/*
 * Holds a login status paired with a sign-in mode and parcels them as a nested parcelable followed
 * by the mode's enum name; CREATOR reads them back in that same order.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator

class LoginInfo(
    val loginStatus: LoginStatus = LoginStatus.Initial,
    val signUpStatus: SignInMode = SignInMode.NONE,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(loginStatus, flags)
        dest.writeString(signUpStatus.name)
    }

    override fun toString(): String {
        return buildString {
            append("loginStatus=${loginStatus}")
            append(" ")
            append("signUpStatus=${signUpStatus}")
        }
    }

    companion object {

        /**
         * Constructor defaults are not used on read, so a null status trips the !! and an unknown
         * mode name makes valueOf throw.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoginInfo> = ParcelCreator { source ->
            LoginInfo(
                source.readParcelable(LoginInfo::class.java.classLoader)!!,
                SignInMode.valueOf(source.readString()!!),
            )
        }
    }
}
