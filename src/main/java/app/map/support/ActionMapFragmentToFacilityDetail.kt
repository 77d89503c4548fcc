/*
 * Builds the navigation request from the map screen to facility detail, packing the facility and a
 * title into the argument bundle under the keys "facility" and "karteViewTitle", which the
 * destination must read with the same keys.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.map.Facility

data class ActionMapFragmentToFacilityDetail(
    val facility: Facility,
    val karteViewTitle: String = ""
) : NavDirections {
    override val actionId: Int get() = R.id.action_mapFragment_to_facilityDetail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a Facility implementing both interfaces is stored as
            // Parcelable; if it implements neither, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Facility::class.java)) {
                result.putParcelable("facility", this.facility as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Facility::class.java)) {
                result.putSerializable("facility", this.facility as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Facility::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The title is always stored, even when left at its default.
            result.putString("karteViewTitle", this.karteViewTitle)
            return result
        }
}
