/*
 * Bundles many unrelated jobs into one Runnable. run() switches on kind and casts owner and
 * payload to whatever types that branch expects, so a kind paired with the wrong arguments fails
 * only when it runs, with a ClassCastException. Most branches pass a result, callback, view or
 * error on to another object. Kind 12 is the worker of a SequentialExecutor: it drains the
 * executor's queue through drainQueue and keeps the task now running in payload so that toString
 * can report it. Kind 7 reschedules this same instance, so one object can run many times.
 */
package app.concurrent

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import ads.AdLoadRequest
import ads.ListItemCallback
import androidx.appcompat.widget.p1_2
import app.core2.AnalyticsTracker
import app.customtabs.CustomTabsCallbackStub
import app.gateway.BannerHost
import app.hilt.ext.PrimaryCache
import app.hilt.ext.SecondaryCache
import app.net.http.HttpRequest
import app.query2.AutoTrackDefinitions
import app.ui8.HttpClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.as0
import com.google.android.gms.internal.ads.eo_2
import com.google.android.gms.internal.ads.lr_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import concurrent.futures.AsyncTransformFuture
import concurrent.futures.FutureResults
import coroutines.ContinuationUtils
import dynamic.IObjectWrapper
import dynamic.ObjectWrapper
import holders.CompositionHolder
import inspector.InspectorRequest
import inspector.InspectorRunnable
import interaction.PairingManager
import logging.LogLevel
import logging.Logger2
import org.json.JSONObject
import overlay.AdOverlayHost
import sdk.SdkServices
import sequential.SequentialExecutor
import sequential.WorkerState
import taskflow.CompletionSource
import taskflow.TaskContinuation
import taskflow.TaskExecutorRegistry
import taskflow.TaskListenerAdapter
import visitor.VisitorIds
import visualtracking.KarteSdk
import workers.PendingContinuation
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

