/*
 * State carrying the phone number, optional personal name and PIN length for SMS verification.
 */
package account.email

import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber

data class GoToSMSVerificationScreen(
    val secretNumber: RealPhoneNumber,
    val personalName: RealPersonalName?,
    val pinCodeLength: Int,
) : StateHolder
