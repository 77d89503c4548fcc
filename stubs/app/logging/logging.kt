// Stand-in for the crash reporter (Crashlytics under its renamed name AppLogger): no report server, so reports and logs are dropped.
package app.logging

class AppLogger private constructor() {
    fun prepare() {}
    fun start() {}
    fun log(message: String) {}
    fun logException(throwable: Throwable) {}
    fun recordException(throwable: Throwable) {}

    /** log under the name the login screen calls. */
    fun logMessage(message: String) = log(message)

    /** recordException under its renamed name. */
    fun d(throwable: Throwable) = recordException(throwable)

    companion object {
        private val instance = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance

        /** getInstance under its renamed name (vh.c_2). */
        @JvmStatic
        fun a(): AppLogger = instance
    }
}
