/*
 * Gathers the chosen mobility, bicycle port and bicycle into one Bundle for the global action to
 * ticket reservation confirmation. Each of the three values goes through the same
 * Parcelable-then-Serializable check on its declared class, in the order mobility, port, bicycle.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import java.io.Serializable

public data class ActionGlobalToTicketReserveConfirmFragment(
  public val mobility: Mobility,
  public val bicyclePortInfo: BicyclePortInfo,
  public val bicycleInfo: BicycleInfo,
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToTicketReserveConfirmFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Mobility::class.java)) {
        result.putParcelable("mobility", this.mobility as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Mobility::class.java)) {
        result.putSerializable("mobility", this.mobility as Serializable)
      } else {
        throw UnsupportedOperationException(Mobility::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If this check throws, the mobility entry already put is lost with the local Bundle, so
      // nothing outside the getter sees a partial result.
      if (Parcelable::class.java.isAssignableFrom(BicyclePortInfo::class.java)) {
        result.putParcelable("bicyclePortInfo", this.bicyclePortInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BicyclePortInfo::class.java)) {
        result.putSerializable("bicyclePortInfo", this.bicyclePortInfo as Serializable)
      } else {
        throw UnsupportedOperationException(BicyclePortInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // When more than one type fails both checks, the first failing one in this order throws, so
      // its name is the one in the exception.
      if (Parcelable::class.java.isAssignableFrom(BicycleInfo::class.java)) {
        result.putParcelable("bicycleInfo", this.bicycleInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BicycleInfo::class.java)) {
        result.putSerializable("bicycleInfo", this.bicycleInfo as Serializable)
      } else {
        throw UnsupportedOperationException(BicycleInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each read returns a separate Bundle holding the same entries.
      return result
    }
}
