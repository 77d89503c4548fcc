/*
 * Carries the terms of use, the ticket name and an optional company name to the terms-of-use
 * bottom sheet through its global action.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import java.io.Serializable

public data class ActionGlobalToTicketTermsOfUseBottomSheet(
  public val termsOfUse: TicketTermsOfUse,
  public val ticketName: String,
  public val companyName: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_ticketTermsOfUseBottomSheet

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // TicketTermsOfUse must be Parcelable or Serializable at the type level; otherwise reading
      // arguments throws, and navigating with these directions fails.
      if (Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
        result.putParcelable("termsOfUse", this.termsOfUse as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
        result.putSerializable("termsOfUse", this.termsOfUse as Serializable)
      } else {
        throw UnsupportedOperationException(TicketTermsOfUse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("ticketName", this.ticketName)
      // When companyName is null, putString stores a null value under the key rather than leaving
      // the key out.
      result.putString("companyName", this.companyName)
      return result
    }
}
