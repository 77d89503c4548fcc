/*
 * Rebuilds the registration info screen's navigation arguments from a Bundle or a
 * SavedStateHandle, with a default for every missing key: null for the phone number, kana name,
 * mail address and notification address, false for the two-factor flag, and -1 for the account
 * type. fromBundle reads the six keys in constructor order. For each of the three value types it
 * checks that the class is Parcelable or Serializable before casting the stored object, and throws
 * if it is neither. The resulting object compares, hashes and prints by all six fields, so
 * argument sets read from bundles with equal contents are equal.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import util.ParcelUtils
import java.io.Serializable

/**
 * Args Class for [RegistrationInfoFragment]
 * @property secretNumber Phone number
 * @property isTwoFactorAuthEnabled Whether 2FA (Two Factor Authentication) is enabled
 * @property kanaName Personal Name in Kana
 * @property mailAddress Mail address
 * @property notificationEMailAddress Email Address for Notifications
 * @property accountType Account Type, -1 when not given
 */
public class RegistrationInfoFragmentArgs(
    public val secretNumber: RealPhoneNumber?,
    public val isTwoFactorAuthEnabled: Boolean,
    public val kanaName: RealPersonalName?,
    public val mailAddress: RealMailAddress?,
    public val notificationEMailAddress: String?,
    public val accountType: Int
) : NavArgs {
    public companion object {
        /**
         * Instantiates [RegistrationInfoFragmentArgs] from [Bundle]
         * @param bundle [Bundle] with corresponding properties
         * @return [RegistrationInfoFragmentArgs]
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RegistrationInfoFragmentArgs {
            // Unlike the other keys, secretNumber is gated by ParcelUtils.hasRequiredArg instead
            // of containsKey. The value is read only when that call returns true, and is null
            // otherwise.
            val __secretNumber: RealPhoneNumber?
            if (ParcelUtils.hasRequiredArg(bundle,
                    "bundle",
                    RegistrationInfoFragmentArgs::class.java,
                    "secretNumber")) {
                // The check tests the class object, not the stored value, so its outcome is the
                // same on every call for a given type. If it fails, every bundle that has the key
                // throws.
                if (Parcelable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealPhoneNumber::class.java) ||
                        Serializable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealPhoneNumber::class.java)) {
                    // A stored null passes through the nullable cast as null. A stored object of
                    // another type makes the cast throw ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    __secretNumber =
                            bundle.get("secretNumber") as zallato.`fun`.myroute.data.value.RealPhoneNumber?
                } else {
                    throw UnsupportedOperationException(zallato.`fun`.myroute.data.value.RealPhoneNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent phone number is not an error; the argument simply becomes null.
                __secretNumber = null
            }

            var _secretNumber = __secretNumber
            val _isTwoFactorAuthEnabled: Boolean
            // When the key is missing, the flag defaults to false, the same default
            // fromSavedStateHandle uses.
            _isTwoFactorAuthEnabled = if (bundle.containsKey("isTwoFactorAuthEnabled")) {
                bundle.getBoolean("isTwoFactorAuthEnabled")
            } else {
                false
            }

            val __kanaName: RealPersonalName?
            if (bundle.containsKey("kanaName")) {
                // kanaName is gated by plain containsKey, so a key that is present but holds null
                // still takes this branch and yields null.
                if (Parcelable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealPersonalName::class.java) ||
                        Serializable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealPersonalName::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __kanaName =
                            bundle.get("kanaName") as zallato.`fun`.myroute.data.value.RealPersonalName?
                } else {
                    // This throw is reached only when the key is present and the type check fails.
                    throw UnsupportedOperationException(zallato.`fun`.myroute.data.value.RealPersonalName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __kanaName = null
            }

            var _kanaName = __kanaName
            val __mailAddress: RealMailAddress?
            if (bundle.containsKey("mailAddress")) {
                // The same Parcelable or Serializable test applies here to the mail address type.
                if (Parcelable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealMailAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(zallato.`fun`.myroute.data.value.RealMailAddress::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __mailAddress =
                            bundle.get("mailAddress") as zallato.`fun`.myroute.data.value.RealMailAddress?
                } else {
                    throw UnsupportedOperationException(zallato.`fun`.myroute.data.value.RealMailAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mailAddress = null
            }

            var _mailAddress = __mailAddress
            var _notificationEMailAddress: String?
            if (bundle.containsKey("notificationEMailAddress")) {
                // A present key is read with getString, so the result can still be null.
                _notificationEMailAddress = bundle.getString("notificationEMailAddress")
            } else  {
                _notificationEMailAddress = null
            }

            var _accountType: Int
            // containsKey separates a missing account type from a stored 0. A stored 0 stays 0,
            // while a missing key becomes -1.
            if (bundle.containsKey("accountType")) {
                _accountType = bundle.getInt("accountType")
            } else  {
                _accountType = -1
            }

            // The arguments follow constructor order, and a swap between the two nullable address
            // values would still compile unnoticed.
            return RegistrationInfoFragmentArgs(_secretNumber, _isTwoFactorAuthEnabled, _kanaName, _mailAddress, _notificationEMailAddress, _accountType)
        }

        /** The same arguments from a view model's saved state; each missing key as fromBundle gives it. */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationInfoFragmentArgs =
            RegistrationInfoFragmentArgs(
                savedStateHandle.get<RealPhoneNumber>("secretNumber"),
                savedStateHandle.get<Boolean>("isTwoFactorAuthEnabled") ?: false,
                savedStateHandle.get<RealPersonalName>("kanaName"),
                savedStateHandle.get<RealMailAddress>("mailAddress"),
                savedStateHandle.get<String>("notificationEMailAddress"),
                savedStateHandle.get<Int>("accountType") ?: -1,
            )
    }

    /**
     * Two objects are equal only when their classes match and all six fields compare equal with
     * ==, which calls each value type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RegistrationInfoFragmentArgs

        if (secretNumber != other.secretNumber) return false
        if (isTwoFactorAuthEnabled != other.isTwoFactorAuthEnabled) return false
        if (kanaName != other.kanaName) return false
        if (mailAddress != other.mailAddress) return false
        if (notificationEMailAddress != other.notificationEMailAddress) return false
        if (accountType != other.accountType) return false

        return true
    }

    /**
     * Fields are folded as result = 31 * result + field hash, with each null hashing to 0.
     * Example: all-null fields, false and -1 give 0, then 1237 for false, then 38347, 1188757 and
     * 36851467 for the three nulls, then 1142395477 for the notification address, and finally
     * 1142395476 after adding -1 for the account type.
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so this line does not throw
        // when secretNumber is absent.
        var result = secretNumber.hashCode()
        result = 31 * result + isTwoFactorAuthEnabled.hashCode()
        result = 31 * result + kanaName.hashCode()
        result = 31 * result + mailAddress.hashCode()
        // The explicit ?: 0 gives the same result as the nullable hashCode calls on the other
        // fields.
        result = 31 * result + (notificationEMailAddress?.hashCode() ?: 0)
        result = 31 * result + accountType.hashCode()
        return result
    }

    /**
     * Every field is printed, including the phone number, mail address and name values, in
     * whatever form their own toString produces.
     */
    override fun toString(): String {
        return "RegistrationInfoFragmentArgs(secretNumber=$secretNumber, isTwoFactorAuthEnabled=$isTwoFactorAuthEnabled, kanaName=$kanaName, mailAddress=$mailAddress, notificationEMailAddress=$notificationEMailAddress, accountType=$accountType)"
    }
}
