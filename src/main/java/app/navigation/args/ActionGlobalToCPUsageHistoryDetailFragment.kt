/*
 * Describes a navigation action that carries ticket keys and an application id to the usage
 * history detail screen, rebuilding the argument Bundle on every read of arguments.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

data class ActionGlobalToCPUsageHistoryDetailFragment(
  val ticketKey: Array<MyTicketInfoTicketKey>,
  val applicationId: String
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToCPUsageHistoryDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // This call compiles only because the key type is Parcelable; as a data class property the
      // array is compared and hashed by reference, not by its contents.
      result.putParcelableArray("ticketKey", this.ticketKey)
      result.putString("applicationId", this.applicationId)
      return result
    }
}
