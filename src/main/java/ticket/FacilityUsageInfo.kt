/*
 * Parcelable record of one facility use: its date, facility and shop.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacilityUsageInfo(
    val usageDate: String,
    val facilityName: String,
    val shopName: String
) : Parcelable
