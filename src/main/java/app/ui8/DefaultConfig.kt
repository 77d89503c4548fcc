/*
 * Gives callers the AppLogger that getInstance returns; nothing else is built here.
 */
package app.ui8

import app.logging.AppLogger

fun getDefaultConfig(): AppLogger {
    val instance = AppLogger.getInstance()
    return instance
}
