/*
 * Bundles thirteen nullable strings into one immutable value that can be written to a Parcel and
 * rebuilt unchanged.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppDetails(
  val messageExpiredDate: String?,
  val messageUseCountLimit: String?,
  val buttonLabel: String?,
  val buttonLabelQr: String?,
  val messageInUseForShop: String?,
  val descriptionInUse: String?,
  val dialogUsedShop: String?,
  val dialogDescInUse: String?,
  val dialogDateTime: String?,
  val dialogClose: String?,
  val dialogTitleLimit: String?,
  val dialogMessageLimit: String?,
  val dialogUsedFacility: String?
) : Parcelable
