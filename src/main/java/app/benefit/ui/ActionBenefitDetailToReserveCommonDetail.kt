/*
 * Builds the navigation action that carries an optional Mobility into the reserve common detail
 * screen, with actionId naming the destination and arguments packing the mobility under the
 * "mobility" key. equals and hashCode depend only on mobility, so two actions with equal
 * mobilities are interchangeable.
 */
package app.benefit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility

class ActionBenefitDetailToReserveCommonDetail(
    private val mobility: Mobility?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionBenefitDetailDeepLinkFragmentToReserveCommonDetailFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch is picked by Mobility's declared type, not by the runtime value. If that
            // type is neither Parcelable nor Serializable, the bundle comes back without a
            // "mobility" key.
            if (Parcelable::class.java.isAssignableFrom(Mobility::class.java)) {
                bundle.putParcelable("mobility", mobility as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Mobility::class.java)) {
                bundle.putSerializable("mobility", mobility as Serializable?)
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
                if (other !is ActionBenefitDetailToReserveCommonDetail) {
            return false
        }
        val action = other
        if (mobility != action.mobility) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val mobility = this.mobility
        // A null mobility hashes to 0, which agrees with equals treating two null mobilities as
        // equal.
        return mobility?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionBenefitDetailDeepLinkFragmentToReserveCommonDetailFragment(mobility=" + mobility + ")"
    }
}
