package app.ticket.data2

/** The MPM scan check's answer kinds that app.draw.ObjectHolder.checkStatuses gives beside ValidationError (no file held them). */
typealias ApiResponseMessage = AccountTypeRepository

/** The answer that carries the server's message: OmronApiMessage, the name the my-ticket screen reads it by. */
typealias ApiMessage = OmronApiMessage

/** Every check passed. */
data object ValidationPassed : AccountTypeRepository

/** The check has no answer to report. */
data object NoValidationResult : AccountTypeRepository
