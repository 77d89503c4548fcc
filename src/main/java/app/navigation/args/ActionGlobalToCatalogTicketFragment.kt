/*
 * Describes a navigation action to the catalog ticket screen carrying optional ticket info,
 * optional terms of use and a ticket mode. A fixed isActivated flag is also written into the
 * Bundle. That flag is not a constructor property, so hashCode and toString are overridden to
 * include it.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionGlobalToCatalogTicketFragment(
  val myTicketInfo: MyTicketInfo?,
  val termsOfUse: TicketTermsOfUse?,
  val myTicketMode: MyTicketMode
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_catalogTicketFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The nullable casts let a null value through, so the Bundle holds a null entry under the
      // key and the key is not left out.
      if (Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
        result.putParcelable("myTicketInfo", this.myTicketInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
        result.putSerializable("myTicketInfo", this.myTicketInfo as Serializable?)
      } else {
        throw UnsupportedOperationException(MyTicketInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
        result.putParcelable("termsOfUse", this.termsOfUse as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
        result.putSerializable("termsOfUse", this.termsOfUse as Serializable?)
      } else {
        throw UnsupportedOperationException(TicketTermsOfUse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Reads the property declared below. That works because the getter runs only after
      // construction, when the flag is already set.
      result.putBoolean("isActivated", this.isActivated)
      // Unlike the two nullable arguments above, the mode is required, so it is cast without a
      // nullable type.
      if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
        result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
        result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
      }
      return result
    }

  /**
   * A constant initializer with no constructor parameter means every instance carries false and
   * callers cannot change it.
   */
  public val isActivated: Boolean = false

  // The fixed flag takes part in hashCode and toString like a constructor property.
  override fun hashCode(): Int {
    // Worked example: with both optional values null the hash is 0, then 0*31+0 = 0, then
    // 0*31+1237 (false) = 1237, then 1237*31 = 38347 plus the mode's hash.
    var result = myTicketInfo?.hashCode() ?: 0
    result = result * 31 + (termsOfUse?.hashCode() ?: 0)
    result = result * 31 + isActivated.hashCode()
    result = result * 31 + myTicketMode.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionGlobalToCatalogTicketFragment(myTicketInfo=" + myTicketInfo + ", termsOfUse=" + termsOfUse +
        ", isActivated=" + isActivated + ", myTicketMode=" + myTicketMode + ")"
}
