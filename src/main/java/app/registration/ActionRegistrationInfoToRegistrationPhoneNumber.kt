package app.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * The registration info's way to the phone number registration (AccountSettingsViewModel.onClickNext): the
 * registered number goes as the secretNumber that PhoneNumberFragmentArgs reads.
 */
data class ActionRegistrationInfoToRegistrationPhoneNumber(
    val phoneNumber: RealPhoneNumber?,
    val isTwoFactorAuthEnabled: Boolean,
    val kanaName: RealPersonalName?,
) : NavDirections {
    override val actionId: Int = R.id.actionRegistrationInfoToRegistrationPhoneNumber

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("secretNumber", phoneNumber?.phoneNumber)
            result.putBoolean("isTwoFactorAuthEnabled", isTwoFactorAuthEnabled)
            result.putParcelable("kanaName", kanaName)
            return result
        }
}
