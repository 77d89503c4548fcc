/*
 * Parcelable data record whose parcel code is generated by Parcelize.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpireDate(
    val value: List<String>,
    val dateFormat: String,
    val displayFormats: List<String>,
    val method: Int,
) : Parcelable
