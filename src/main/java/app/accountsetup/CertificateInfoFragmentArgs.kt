/*
 * Carries one required String argument, passCd, for a navigation destination, and rebuilds it from
 * a Bundle or from a SavedStateHandle. fromSavedStateHandle copies the value into a new Bundle and
 * passes it to fromBundle, so both paths run the same two checks: the key must be present, and its
 * value must be non-null. Equality and hash use passCd alone, so two instances with equal codes
 * are interchangeable.
 */
package app.accountsetup

import android.os.Bundle
import androidx.navigation.NavArgs

class CertificateInfoFragmentArgs (
    val passCd: String
) : NavArgs {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is CertificateInfoFragmentArgs) {
            return false
        }
        val other: CertificateInfoFragmentArgs = obj
        if (passCd != other.passCd) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return passCd.hashCode()
    }

    override fun toString(): String {
        return "CPCertificateInfoFragmentArgs(" +
            "passCd=$passCd" +
            ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateInfoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = CertificateInfoFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail with different messages. When
            // the saved state lacks "passCd", the copied Bundle lacks it too, so this check fires.
            if (!bundle.containsKey("passCd")) {
                throw IllegalArgumentException("Required argument \"passCd\" is missing and does not have an android:defaultValue");
            }
            val passCd: String? = bundle.getString("passCd")
            if (passCd == null) {
                throw IllegalArgumentException("Argument \"passCd\" is marked as non-null but was passed a null value.");
            }
            return CertificateInfoFragmentArgs(passCd)
        }

        /** The same argument, from the view model's saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): CertificateInfoFragmentArgs =
            fromBundle(Bundle().apply { if (savedStateHandle.contains("passCd")) putString("passCd", savedStateHandle.get<String>("passCd")) })
    }
}
