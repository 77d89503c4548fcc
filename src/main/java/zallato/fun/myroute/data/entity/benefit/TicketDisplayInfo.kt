/*
 * Parcelable pair of non-null strings, ticket quantity and type, both required.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketDisplayInfo(
    val ticketQuantity: String,
    val ticketType: String
) : Parcelable
