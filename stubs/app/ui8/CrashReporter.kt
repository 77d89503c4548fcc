// app.ui8.ErrorReporter: the crash reporter (getInstance().recordException) under another name: the stand-in app.logging.AppLogger.
package app.ui8

typealias ErrorReporter = app.logging.AppLogger
