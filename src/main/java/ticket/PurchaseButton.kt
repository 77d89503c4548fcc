/*
 * Parcelable text and enabled flag for a purchase button.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseButton(
    val text: String,
    val enable: Boolean
) : Parcelable
