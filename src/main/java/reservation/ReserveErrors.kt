package reservation

import reserve.ui.ErrorType

/** A reservation refused with the server's (or the screen's) message. */
data class MessageError(override val message: String) : ErrorType

/** A reservation refused because the card to pay with has expired: the screen offers to update it. */
data class CardExpiredError(override val message: String) : ErrorType
