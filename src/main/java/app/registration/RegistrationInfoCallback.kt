/*
 * Reacts to a value handed back to the registration info screen; kind selects how the value is
 * read and which view-model call it triggers.
 */
package app.registration

import app.navigation.verificationDirections
import app.sign.Sign
import zallato.`56`.RegistrationInfoFragment

class RegistrationInfoCallback(
    private val fragment: RegistrationInfoFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Sign, and only Positive leads to verification.
                val result = p1 as Sign
                if (result == Sign.Positive) {
                    fragment.viewModel.navigateToVerification(fragment.verificationDirections())
                }
            }
            else -> {
                val result = p1 as String?
                if (result == null) {
                    return
                }
                // Only the string "1" turns two-factor auth on; other strings turn it off, and
                // null is skipped.
                fragment.viewModel.onTwoFactorAuthUpdated(result == "1")
            }
        }
    }

}
