package ticket

/** What the ticket sales conditions load answers: the conditions (SuccessResult) or the server's message (ErrorResult). */
sealed interface ApiResult
