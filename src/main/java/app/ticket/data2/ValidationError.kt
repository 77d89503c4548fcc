package app.ticket.data2

/**
 * Holds the message, its detail and whether the error blocks; data class gives value equality and copy.
 */
data class ValidationError(val message: String, val detail: String? = null, val isBlocking: Boolean = false) : AccountTypeRepository
