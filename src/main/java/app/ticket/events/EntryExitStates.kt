package app.ticket.events

import android.graphics.Bitmap

/** What the entry/exit ticket screen shows: nothing loaded yet, the ticket, or its QR code large. */
enum class TicketDisplayMode { UNKNOWN, TICKET, LARGE_QR_CODE }

/** A page's QR code on the entry/exit ticket screen: none yet, or drawn ([BitmapState]); only a drawn code can be shown large. */
sealed interface ToggleCondition {
    fun isEnabled(): Boolean
}

object Alignment {
    /** No QR code drawn for the page. */
    object Default : ToggleCondition {
        override fun isEnabled() = false
    }
}

/** The page's QR code, drawn. */
data class BitmapState(val bitmap: Bitmap) : ToggleCondition {
    override fun isEnabled() = true
}

/** The entry/exit ticket screen is left. */
object NavigateBackEvent : TicketEffect
