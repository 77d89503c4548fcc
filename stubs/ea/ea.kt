// ea: r_2 = WorkManager's Logger (served): d() = Logger.get(), a(tag, message) = debug.
package ea

import androidx.work.Logger

class r_2(private val logger: Logger) {
    fun a(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic fun d(): r_2 = r_2(Logger.get())
    }
}
