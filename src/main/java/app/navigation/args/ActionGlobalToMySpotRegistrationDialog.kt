/*
 * Wraps one map search result as the only argument of the global action to the My Spot
 * registration dialog.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import java.io.Serializable

public data class ActionGlobalToMySpotRegistrationDialog(
  public val searchResult: SearchResult,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_mySpotRegistrationDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch depends on SearchResult's declared class, not the runtime instance, and
      // Parcelable is tried first; if the type is neither, every read of arguments throws instead
      // of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java)) {
        result.putParcelable("searchResult", this.searchResult as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
        result.putSerializable("searchResult", this.searchResult as Serializable)
      } else {
        throw UnsupportedOperationException(SearchResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
