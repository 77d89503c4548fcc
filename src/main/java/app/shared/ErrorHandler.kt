package app.shared

import app.logging.PerfLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class ErrorHandler {
    val acquiredKeys = Collections.synchronizedSet(mutableSetOf<Any>())
    val lock = arrayOf(Any())
    /** An error screen is showing; the network error collector sets it, the error screens clear it when they stop. */
    var isReporting = false

    private val _errorFlow = MutableSharedFlow<Exception>()
    /**
     * Read-only view; with default settings there is no replay, so late collectors miss earlier
     * errors.
     */
    val errorFlow: SharedFlow<Exception> = _errorFlow.asSharedFlow()

    fun reportError(e: Exception) {
        PerfLogger.e()
        // Hands the error to errorFlow's collector (MainActivity's, which opens the network error screen).
        MainScope().launch { _errorFlow.emit(e) }
        flushErrors()
    }

    fun flushErrors() {
        // Returns at once; logging runs later on the main dispatcher.
        MainScope().launch {
            PerfLogger.d()
        }
    }
}
