/*
 * Builds an AccountProfile from a profile response and an optional two-step auth response. A
 * failure in either response throws ProfileException, and the auth response is checked first. Only
 * after both checks pass does it map the fields, wrapping the mail address, phone and names in
 * their value types.
 */
package app.ui8

import zallato.`fun`.myroute.data.client.rest.response.GetProfileResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.data.converter.ProfileException
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import account.AccountProfile
import profile.FailedInfo

fun GetProfileResponse.toProfile(authResponse: GetTwoStepAuthResponse?): AccountProfile {
    // A null auth response skips this check and leaves two-step auth disabled.
    authResponse?.also {
        if (!it.isSuccessful) {
            // The message uses procMsg, then procMsgTitle, then an empty string.
            throw ProfileException(
                message = it.procMsg ?: it.procMsgTitle ?: "",
                failedInfo = FailedInfo(),
            )
        }
    }
    if (!this@toProfile.isSuccessful) {
        throw ProfileException(
            message = this@toProfile.procMsg ?: this@toProfile.procMsgTitle ?: "",
            failedInfo = FailedInfo()
        )
    }

    val email = this.eMail?.let { RealMailAddress(it) }
    val sex = this.sex

    // The first let builds the "+" prefix from isdCode (81 gives "+81"). The chain runs only when
    // phoneNo is non-null, which is why the !! below holds.
    val phone = this@toProfile.phoneNo?.let {
        "+" + this@toProfile.isdCode
    }?.let {
        RealPhoneNumber(it, this@toProfile.phoneNo!!)
    }

    // Only the exact string "1" enables two-step auth; any other value, or no auth response, gives
    // false.
    val twoStepAuth = authResponse?.twoStepAuth == "1"

    return AccountProfile(
        realMailAddress = email,
        notificationEMailAddress = this.notificationEMailAddress,
        sex = sex,
        realPhoneNumber = phone,
        isTwoStepAuthEnabled = twoStepAuth,
        displayName = this.displayName ?: this.inquiryNumber.orEmpty(),
        inquiryNumber = this.inquiryNumber.orEmpty(),
        kanaName = RealPersonalName.from(
            this.kanaFirstName,
            this.kanaLastName,
        ),
        personalName = RealPersonalName.from(
            this.firstName,
            this.lastName,
        ),
        birthday = this.birthday,
        imageUrl = this.imageUrl,
        accountType = this.accountType?.value,
    )
}
