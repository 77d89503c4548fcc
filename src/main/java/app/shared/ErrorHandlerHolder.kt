package app.shared

/**
 * Holds one ErrorHandler; the reference cannot be replaced after construction.
 */
class ErrorHandlerHolder(
    val errorHandler: ErrorHandler
)
