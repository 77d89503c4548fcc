/*
 * Carries the profile setting action id and an optional display name, which is put into the bundle
 * even when it is null.
 */
package mypage

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

public data class ActionMyPageToProfileSetting(@JvmField public val displayName: String?) : NavDirections {
  public override val actionId: Int = R.id.actionMyPageToProfileSetting

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("displayName", this.displayName)
      return result
    }
}
