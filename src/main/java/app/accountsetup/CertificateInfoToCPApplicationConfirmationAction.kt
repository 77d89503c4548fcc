/*
 * Describes one navigation action, actionCertificateInfoToCPApplicationConfirmationFragment, whose
 * only argument is passCd. The arguments getter builds a new Bundle on every read and stores
 * passCd under "passCd", the same key that CertificateInfoFragmentArgs.fromBundle checks and
 * reads. Equality and hash depend on passCd alone.
 */
package app.accountsetup

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

class CertificateInfoToCPApplicationConfirmationAction(
    val passCd: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionCertificateInfoToCPApplicationConfirmationFragment

    override val arguments: Bundle
        get() {
            // with returns its block's last expression, so this yields the filled Bundle itself.
            val bundle: Bundle = with(Bundle()) {
                putString("passCd", passCd)
                this
            }
            return bundle
        }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is CertificateInfoToCPApplicationConfirmationAction) {
            return false
        }
        val other: CertificateInfoToCPApplicationConfirmationAction = obj
        if (passCd != other.passCd) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return passCd.hashCode()
    }

    override fun toString(): String {
        return "ActionCertificateInfoToCPApplicationConfirmationFragment(" +
            "passCd=$passCd" +
            ")"
    }
}
