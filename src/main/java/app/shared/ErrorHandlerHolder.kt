package app.shared

/**
 * Holds one ErrorHandler; the reference cannot be replaced after construction.
 */
class ErrorHandlerHolder(
    val errorHandler: ErrorHandler
)

/** The holder under the name the network definitions look it up by (KoinModuleSetup registers ErrorHandlerHolder). */
typealias NetworkErrorReporter = ErrorHandlerHolder
