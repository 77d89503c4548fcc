package app.identity

import android.os.Parcel
import android.os.Parcelable

class LoginNeedTwoStepAuthCreator : Parcelable.Creator<LoginStatus.LoginNeedTwoStepAuth> {

    override fun newArray(dest: Int): Array<LoginStatus.LoginNeedTwoStepAuth?> = arrayOfNulls(dest)

    override fun createFromParcel(source: Parcel): LoginStatus.LoginNeedTwoStepAuth = source.run {
        // The order matches writeToParcel. Only country may be null, and any other null throws
        // NullPointerException.
        LoginStatus.LoginNeedTwoStepAuth(readString()!!, readString()!!, readString()!!, readString())
    }
}
