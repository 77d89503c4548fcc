/*
 * Wraps three deferred jobs in one Runnable chosen by kind, which each public constructor fixes
 * when it calls the private one: kind 0 reports an upload result, kind 1 finishes a wakeful intent
 * for a service, and kind 2 appends one formatted line to a log buffer. source, detail and extra
 * are cast to different types in each branch, and code is a result code, a start id, or the number
 * printed after the process id.
 */
package app.concurrent

import android.app.Service
import android.content.Intent
import android.os.Process
import android.util.Log
import logging.LogBuffer
import logging.LogLevel
import logging.LogRecord
import servicehelper.InputContentHolder
import util.DateUtils
import java.util.Date

public final class ServiceTask private constructor(
    @JvmField public val kind: Int,
    @JvmField public val source: Any?,
    @JvmField public val code: Int,
    @JvmField public val detail: Any?,
    @JvmField public val extra: Any?
) : Runnable {
    /**
     * Kind 1: code is the service start id, and detail is the logger used for the status message.
     */
    public constructor(source: InputContentHolder?, code: Int, detail: DebugLogger?, extra: Intent?) : this(1, source, code, detail, extra)

    /**
     * Kind 0: the map argument is not kept; code, exception and bytes go to the callback.
     */
    public constructor(source: BenefitDetailFragment?, code: Int, detail: Exception?, extra: ByteArray?, map: Map<*, *>?) : this(0, source, code, detail, extra)

    /**
     * Kind 2: the date is stored in detail and the record in extra.
     */
    public constructor(source: LogBuffer?, date: Date?, code: Int, record: LogRecord?) : this(2, source, code, date, record)

    public final override fun run() {
        when (kind) {
            // Passes code, exception and bytes to the fragment's upload callback unchanged.
            0 -> ((this@ServiceTask.source as BenefitDetailFragment).callback as UploadCallback).onCompleted(
                this@ServiceTask.code,
                this@ServiceTask.detail as Exception?,
                this@ServiceTask.extra as ByteArray?
            )
            1 -> {
                val holder = this@ServiceTask.source as InputContentHolder
                val logger = this@ServiceTask.detail as DebugLogger
                val intent = (this@ServiceTask.extra as Intent)
                val service = holder.service as Service
                val adapter = (service as ExpireDateAdapter)
                // The logs are written and the intent completed only when finishStartId accepts
                // this start id; otherwise the run does nothing.
                if (adapter.finishStartId(this@ServiceTask.code)) {
                    logger.statusLog.logWithValue(this@ServiceTask.code, "Local AppMeasurementService processed last upload request. StartId")
                    // Gets the AppController logger for the service and requires it to be
                    // initialized before it logs completion.
                    val serviceLogger = AppController.getInstance(service, null, null, null).logger
                    AppController.checkInitialized(serviceLogger)
                    serviceLogger.statusLog.log("Completed wakeful intent.")
                    adapter.completeIntent(intent)
                }
            }
            else -> {
                val builder = (this@ServiceTask.source as LogBuffer).buffer
                val date = (this@ServiceTask.detail as Date)
                val logRecord: LogRecord = (this@ServiceTask.extra as LogRecord)
                val throwable = logRecord.throwable
                // A throwable adds its stack trace on a new line; without one, nothing is
                // appended.
                val stackTrace = if (throwable != null) {
                    "\n" + (Log.getStackTraceString(throwable))
                } else {
                    ""
                }
                // Builds one line of date, pid-code, level letter, '/', tag and message. With pid
                // 1200, code 7 and an INFO record tagged Net with message up, the text after the
                // date reads 1200-7 I/Net up.
                val sb2 = StringBuilder()
                    .append(DateUtils.format(date, "yyyy-MM-dd HH:mm:ss")).append(' ')
                    .append(Process.myPid()).append('-').append(this@ServiceTask.code).append(' ')
                    .append(
                        when (logRecord.level) {
                            // Only these five levels have a letter; any other level throws
                            // NoWhenBranchMatchedException and nothing is appended.
                            LogLevel.VERBOSE -> "V"
                            LogLevel.DEBUG -> "D"
                            LogLevel.INFO -> "I"
                            LogLevel.WARN -> "W"
                            LogLevel.ERROR -> "E"

                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    .append('/').append(logRecord.tag).append(' ').append(logRecord.message).append(stackTrace)
                builder.append(sb2.toString())
                // Each record ends with a line separator.
                builder.appendln()
                // Once the buffer holds more than 10000 characters, it is handed to
                // LogBuffer.flush.
                if (builder.length > 10000) {
                    LogBuffer.flush((this@ServiceTask.source as LogBuffer))
                }
            }
        }
    }
}
