/*
 * Parcelable ticket price line with its price, optional limits, held count and dialog text. Only
 * currentCount is mutable, so holders can change the chosen count in place.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so currentCount is parceled at whatever value it
 * holds then.
 */
@Parcelize
data class TicketDetailAmount(val cd: Int?,
                              val name: String?,
                              val price : Int,
                              val limitCount : Int? = null,
                              val totalLimitCount: Int? = null,
                              val holdCount : Int = 0,
                              val dialogTitle : String? = "",
                              val dialogMessage : String? = "",
                              var currentCount : Int = 0,
                              val ticketPriceId: Int): Parcelable
