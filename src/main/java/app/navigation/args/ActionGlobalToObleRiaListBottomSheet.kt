package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import java.io.Serializable

public data class ActionGlobalToObleRiaListBottomSheet(
  public val obleRia: ObleRia,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_obleRiaListBottomSheet

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Decided from ObleRia's declared class, not the runtime instance, so interfaces added by
      // a subclass don't change the branch. A type implementing neither interface makes every read
      // throw.
      if (Parcelable::class.java.isAssignableFrom(ObleRia::class.java)) {
        result.putParcelable("obleRia", this.obleRia as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ObleRia::class.java)) {
        result.putSerializable("obleRia", this.obleRia as Serializable)
      } else {
        throw UnsupportedOperationException(ObleRia::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
