/*
 * Holds the arguments of one navigation action: c() returns the action id, and b() packs the six
 * properties into a Bundle under keys equal to the property names. Each of the three value-class
 * fields is stored as Parcelable when its class implements Parcelable. Otherwise it is stored as
 * Serializable when its class implements that, and it is left out of the Bundle when its class
 * implements neither.
 */
package mypage

import android.os.Bundle
import android.os.Parcelable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import java.io.Serializable

data class ActionMyPageToRegistrationInfo(val secretNumber: RealPhoneNumber?, val isTwoFactorAuthEnabled: Boolean, val kanaName : RealPersonalName?, val mailAddress: RealMailAddress?, val notificationEMailAddress: String?, val accountType:Int) : d8.d0_2 {
    override fun c(): Int {
        return R.id.actionMyPageToRegistrationInfo
    }

    override fun b(): Bundle {
        val result: Bundle = Bundle()
        // The test is on the declared class, not the value, so the branch taken is the same for
        // every instance and a null secretNumber still reaches the put call under its key.
        if (Parcelable::class.java.isAssignableFrom(RealPhoneNumber::class.java)) {
            result.putParcelable("secretNumber", this.secretNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RealPhoneNumber::class.java)) {
            result.putSerializable("secretNumber", this.secretNumber as Serializable?)
        }

        result.putBoolean("isTwoFactorAuthEnabled", this.isTwoFactorAuthEnabled)
        if (Parcelable::class.java.isAssignableFrom(RealPersonalName::class.java)) {
            result.putParcelable("kanaName", this.kanaName as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RealPersonalName::class.java)) {
            result.putSerializable("kanaName", this.kanaName as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(RealMailAddress::class.java)) {
            result.putParcelable("mailAddress", this.mailAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RealMailAddress::class.java)) {
            result.putSerializable("mailAddress", this.mailAddress as Serializable?)
        }

        result.putString("notificationEMailAddress", this.notificationEMailAddress)
        result.putInt("accountType", this.accountType)
        return result
    }
}
