// logfactory: slf4j's LoggerFactory (LoggerRegistry: its provider's logger factory and the logger-name-mismatch switch,
// package-private in the served slf4j-api, read here through its public forms).
package logfactory

import org.slf4j.ILoggerFactory
import org.slf4j.LoggerFactory
import org.slf4j.helpers.Util

object LoggerRegistry {
    @JvmField val detectLoggerNameMismatch: Boolean = Util.safeGetBooleanSystemProperty("slf4j.detectLoggerNameMismatch")

    @JvmStatic fun getProvider(): LoggerRegistry = this

    fun getLoggerFactory(): ILoggerFactory = LoggerFactory.getILoggerFactory()
}
