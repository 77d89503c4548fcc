/*
 * Runs one of many unrelated background jobs, chosen by an integer kind fixed at construction,
 * against a single untyped target that is cast to the class that job expects. Each kind is a
 * self-contained branch of run(). The branches cover UI lifecycle callbacks, wake-lock timeouts,
 * list auto-scrolling, remote ad listeners, log rotation, fetch throttling, binding cleanup, a
 * task-queue worker loop, ID expiry and value flushing. No state is shared between kinds, so a
 * wrong kind/target pair fails with a ClassCastException at the cast.
 */
package app.background

import app.dispatch2.TaskListener
import adloading.AdLoadListener
import adloading.AdLoaderFailure
import adloading.AdRequestFailure
import adloading.InitializationFailure
import ai.TaskContinuation
import android.content.Context
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.Toast
import appset.AppSetIdStore
import binding.BindingRoot
import binding.WeakListenerRef
import collection.Collector
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.vj_2
import com.google.android.gms.internal.ads.zp_2
import helpers.Archiver
import helpers.LogFiles
import helpers.TaskLogging
import hooks.InspectorCallbacks
import inspection.Inspector
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import loading.BackgroundLoader
import logging.LogFileAppender
import logging.LogWriter
import observable.ObservableValue
import polling.Poller
import power.TimedWakeLock
import refresh.Refresher
import scheduling.TaskScheduler
import scrolling.AutoScroller
import state.StateHolder
import sync.FetchMonitor
import taskcore.CancelListener
import taskcore.CancellationNotifier
import taskutil.TaskCombiner
import ui.InstallationSource

/**
 * The target must be an instance of the class that the chosen kind casts it to; any kind above 18
 * treats it as a Poller.
 */
class TaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val inspector = target as Inspector
                // A null callbacks object makes the job a no-op; otherwise the five callbacks
                // always fire in this fixed order.
                val callbacks = inspector.callbacks as InspectorCallbacks? ?: return
                callbacks.onCreated(inspector)
                callbacks.onStarted(inspector)
                callbacks.onResumed(inspector)
                callbacks.onShown(inspector)
                callbacks.onReady(inspector)
            }
            1 -> {
                val heldLock = target as TimedWakeLock
                // The held check, release and forced count reset all happen under the lock's own
                // monitor, so no acquire or release can interleave with the timeout.
                synchronized(heldLock.lock) {
                    if (heldLock.isHeld()) {
                        Log.e("WakeLock", heldLock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        heldLock.release()
                        // If one release still leaves the lock held, the count is set to 1 so that
                        // the single releaseOnce call takes it down.
                        if (heldLock.isHeld()) {
                            heldLock.count = 1
                            heldLock.releaseOnce()
                        }
                    }
                    Unit
                }
            }
            2 -> {
                val toolbarScroller = target as AutoScroller
                val velocityTracker = toolbarScroller.target
                val flingState = toolbarScroller.scroller
                // The job stops rescheduling itself once animating is cleared, which ends the
                // postOnAnimation loop further down.
                if (!toolbarScroller.animating) return
                // On the first frame after a (re)start, the ramp clock is reset: the stop time is
                // cleared, and deltaTime is set to now so the first frame's elapsed time is near
                // zero.
                if (toolbarScroller.needsReset) {
                    toolbarScroller.needsReset = false
                    val startTime = AnimationUtils.currentAnimationTimeMillis()
                    flingState.startTime = startTime
                    flingState.stopTime = -1L
                    flingState.deltaTime = startTime
                    flingState.stopValue = 0.5f
                }
                // Animation ends when the ramp-down after a recorded stop has fully passed, or
                // when shouldAnimate() refuses.
                if (flingState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingState.stopTime + flingState.rampDownDuration || !toolbarScroller.shouldAnimate()) {
                    toolbarScroller.animating = false
                    return
                }
                if (toolbarScroller.needsCancel) {
                    toolbarScroller.needsCancel = false
                    val now = SystemClock.uptimeMillis()
                    // Action 3 is MotionEvent.ACTION_CANCEL, so the target view drops any touch it
                    // was tracking before scrolling starts.
                    val cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                    velocityTracker.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (flingState.deltaTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentTime = AnimationUtils.currentAnimationTimeMillis()
                val timePoint = flingState.valueAt(currentTime)
                val elapsedTime = (currentTime - flingState.deltaTime).toFloat()
                flingState.deltaTime = currentTime
                // The factor 4t - 4t² is 0 at t=0 and t=1 and peaks at 1 when t=0.5. For example,
                // t=0.5 with 16 ms elapsed and targetVelocity 2 gives 16 * 1 * 2 = 32 pixels,
                // while t=0.25 gives 16 * 0.75 * 2 = 24.
                val scroll = (elapsedTime * (timePoint * 4.0f + ((-4.0f * timePoint) * timePoint)) * flingState.targetVelocity).toInt()
                toolbarScroller.listView.scrollListBy(scroll)
                // Reposting this same runnable makes it run once per animation frame until one of
                // the returns above stops it.
                velocityTracker.postOnAnimation(this)
            }
            3 -> {
                val pendingFuture = target as CancellationNotifier
                // The listener is read and called under the notifier's lock, so the call is
                // serialized with any other code that synchronizes on that lock.
                synchronized(pendingFuture.lock) {
                    val callback = pendingFuture.listener as CancelListener?
                    callback?.onCanceled()
                }
                Unit
            }
            4 -> {
                // Kinds 4 to 7 notify a remote listener, returning early when none is set. A
                // RemoteException is logged instead of propagated, so a dead remote process does
                // not crash the posting thread.
                val callback = ((target as AdRequestFailure).owner.listener as AdLoadListener?) ?: return
                try {
                    callback.onAdFailedToLoad(1)
                } catch (e: RemoteException) {
                    sm_2.t("Could not notify onAdFailedToLoad event.", e)
                }
            }
            5 -> {
                val callback = ((target as AdLoaderFailure).listener as AdLoadListener?) ?: return
                try {
                    callback.onAdFailedToLoad(1)
                } catch (e: RemoteException) {
                    sm_2.t("Could not notify onAdFailedToLoad event.", e)
                }
            }
            6 -> {
                val callback = ((target as InitializationFailure).statusListener as vj_2?) ?: return
                try {
                    callback.q2(Collections.EMPTY_LIST)
                } catch (e: RemoteException) {
                    sm_2.t("Could not notify onComplete event.", e)
                }
            }
            7 -> {
                val listener = target as zp_2? ?: return
                try {
                    listener.zze(1)
                } catch (e: RemoteException) {
                    sm_2.u("#007 Could not call remote method.", e)
                }
            }
            8 -> {
                // The current log buffer is flushed before archiving, so the archive includes the
                // latest entries.
                LogFileAppender.flush(target as LogFileAppender)
                try {
                    Archiver.archive(LogFileAppender.outputDirectory())
                } catch (e: OutOfMemoryError) {
                    LogWriter.error("Karte.Log.FileAppender", "OutOfMemoryError occurred: ${e.message}", e)
                } catch (e: Exception) {
                    LogWriter.error("Karte.Log.FileAppender", "Error occurred: ${e.message}", e)
                }
                val threeDaysAgo = Calendar.getInstance().apply {
                    time = Date()
                    // Field 5 is Calendar.DATE, so this moves the cutoff back three days from now.
                    add(5, -3)
                }.time
                val threeDaysAgoStr = LogFiles.formatDate(threeDaysAgo, "yyyy-MM-dd")
                val logDirectory = LogFileAppender.logDirectory()
                // Log files are named by date, so older files sort before the cutoff
                val logFiles = logDirectory?.let { dir -> LogFiles.list(dir).filter { it.name < threeDaysAgoStr } }
                // Any file whose name sorts before the yyyy-MM-dd cutoff string is deleted,
                // because that format compares lexicographically in chronological order. When the
                // log directory is null, nothing is deleted.
                logFiles?.forEach { it.delete() }
            }
            9 -> {
                // Duration 0 is Toast.LENGTH_SHORT; this kind must run on a thread with a Looper,
                // such as the main thread.
                Toast.makeText(target as Context, "ペアリングに失敗しました", 0).show()
            }
            10 -> {
                (target as StateHolder).setState(0)
            }
            11 -> {
                val monitor = target as FetchMonitor
                // The check and the setting of fetching happen in one monitor section, so two runs
                // cannot both start a fetch. The inner synchronized block re-enters the same
                // monitor, which is allowed.
                val runNow = synchronized(monitor) {
                    val shouldRun = monitor.shouldFetch()
                    if (shouldRun) {
                        synchronized(monitor) {
                            monitor.fetching = true
                        }
                    }
                    shouldRun
                }
                if (!runNow) return
                val nextCheckAt = monitor.throttleStore.load()
                val now = Date(System.currentTimeMillis())
                // While the stored retryAfter time is still in the future, only the next check is
                // scheduled and nothing is fetched.
                if (now.before(nextCheckAt.retryAfter)) {
                    monitor.scheduleNext()
                } else {
                    val source = monitor.source as InstallationSource
                    val idTask = source.fetchId()
                    val tokenTask = source.fetchToken()
                    // The ID and token are fetched in parallel. The continuation runs on the
                    // monitor's executor only after both tasks finish, and the final listener
                    // waits on that continuation.
                    val cleanupTask = TaskCombiner.whenAll(idTask, tokenTask)
                        .h(monitor.executor, TaskContinuation(monitor, idTask, tokenTask, 6))
                    TaskCombiner.whenAll(cleanupTask).f(monitor.executor, TaskListener(22, monitor, cleanupTask))
                }
            }
            12 -> {
                val leakListener = target as BindingRoot
                synchronized(this) {
                    leakListener.pendingRebind = false
                }
                while (true) {
                    // Every reference the garbage collector has queued is drained, and weak
                    // listener entries are unregistered so they stop receiving events.
                    val removed = BindingRoot.referenceQueue.poll() ?: break
                    if (removed is WeakListenerRef) {
                        removed.unregister()
                    }
                }
                if (leakListener.root.isAttachedToWindow) {
                    leakListener.executePendingBindings()
                } else {
                    val attachedView = leakListener.root
                    val operation = BindingRoot.reattachListener
                    // Removing before adding keeps at most one copy of the shared reattach
                    // listener on the root, however many times this branch runs while detached.
                    attachedView.removeOnAttachStateChangeListener(operation)
                    leakListener.root.addOnAttachStateChangeListener(operation)
                }
            }
            13 -> {
                val listener = target as TaskScheduler
                while (true) {
                    val completedJob = synchronized(listener) {
                        // The scheduler's monitor is held only while picking the next task, so
                        // tasks run without the lock. A null result ends the worker loop.
                        listener.awaitTaskToRun()
                    } ?: break
                    val asyncCall = completedJob.queue!!
                    val isLoggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    // The value -1 is a placeholder; the start time is read only when FINE logging
                    // is on.
                    var startTime = -1L
                    if (isLoggable) {
                        startTime = System.nanoTime()
                        TaskLogging.log(completedJob, asyncCall, "starting")
                    }
                    try {
                        try {
                            TaskScheduler.runTask(listener, completedJob)
                        } catch (e: Throwable) {
                            // Hand the remaining work to a fresh thread before failing this one
                            (listener.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (isLoggable) {
                            val durationNs = System.nanoTime() - startTime
                            TaskLogging.log(completedJob, asyncCall, "failed a run in ${TaskLogging.formatDuration(durationNs)}")
                        }
                        throw e
                    }
                    if (isLoggable) {
                        val durationNs = System.nanoTime() - startTime
                        TaskLogging.log(completedJob, asyncCall, "finished run in ${TaskLogging.formatDuration(durationNs)}")
                    }
                }
            }
            14 -> {
                val collector = target as Collector
                collector.collect()
            }
            15 -> {
                val provider = target as AppSetIdStore
                val context = provider.context as Context
                val prefs = AppSetIdStore.preferences(context)
                // The value -1 means no last-used time was stored, and in that case the ID never
                // expires here.
                val lastPingTimestamp = prefs.getLong("app_set_id_last_used_time", -1L)
                val expirationTimestamp =
                    if (lastPingTimestamp != -1L) lastPingTimestamp + 33696000000L else -1L
                if (expirationTimestamp != -1L && System.currentTimeMillis() > expirationTimestamp) {
                    // commit() writes synchronously and reports success, which is what lets a
                    // failed removal be logged. The timestamp is still removed even if removing
                    // the ID failed.
                    val idCleared = AppSetIdStore.preferences(context)
                        .edit()
                        .remove("app_set_id")
                        .commit()
                    if (!idCleared) {
                        val packageName = context.packageName.toString()
                        Log.e(
                            "AppSet",
                            if (packageName.isNotEmpty()) {
                                "Failed to clear app set ID generated for App ".concat(packageName)
                            } else {
                                "Failed to clear app set ID generated for App "
                            }
                        )
                    }
                    val timestampCleared = context.getSharedPreferences("app_set_id_storage", 0)
                        .edit()
                        .remove("app_set_id_last_used_time")
                        .commit()
                    if (!timestampCleared) {
                        val packageName = context.packageName.toString()
                        Log.e(
                            "AppSet",
                            if (packageName.isNotEmpty()) {
                                "Failed to clear app set ID last used time for App ".concat(packageName)
                            } else {
                                "Failed to clear app set ID last used time for App "
                            }
                        )
                    }
                }
            }
            16 -> {
                val loader = target as BackgroundLoader
                Thread.currentThread()
                loader.load()
            }
            17 -> {
                val refresher = target as Refresher
                refresher.refresh()
            }
            18 -> {
                val flusher = target as ObservableValue
                // The pending value is taken and reset to NOT_SET inside one lock section, so a
                // post arriving afterwards starts a new pending value instead of being lost.
                val pending = synchronized(flusher.dataLock) {
                    val pendingValue = flusher.pendingData
                    flusher.pendingData = ObservableValue.NOT_SET
                    pendingValue
                }
                // setValue runs outside the lock, so observers notified by it cannot deadlock
                // against posters holding dataLock.
                flusher.setValue(pending)
            }
            else -> {
                val pollTask = target as Poller
                // The scheduled flag is cleared before polling, so poll() or a caller can schedule
                // the next run.
                pollTask.scheduled = false
                pollTask.poll()
            }
        }
    }
}
