/*
 * Parcelable holder of the integer list cd, storable in a Bundle.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketCategory(
    val cd: List<Int>
) : Parcelable
