/*
 * Navigation action whose arguments Bundle carries passCd and applicationId, with companyName and
 * routeName keys present but null; equality covers only the two constructor values.
 */
package pelviRa

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

public data class ActionToPriveLixSettings(
  public val passCd: String,
  public val applicationId: String?,
) : NavDirections {
  override val actionId: Int = R.id.actionPaymentHistoryToPriveLixSettingsFragment

  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read; for example, passCd "P1" and applicationId null give
      // four keys, three of them null.
      val result = Bundle()
      result.putString("passCd", this.passCd)
      result.putString("companyName", null)
      result.putString("routeName", null)

      result.putString("applicationId",this.applicationId)
      return result
    }

  // companyName and routeName are always null for this action
  override fun hashCode(): Int = passCd.hashCode() * 29791 + (applicationId?.hashCode() ?: 0)

  override fun toString(): String =
      "ActionPaymentHistoryToPriveLixSettingsFragment(passCd=$passCd, companyName=null, routeName=null, applicationId=$applicationId)"
}
