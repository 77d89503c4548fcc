/*
 * Builds the navigation action to the reserve ticket detail screen, carrying an optional Mobility
 * and a required BizCompany. arguments writes both under fixed keys and always adds "lat" and
 * "lng" as null strings, so the destination finds those keys present but empty. equals, hashCode
 * and toString take only the two carried values into account.
 */
package app.benefit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility

class ActionBenefitDetailToReserveTicketDetail(
    private val mobility: Mobility?,
    private val bizCompany: BizCompany
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionBenefitDetailDeepLinkFragmentToReserveTicketDetailFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // If the Mobility type is neither Parcelable nor Serializable, this action throws,
            // while the common-detail action leaves the key out. A null mobility is still stored,
            // as a null entry under "mobility".
            if (Parcelable::class.java.isAssignableFrom(Mobility::class.java)) {
                bundle.putParcelable("mobility", mobility as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Mobility::class.java)) {
                bundle.putSerializable("mobility", mobility as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Mobility::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(BizCompany::class.java)) {
                bundle.putParcelable("bizCompany", bizCompany as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BizCompany::class.java)) {
                bundle.putSerializable("bizCompany", bizCompany as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BizCompany::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putString("lat", null)
            bundle.putString("lng", null)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
                if (other !is ActionBenefitDetailToReserveTicketDetail) {
            return false
        }
        val action = other
        if (mobility != action.mobility) {
            return false
        }
        // bizCompany is compared by reference, so a BizCompany that is equal but a separate
        // instance makes the two actions unequal.
        if (bizCompany !== action.bizCompany) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Any?.hashCode() returns 0 for a null mobility. For example, with mobility null and
        // bizCompany hashing to 5, the result is (0 + 5) * 31 * 31 = 4805.
        return (31 * mobility.hashCode() + bizCompany.hashCode()) * 31 * 31
    }

    override fun toString(): String {
        return "ActionBenefitDetailDeepLinkFragmentToReserveTicketDetailFragment(mobility=" + mobility + ", bizCompany=" + bizCompany + ", lat=null, lng=null)"
    }
}
