package app.ticket.data2

/**
 * Holds only a message; data class gives value equality and copy.
 */
data class ValidationError(val message: String) : AccountTypeRepository
