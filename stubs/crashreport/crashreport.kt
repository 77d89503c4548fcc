// crashreport: the crash reporter's controller, its uncaught-exception call and its task wait under renamed names
// (Crashlytics' CrashlyticsController, CrashlyticsWorkers, the fatal-event call, Utils.awaitEvenIfOnMainThread).
// A plain stand-in: crash reporting is not rebuilt, so no report is written, kept or sent; the worker queue is real.
package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashController {
    @JvmField val workers = Workers()
    @JvmField val reportSender = ReportSender()
    @JvmField val unsentReports = PendingResult()

    companion object {
        /** Applies loaded settings: the stand-in keeps none. */
        @JvmStatic fun onSettingsLoaded(controller: CrashController) {}
    }
}

class Workers {
    @JvmField val defaultWorker = Worker(Executors.newSingleThreadExecutor())
}

/** A serial queue: each task is chained onto [tail] under [lock] and runs on [executor]. */
class Worker(@JvmField val executor: ExecutorService) {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)
}

class ReportSender {
    /** Sends the stored reports: the stand-in stores none. */
    fun send(settings: Any?, worker: Worker) {}
}

class PendingResult {
    private val source = TaskCompletionSource<Any?>()
    val task: Task<Any?> get() = source.task
    fun complete(value: Any?) { source.trySetResult(value) }
}

/** Records a fatal exception of [thread] at [timestamp]: the stand-in records nothing and completes at once. */
class UncaughtExceptionCall(
    private val controller: CrashController,
    private val timestamp: Long,
    private val throwable: Throwable?,
    private val thread: Thread,
    private val settingsProvider: SettingsProvider?,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> = Tasks.forResult(null)
}

object TaskAwaiter {
    @JvmStatic fun <T> await(task: Task<T>): T = Utils.awaitEvenIfOnMainThread(task)
}

/** The crash reporter's analytics sink: the breadcrumb event it logs for a crash (app.draw.ObjectHolder hands it to the analytics connector). */
interface CrashEventSink {
    fun logCrashEvent(bundle: android.os.Bundle?)
}