// Runs one of several actions, selected by [kind].
public final class DispatchRunnable(
    @JvmField public val kind: Int,
    @JvmField public val owner: Any?,
    @JvmField public var payload: Any?
) : Runnable {
    /**
     * Takes payload before owner and ignores flag; for example (3, task, adapter, false) stores
     * owner = adapter and payload = task.
     */
    public constructor(kind: Int, payload: Any?, owner: Any?, flag: Boolean) : this(kind, owner, payload)

    /**
     * Builds the kind 12 queue worker; payload starts null, and drainQueue sets it to each task
     * while that task runs.
     */
    public constructor(executor: SequentialExecutor) : this(12, executor, null)

    public final override fun run() {
        when (kind) {
            0 -> {
                // The client's service reference is cleared first, so it is null on both the retry
                // path and the failure path.
                val service: MeasurementServiceClient = (this@DispatchRunnable.owner as ChangeDeviceUsageAdapter).client
                service.service = null
                // Error code 7777 schedules a delayed retry; every other code goes straight to
                // handleConnectionFailure.
                if ((this@DispatchRunnable.payload as ConnectionResult).errorCode == 7777) {
                    // The single-thread scheduled pool is created on first use and reused for
                    // later retries on the same client.
                    if (service.reconnectExecutor == null) {
                        service.reconnectExecutor = Executors.newScheduledThreadPool(1)
                    }
                    // The delay is read from MeasurementFlags.SERVICE_RECONNECT_DELAY as
                    // milliseconds, and the scheduled task is built from this runnable with the
                    // argument 16.
                    service.reconnectExecutor!!.schedule(p1_2(this@DispatchRunnable, 16), (MeasurementFlags.SERVICE_RECONNECT_DELAY.get(null) as Long), TimeUnit.MILLISECONDS)
                } else {
                    service.handleConnectionFailure()
                }
            }
            1 -> {
                try {
                    // Copies the outcome of the payload future into the owner future: a value is
                    // set, a cancellation cancels the owner without interrupting it, and an
                    // ExecutionException passes on its cause; chained is cleared on every one of
                    // these paths.
                    val delegated = this@DispatchRunnable.owner as AsyncTransformFuture
                    val value = FutureResults.getDone(this@DispatchRunnable.payload as ListenableFuture<*>)
                    val setValue = delegated.completer
                    // A null completer means the value is dropped without error.
                    setValue?.set(value)
                } catch (cancelled: CancellationException) {
                    (this@DispatchRunnable.owner as AsyncTransformFuture).cancel(false)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    val setException = (this@DispatchRunnable.owner as AsyncTransformFuture).completer
                    setException?.setException(cause)
                } finally {
                    (this@DispatchRunnable.owner as AsyncTransformFuture).chained = null
                }
            }
            2 -> {
                val adView = (this@DispatchRunnable.payload as ListItemCallback)
                val iaView = this@DispatchRunnable.owner as AdLoadRequest
                try {
                    // An IllegalStateException from loadAd is reported through the view's context
                    // and does not reach the caller.
                    adView.adClient.loadAd(iaView.internalRequest)
                } catch (e: IllegalStateException) {
                    eo_2.f(adView.context).a("BaseAdView.loadAd", e)
                }
            }
            3 -> {
                val task = this@DispatchRunnable.owner as TaskListenerAdapter<*>
                // The listener is read and called while holding handle, so this call cannot
                // overlap other code that synchronizes on handle; a null listener is skipped.
                synchronized(task.handle) {
                    @Suppress("UNCHECKED_CAST")
                    val listener = task.listener as OnCompleteListener<Any?>?
                    if (listener != null) {
                        @Suppress("UNCHECKED_CAST")
                        listener.onComplete(this@DispatchRunnable.payload as Task<Any?>)
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val baseTask = this@DispatchRunnable.owner as TaskListenerAdapter<Any?>
                val next: Task<Any?>?
                try {
                    // handle is used as the continuation and gets the payload task's result; any
                    // exception from reading that result or from then is mapped below to fail or
                    // onCanceled, and each of those paths ends the run.
                    @Suppress("UNCHECKED_CAST")
                    next = (baseTask.handle as TaskContinuation<Any?, Any?>).then(
                        (this@DispatchRunnable.payload as Task<Any?>).result
                    )
                } catch (e: RuntimeExecutionException) {
                    // A RuntimeExecutionException wraps the real failure: its cause goes to fail
                    // when it is an Exception, and otherwise the wrapper itself does.
                    val cause = e.cause
                    if (cause is Exception) {
                        baseTask.fail(cause)
                        return
                    }
                    baseTask.fail(e)
                    return
                } catch (cancellation: CancellationException) {
                    // Cancellation is reported through onCanceled, not as a failure.
                    baseTask.onCanceled()
                    return
                } catch (e: Exception) {
                    baseTask.fail(e)
                    return
                }

                // A null task from the continuation counts as a failure with a
                // NullPointerException.
                if (next == null) {
                    baseTask.fail(NullPointerException("Continuation returned null"))
                } else {
                    // baseTask is registered on next through three calls, each using the
                    // registry's shared executor.
                    val executor = TaskExecutorRegistry.executor
                    next.e(executor, baseTask)
                    next.c(executor, baseTask)
                    next.a(executor, baseTask)
                }

            }
            5 -> {
                Logger2.debug("Karte.VT", "Handling trace: " + (this@DispatchRunnable.owner as JSONObject), null)
                // Filtering runs under the AutoTrackDefinitions class lock. If definitions is
                // unset the !! throws, and the catch logs a warning and ends the run without
                // sending anything. If the activity reference is gone, a null window is passed.
                val events = try {
                    synchronized(AutoTrackDefinitions::class.java) {
                        val eventFilter = (this@DispatchRunnable.payload as KarteSdk).definitions!!
                        eventFilter.filterEvents(
                            this@DispatchRunnable.owner as JSONObject?,
                            ((this@DispatchRunnable.payload as KarteSdk).activityRef?.get() as Activity?)?.window
                        )
                    }
                } catch (e: Exception) {
                    Logger2.log(
                        LogLevel.WARN,
                        "Karte.VT",
                        "Failed to check VT event.",
                        e
                    )
                    return
                }

                // Each event is sent in its own try, so an event that lacks event_name or values
                // is logged and the rest are still tracked.
                for (event in events) {
                    try {
                        val eventObject = event as JSONObject
                        AnalyticsTracker.track(eventObject.getString("event_name"), eventObject.getJSONObject("values"))
                    } catch (e: Exception) {
                        Logger2.error("Karte.VT", "Failed to send VT event.", e)
                    }
                }
            }
            6 -> {
                val host = this@DispatchRunnable.payload as BannerHost
                // The owner wrapper is unwrapped to the View that gets added to the host's ad
                // view.
                val v: View = ObjectWrapper.unwrap(this@DispatchRunnable.owner as IObjectWrapper) as View
                (host.adView as ListItemCallback).addView(v)
            }
            7 -> {
                val manager = this@DispatchRunnable.payload as PairingManager
                val pairingInfo = manager.pairingSession
                val sdk = manager.app

                // With no pairing session nothing is sent and the heartbeat is not rescheduled,
                // which ends the cycle.
                if (pairingInfo != null) {
                    try {
                        val visitorId = VisitorIds.current()
                        // The body carries only the current visitor id, while owner supplies the
                        // account id header.
                        val body = JSONObject()
                            .put("visitor_id", visitorId)
                        val request = HttpRequest("https://api.karte.io/v0/native/auto-track/pairing-heartbeat", "POST")
                        @Suppress("UNCHECKED_CAST")
                        val headers = request.headers as MutableMap<String, Any?>
                        request.body = body.toString()
                        headers["X-KARTE-App-Key"] = sdk.settings.appKey
                        headers["Content-Type"] = "application/json"
                        val accountId = this@DispatchRunnable.owner as String
                        headers["X-KARTE-Auto-Track-Account-Id"] = accountId
                        // handleResponse gets the manager and the HTTP result; an exception while
                        // building or sending the request is logged and does not stop the
                        // rescheduling check.
                        PairingManager.handleResponse(manager, HttpClient.execute(request))
                    } catch (e: Exception) {
                        Logger2.error("Karte.ATPairing", "Failed to heartbeat.", e)
                    }

                    // The session is checked again after the response is handled, and only while
                    // it is still set does this same runnable run again 5 seconds later.
                    if (manager.pairingSession != null) {
                        manager.executor.schedule(this, 5, TimeUnit.SECONDS)
                    }
                }
            }
            8 -> {
                val view = (this@DispatchRunnable.payload as lr_2).v as AdOverlayHost
                // owner is the BitmapDrawable that becomes the activity window's background.
                view.activity.window.setBackgroundDrawable(this@DispatchRunnable.owner as BitmapDrawable)
            }
            9 -> {
                val executor: Executor = this@DispatchRunnable.owner as as0
                val adInspectorError = this@DispatchRunnable.payload as InspectorRequest
                val gmaSdk = SdkServices.instance
                // The request's context, destination and options go to the device check. On
                // success an InspectorRunnable of kind 5 runs on the owner executor; otherwise the
                // same three values are reported as unavailable.
                if (gmaSdk.deviceChecks.isAvailable(adInspectorError.context, adInspectorError.destination, adInspectorError.options)) {
                    executor.execute(InspectorRunnable(adInspectorError, 5))
                } else {
                    gmaSdk.deviceChecks.reportUnavailable(adInspectorError.context, adInspectorError.destination, adInspectorError.options)
                }
            }
            // Forwards the payload Bundle to the callback held by the owner.
            10 -> {
                (this@DispatchRunnable.owner as CustomTabsCallbackStub).callback
                    .onResult(this@DispatchRunnable.payload as Bundle)
            }
            11 -> {
                val c = (this@DispatchRunnable.payload as CompositionHolder)
                @Suppress("UNCHECKED_CAST")
                val completionSource = (this@DispatchRunnable.owner as CompletionSource<Any?>)
                // Counts down active users, and the precondition rejects going below zero. With
                // activeCount 2, the first call leaves 1 and keeps the holder; the second reaches
                // 0, releases it and marks it uninitialized.
                val remaining = ((c.activeCount) as AtomicInteger).decrementAndGet()
                Preconditions.l(remaining >= 0)
                if (remaining == 0) {
                    c.release()
                    ((c.initialized) as AtomicBoolean).set(false)
                }
                // Both caches are cleared and the completion source resolves with null on every
                // call, not only when the count reaches zero.
                PrimaryCache.entries.clear()
                SecondaryCache.entries.clear()
                completionSource.setResult(null)
            }
            12 -> {
                try {
                    // drainQueue logs RuntimeExceptions from tasks itself, so only an Error
                    // reaches the catch here.
                    drainQueue()
                } catch (e: Error) {
                    // Setting state to IDLE under the queue lock before rethrowing keeps the
                    // executor from staying marked RUNNING, so a later worker can still start
                    // draining.
                    synchronized((this@DispatchRunnable.owner as SequentialExecutor)
                        .queue) { (this@DispatchRunnable.owner as SequentialExecutor).state = WorkerState.IDLE }
                    throw e
                }
            }
            else -> {
                // Any other kind resumes the intercepted pending continuation with owner as the
                // failure.
                val workerContinuation = ContinuationUtils.intercept(this@DispatchRunnable.payload as PendingContinuation)
                workerContinuation.resumeWith(Result.failure(this@DispatchRunnable.owner as Throwable))
            }
        }
    }

    /**
     * The queue worker shows the running task if there is one, and otherwise the executor's state;
     * other kinds use the default string.
     */
    public final override fun toString(): String = when (kind) {
        12 -> {
            val currentlyRunning =
                this@DispatchRunnable.payload as Runnable?
            if (currentlyRunning != null) "SequentialExecutorWorker{running=" + currentlyRunning + "}"
            else "SequentialExecutorWorker{state=" + ((this@DispatchRunnable.owner as SequentialExecutor)
                .state) + "}"
        }
        else -> super.toString()
    }

    // Runs queued tasks until the queue is empty or another worker is already running them.
    private fun drainQueue() {
        // Set when this worker should stop, either because another worker holds RUNNING or because
        // the queue is empty.
        var iterationRequiredToRun = false
        // Holds runCount as read before this worker's increment.
        var totalTasksExecuted = 0L
        // Collects interrupts seen between tasks so the flag can be restored on exit.
        var interruptedDuringTask = false
        // RUNNING is claimed only on the first pass through the loop; later passes just poll.
        var hasSetRunning = false
        try {
            while (true) {
                val executor = (this@DispatchRunnable.owner as SequentialExecutor)
                val runnableQueue = executor.queue
                synchronized(runnableQueue) {
                    if (!hasSetRunning) {
                        // If another worker is already RUNNING, this one leaves without polling
                        // and leaves the queued tasks to that worker.
                        if (executor.state === WorkerState.RUNNING) {
                            iterationRequiredToRun = true
                            return@synchronized
                        } else {
                            // runCount goes up once each time a worker claims the queue, not once
                            // per task.
                            totalTasksExecuted = executor.runCount
                            executor.runCount = 1 + totalTasksExecuted
                            (executor.state) = WorkerState.RUNNING
                            hasSetRunning = true
                        }
                    }
                    // Polling and setting IDLE happen in one synchronized block, so no thread that
                    // synchronizes on the queue can act between the empty check and the state
                    // change.
                    this@DispatchRunnable.payload =
                        runnableQueue.poll() as Runnable?
                    if (this@DispatchRunnable.payload == null) {
                        executor.state = WorkerState.IDLE
                        iterationRequiredToRun = true
                        return@synchronized
                    }
                }

                // On exit, an interrupt cleared earlier is set again on the thread.
                if (iterationRequiredToRun) {
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt()
                    }
                    return
                } else {
                    // Thread.interrupted() clears the flag before each task so an interrupt from
                    // earlier does not reach it, while the OR remembers that one happened.
                    interruptedDuringTask = interruptedDuringTask or
                            Thread.interrupted()
                    try {
                        (this@DispatchRunnable.payload as Runnable).run()
                    } catch (t: RuntimeException) {
                        // A RuntimeException from a task is logged at SEVERE together with the
                        // task's string, and the loop goes on to the next task.
                        val executionLogger = SequentialExecutor.log
                        val logMessage = "Exception while executing runnable " + this@DispatchRunnable.payload
                        executionLogger.log(Level.SEVERE, logMessage, t)
                    } finally {
                        // payload is cleared after each task, so between tasks toString shows the
                        // executor state.
                        this@DispatchRunnable.payload = null
                    }
                }
            }
        } finally {
            // This also restores the interrupt when an Error escapes the loop.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
