/*
 * Describes a navigation action to the collection child screen, passing a group id and a group
 * name as plain strings in a new Bundle on every read.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToMyCollectionChild(
  val groupId: String,
  val groupName: String
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_myCollectionChild

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      result.putString("groupName", this.groupName)
      return result
    }
}
