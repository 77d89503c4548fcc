/*
 * Parcelable record of three nullable integers, serialized by Parcelize-generated code.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
data class TicketAmount(
    val id: Int? = null,
    val ticketKindCd: Int?,
    val price: Int?,
) : Parcelable
