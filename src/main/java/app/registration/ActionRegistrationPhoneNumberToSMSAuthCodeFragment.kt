/*
 * Describes the navigation action from the phone-number registration screen to the SMS
 * authentication code screen. Each read of arguments builds a new Bundle holding the five
 * constructor values plus two fixed entries, a constant result key string and a null string, so
 * the destination gets the same result key on every navigation. hashCode and toString are written
 * by hand so that they show those fixed entries alongside the properties.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import java.io.Serializable

data class ActionRegistrationPhoneNumberToSMSAuthCodeFragment(
    val secretNumber: RealPhoneNumber?,
    val personalName: RealPersonalName?,
    val pinCodeLength: Int,
    val title: String,
    public val twoStepAuthKind: TwoStepAuthKind,
) : NavDirections {
    public override val actionId: Int =
        R.id.actionRegistrationPhoneNumberToSMSAuthCodeFragment
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks test the classes, not the values, so the same branch is taken on every
            // call; a null secretNumber still passes the nullable cast and is stored under its key
            // as null.
            if (Parcelable::class.java.isAssignableFrom(RealPhoneNumber::class.java)) {
                result.putParcelable("secretNumber", this.secretNumber as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RealPhoneNumber::class.java)) {
                result.putSerializable("secretNumber", this.secretNumber as Serializable?)
            } else {
                // Reached only if RealPhoneNumber implements neither interface, and then every
                // read of arguments throws.
                throw UnsupportedOperationException(RealPhoneNumber::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Same selection for personalName, which may also be null.
            if (Parcelable::class.java.isAssignableFrom(RealPersonalName::class.java)) {
                result.putParcelable("personalName", this.personalName as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RealPersonalName::class.java)) {
                result.putSerializable("personalName", this.personalName as Serializable?)
            } else {
                throw UnsupportedOperationException(RealPersonalName::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            // These entries are written unconditionally; the last two never depend on the
            // constructor values.
            result.putInt("pinCodeLength", this.pinCodeLength)
            result.putString("title", this.title)
            result.putString("resultKey", "REGISTRATION_SMS_CHECK_COMPLETE_RESULT_KEY")
            result.putString("ticketName", null)
            // twoStepAuthKind is non-null, so here the cast is to the non-null interface type.
            if (Parcelable::class.java.isAssignableFrom(TwoStepAuthKind::class.java)) {
                result.putParcelable("twoStepAuthKind", this.twoStepAuthKind as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TwoStepAuthKind::class.java)
            ) {
                result.putSerializable("twoStepAuthKind", this.twoStepAuthKind as
                    Serializable)
            } else {
                throw UnsupportedOperationException(TwoStepAuthKind::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    // resultKey と ticketName は固定値として含める
    override fun hashCode(): Int {
        // Folds the properties with the multiply-by-31 pattern; with both names null and
        // pinCodeLength 6, the running value is 0, then 0, then 6 after the third step.
        var result = secretNumber?.hashCode() ?: 0
        result = result * 31 + (personalName?.hashCode() ?: 0)
        result = result * 31 + pinCodeLength
        result = result * 31 + title.hashCode()
        // The constant term is the same for every instance, so it shifts all hashes alike and
        // never makes two instances differ.
        result = result * 31 + 2047008640
        result = result * 31 + twoStepAuthKind.hashCode()
        return result * 31
    }

    /**
     * Prints the fixed result key and the null entry as if they were properties, matching what
     * arguments writes.
     */
    override fun toString(): String =
        "ActionRegistrationPhoneNumberToSMSAuthCodeFragment(secretNumber=$secretNumber, personalName=$personalName, pinCodeLength=$pinCodeLength, title=$title, resultKey=REGISTRATION_SMS_CHECK_COMPLETE_RESULT_KEY, twoStepAuthKind=$twoStepAuthKind, ticketName=null)"
}
