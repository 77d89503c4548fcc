/*
 * Describes a navigation action to the mobile screen that carries a ticket name and an
 * is_validate_japan flag that is always true.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToMobileFragment(
  val ticketName: String
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_mobile_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The flag is declared further down, but it is already set when this getter runs after
      // construction.
      result.putBoolean("is_validate_japan", this.isValidateJapan)
      result.putString("ticketName", this.ticketName)
      return result
    }

  public val isValidateJapan: Boolean = true

  // The fixed flag takes part in hashCode and toString like a constructor property.
  override fun hashCode(): Int {
    // Worked example: a ticketName hashing to 97 gives 97*31 = 3007, plus 1231 for true, which is
    // 4238.
    var result = ticketName.hashCode()
    result = result * 31 + isValidateJapan.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionGlobalToMobileFragment(ticketName=" + ticketName + ", isValidateJapan=" + isValidateJapan + ")"
}
