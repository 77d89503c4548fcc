/*
 * Parcelable set of texts for a multiple-use coupon: limit messages, confirm dialog wording and
 * button label.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppDetailsAsMultipleCoupon(
    val messageUseCountLimit: String,
    val messageUsageLimit: String,
    val dialogConfirm: String,
    val dialogDescInUse: String?,
    val dialogUseCount: String,
    val buttonLabel: String,
    val messageStockExceeded: String? = null,
) : Parcelable
