// Stand-in for the marketing SDK's logger: each record at or above minLevel goes to android.util.Log through the app's AndroidLogSink.
package logging

class LogRecord(
    @JvmField val level: LogLevel,
    @JvmField val tag: String,
    @JvmField val message: String,
    @JvmField val throwable: Throwable?,
)

class Logger2 {
    companion object {
        @JvmField
        var minLevel: LogLevel = LogLevel.WARN

        private val sink: LogSink = AndroidLogSink()

        @JvmStatic
        fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            sink.log(LogRecord(level, tag, message, throwable))
        }

        @JvmStatic
        fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message, null)

        @JvmStatic
        fun debug(tag: String, message: String, throwable: Throwable?) = log(LogLevel.DEBUG, tag, message, throwable)

        @JvmStatic
        fun error(tag: String, message: String, throwable: Throwable?) = log(LogLevel.ERROR, tag, message, throwable)

        @JvmStatic
        fun e(tag: String, message: String, throwable: Throwable?) = error(tag, message, throwable)
    }
}
