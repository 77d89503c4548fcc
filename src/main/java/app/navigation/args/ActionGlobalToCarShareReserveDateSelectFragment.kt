/*
 * Describes a navigation action that hands one Mobility value to the car share reservation date
 * screen. The Bundle is built fresh each time arguments is read.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility

data class ActionGlobalToCarShareReserveDateSelectFragment(
  val mobility: Mobility
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_carShareReserveDateSelectFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The runtime type of Mobility picks the storage: Parcelable wins if both apply,
      // Serializable comes next, and a type with neither throws at the moment arguments is read,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Mobility::class.java)) {
        result.putParcelable("mobility", this.mobility as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Mobility::class.java)) {
        result.putSerializable("mobility", this.mobility as Serializable)
      } else {
        throw UnsupportedOperationException(Mobility::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
