/*
 * Pairs non-null text with an enable flag; @Parcelize makes it Parcelable.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsageButtonForTimeRestricted(val text: String, val enable: Boolean) : Parcelable
