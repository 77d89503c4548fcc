/*
 * Parcelable available and used counts; either may be null.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsageCount2(
    val available: Int?,
    val used: Int?,
) : Parcelable
