/*
 * Models the stages of a login as a sealed hierarchy that can be written to a Parcel. Stateless
 * stages are singletons that write one marker int, which their separate creators read and discard
 * before returning the same instance. Stages with data write their fields as strings, enums by
 * name, and their creators must read them in exactly that order.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

sealed class LoginStatus : Parcelable {
    object LoggedIn : LoginStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedIn> = LoggedInCreator()

        override fun describeContents(): Int = 0

        // Objects carry no state; a single marker int is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }


    /**
     * Enums are written by name so the creator can restore them with valueOf; reordering these
     * writes breaks LoginFailedCreator.
     */
    data class LoginFailed(val step: AuthAction,
                           val type: ConnectionTarget,
                           val reasonCode: String) : LoginStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(step.name)
            dest.writeString(type.name)
            dest.writeString(reasonCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoginFailed> = LoginFailedCreator()
        }
    }

    /**
     * country is the only nullable field; writeString accepts null, and the creator's last read is
     * the only one left unchecked.
     */
    data class LoginNeedTwoStepAuth (
        val refreshToken: String,
        val token: String,
        val userId: String,
        val country: String?
    ) : LoginStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(refreshToken)
            dest.writeString(token)
            dest.writeString(userId)
            dest.writeString(country)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoginNeedTwoStepAuth> = LoginNeedTwoStepAuthCreator()
        }
    }

    /**
     * Default status of a new LoginInfo.
     */
    object Initial : LoginStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Initial> = InitialCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Loading : LoginStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Cancelled : LoginStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = CancelledCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
