/*
 * Carries a PIN length, an optional user name and an optional two-step value as a
 * ConfirmationAction, logged under the label Ok.
 */
package app.pincode

import zallato.`fun`.myroute.data.value.RealPersonalName

data class PinCodeOk(
    override val pinCodeLength: Int,
    val userName: RealPersonalName?,
    override val autoTwoStepCertification: String?,
) : ConfirmationAction {

    override fun toString(): String =
        "Ok(pinCodeLength=$pinCodeLength, userName=$userName, autoTwoStepCertification=$autoTwoStepCertification)"
}
