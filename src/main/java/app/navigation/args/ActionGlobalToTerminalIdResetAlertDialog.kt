/*
 * Describes a navigation action to the terminal id reset alert dialog, passing a process code and
 * an optional process message as strings.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToTerminalIdResetAlertDialog(
  val procCode: String,
  val procMsg: String?
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToTerminalIdResetAlertDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("procCode", this.procCode)
      // A null message is stored under its key as a null entry.
      result.putString("procMsg", this.procMsg)
      return result
    }
}
