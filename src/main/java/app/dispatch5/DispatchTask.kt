/*
 * A single Runnable type carries many small callbacks. On each run, the kind number picks one
 * branch, which casts target and payload to the types that branch expects and performs one action.
 * The branches cover camera surfaces and capture bookkeeping, player listener fan-out,
 * dependency-provider slots, a serial work queue, map bottom-sheet setup, and crash-report user
 * ids and errors. The three constructor values are the only state, so whoever creates a task must
 * pair each kind with matching target and payload types, or the casts throw ClassCastException.
 */
package app.dispatch5

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.g2_2
import androidx.camera.core.impl.k
import androidx.camera.core.impl.u1_2
import androidx.camera.core.impl.v1_2
import androidx.camera.core.impl.y1_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.SurfaceRequest
import app.completion.CompletionSignal
import app.core2.BackgroundExecutors
import coroutines.CoroutineLauncher
import app.coroutines.ResumableContinuation
import app.crash.CrashReporter
import app.crash.CrashlyticsController
import app.databinding.FragmentViewOnAMapBinding
import app.dispatchers.MainDispatcherHolder
import app.events.EventMetadata
import app.events.StringUtils
import app.executor.Dispatcher
import app.font.PaymentManager
import app.inject.DeferredSetFactory
import app.inject.DelegateFactory
import app.jobs.InFlight
import app.lifecycle.ext.LifecycleScopes
import app.logging.WorkerLog
import app.module.ModuleKey
import app.module.ViewModule
import app.myroute.async.SuspendTaskLambda
import app.navigation.NavigationPlanHandler
import app.output.SurfaceOutputPacket
import app.persist.PersistTask
import app.preview.DynamoMechanism
import app.preview.ImageLoader
import app.provider.ProvidedValue
import app.scheduling.ScheduledTask
import app.state.StateMachine
import app.surface.SurfaceCallback
import app.threads.ResultFuture
import app.threads.ThreadPriorityConfig
import app.ticket.ui.CatalogTicketLayoutListener
import app.ticket6.CameraFrameHandler
import app.ticket6.PendingCapture
import app.ticket6.ResourceDispatcher
import app.ticket6.UseCase
import app.ui8.Tracing
import app.work.WorkStoppedException
import app.workers.BackgroundWorkers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.h_2
import com.google.common.util.concurrent.ListenableFuture
import concurrent.futures.Futures
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import player.model.EventDispatchHost
import player.model.PlaybackRate
import player.model.PlayerError
import player.model.PlayerState
import player.model.VideoQuality
import player.web.YouTubePlayer

// Runs one of several deferred actions, chosen by kind, on target with payload.
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Kind 29 matches no explicit branch, so run reaches the else branch and records error through
     * reporter.
     */
    constructor(reporter: CrashReporter, error: Throwable) : this(29, reporter, error)

    override fun run() {
        when (kind) {
            // Creates a surface of the provider's output size for the session, hands it to the
            // provider's surface provider and records it in the surfaces map under that session.
            0 -> (target as OutputSurfaceProvider).also { provider -> val session = payload as SurfaceOutputPacket; val surface = session.createSurface(provider.outputSize, SurfaceCallback(3, provider, session)); provider.surfaceProvider.setSurface(surface); provider.surfaces[session] = surface }
            // Kinds 1 to 5 share one shape: every listener of the host's player gets the player
            // instance and the payload, and they differ only in payload type and listener method.
            1 -> { val dispatcher = target as EventDispatchHost; val quality = payload as VideoQuality; val player = dispatcher.player; for (listener in player.listeners) listener.setBounds(player.instance, quality) }
            2 -> { val dispatcher = target as EventDispatchHost; val rate = payload as PlaybackRate; val player = dispatcher.player; for (listener in player.listeners) listener.setIcon(player.instance, rate) }
            3 -> { val dispatcher = target as EventDispatchHost; val text = payload as String; val player = dispatcher.player; for (listener in player.listeners) listener.setTitle(player.instance, text) }
            4 -> { val dispatcher = target as EventDispatchHost; val error = payload as PlayerError; val player = dispatcher.player; for (listener in player.listeners) listener.setStyle(player.instance, error) }
            5 -> { val dispatcher = target as EventDispatchHost; val state = payload as PlayerState; val player = dispatcher.player; for (listener in player.listeners) listener.setLabel(player.instance, state) }
            6 -> (target as ResumableContinuation).resumeUndispatched(payload as MainDispatcherHolder, Unit)
            7 -> (target as StateMachine).also { machine -> val spec = payload as SurfaceRequest; (machine.host as DynamoMechanism).highlightTarget.startHighlighting(spec) }
            // The target request and its job are cleared only when spec is the very same object
            // (identity, not equality), while any loading job is cancelled whether or not it
            // matched.
            8 -> (target as ImageLoader).also { loader -> val spec = payload as SurfaceRequest; val request = loader.targetRequest; if (request != null && request === spec) { loader.targetRequest = null; loader.targetJob = null }; val job = loader.loadingJob; if (job != null) { job.cancel(); loader.loadingJob = null } }
            // Under worker.H's lock, if worker.L is true worker.M gets a WorkStoppedException;
            // otherwise worker.M is set to follow the inner future.
            9 -> (target as ConstraintTrackingWorker).also { worker -> val innerFuture = payload as ListenableFuture<*>; synchronized(worker.H) { if (worker.L) { val future = worker.M; val tag = WorkerLog.tag; future.setException(WorkStoppedException()) } else worker.M.setFuture(innerFuture); Unit } }
            // UNKNOWN shares RATE_1's value, so both produce the script call setPlaybackRate(1.0),
            // while RATE_0_5 produces setPlaybackRate(0.5).
            10 -> (target as YouTubePlayer).loadUrl("javascript:setPlaybackRate(" + when (payload as PlaybackRate) { PlaybackRate.UNKNOWN, PlaybackRate.RATE_1 -> 1f; PlaybackRate.RATE_0_25 -> 0.25f; PlaybackRate.RATE_0_5 -> 0.5f; PlaybackRate.RATE_1_5 -> 1.5f; PlaybackRate.RATE_2 -> 2.00f } + ')')
            // A second call fails the check with IllegalStateException because result is no longer
            // EMPTY; waiters are swapped out and result set under the slot's lock, and completion
            // happens after the lock is released.
            11 -> (target as DelegateFactory).also { slot -> val next = payload as ProvidedValue; check(slot.result === DelegateFactory.EMPTY) { "provide() can be called only once." }; val pending = synchronized(slot) { slot.waiters.also { slot.waiters = null; slot.result = next } }; pending!!.completeWith(next) }
            // While result is null the provider is queued in pending; once result exists, the
            // provider's get() value is added to it directly.
            12 -> (target as DeferredSetFactory).also { slot -> val next = payload as ProvidedValue; synchronized(slot) { if (slot.result == null) slot.pending.add(next) else { slot.result!!.add(next.get()) } } }
            // Enqueues before draining so the new runnable is part of this drain; a rejected offer
            // throws rather than dropping the work.
            13 -> (target as Dispatcher).also { dispatcher -> val work = payload as Runnable; if (!(dispatcher.queue as ArrayDeque<Runnable>).offer(work)) throw IllegalStateException("cannot enqueue any more runnables"); dispatcher.drain() }
            // Restores the saved thread priority and, when one exists, the saved StrictMode thread
            // policy before running the work on this thread.
            14 -> (target as ThreadPriorityConfig).also { render -> val work = payload as Runnable; Process.setThreadPriority(render.previousPriority); render.previousPolicy?.let(StrictMode::setThreadPolicy); work.run() }
            // Any Exception from call completes the future exceptionally instead of escaping run;
            // Errors are not caught.
            15 -> (target as Callable<*>).also { task -> val job = payload as InFlight; val signal = job.target as ResultFuture; try { signal.complete(task.call()) } catch (failure: Exception) { signal.completeExceptionally(failure) } }
            16 -> (target as UseCase).also { useCase -> val callback = payload as k; val state = useCase.callbacks; (state.captures as HashSet<k>).remove(callback); (state.callbacks as ArrayMap<k, Any?>).remove(callback) }
            17 -> (target as UseCase).also { useCase -> val commandList = payload as CompletionSignal; val stamp = useCase.timestamp(); Futures.submit(true, Tracing.wrap(ScheduledTask(useCase, stamp)), commandList, BackgroundExecutors.executor()) }
            18 -> (target as ResourceDispatcher).also { dispatcher ->
                val result = payload as TotalCaptureResult
                // Matches are collected first and removed afterwards, since removing from
                // pendingCaptures while iterating it would throw ConcurrentModificationException.
                val filterTargets = HashSet<PendingCapture>()
                val pendingCaptures = dispatcher.pendingCaptures as HashSet<PendingCapture>
                for (request in pendingCaptures) { if (request.matches(result)) filterTargets.add(request) }
                // With three pending captures of which two match this result, one remains
                // afterwards.
                if (filterTargets.isNotEmpty()) pendingCaptures.removeAll(filterTargets)
            }
            19 -> (target as Surface).also { surface -> val texture = payload as SurfaceTexture; surface.release(); texture.release() }
            // Completes the signal with false when no session is attached; otherwise it completes
            // with whether cameraInfo reports the camera named from that session as available.
            20 -> (target as CameraFrameHandler).also { handler -> val notifier = payload as CompletionSignal; val cameraId = handler.attachedSession; if (cameraId == null) notifier.complete(false) else { val initialized = CameraFrameHandler.nameOf(cameraId); val available = handler.cameraInfo.isAvailable(initialized); notifier.complete(available) } }
            // Sets the entry's f field to false and removes the entry only when its e field is
            // also false, and the session is updated even when the name was not in the map.
            21 -> (target as CameraFrameHandler).also { handler -> val useCaseName = payload as String; handler.log("Use case " + useCaseName + " INACTIVE", null as Throwable?); val states = handler.cameraInfo.useCaseStates as LinkedHashMap<String, g2_2>; if (states.containsKey(useCaseName)) { val state = states[useCaseName]!!; state.f = false; if (!state.e) states.remove(useCaseName) }; handler.updateSession() }
            22 -> (target as u1_2).a(payload as y1_2, v1_2.SESSION_ERROR_SURFACE_NEEDS_RESET)
            23 -> (target as PaymentManager).applyTypeface(payload as Typeface)
            24 -> (target as ViewModule).notifyChange(payload as ModuleKey, Unit)
            // The finally block closes the handler even when the work throws, and that exception
            // still propagates out of run.
            25 -> (target as Runnable).also { work -> val timeout = payload as NavigationPlanHandler; try { work.run() } finally { timeout.close() } }
            26 -> (target as ViewOnAMapFragment).also { fragment ->
                val mapFragment = payload as BaseMapFragment
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment.viewLifecycleOwner), block = SuspendTaskLambda(fragment, null, 24))
                // The behavior is assigned before the lines below read it, and binding and
                // googleMap are force-unwrapped, so this kind must run only once the view and map
                // both exist.
                fragment.bottomSheetBehavior = BottomSheetBehavior.from((fragment.binding!! as FragmentViewOnAMapBinding).mapSpot.mapSpotBottomSheet)
                val mapView = fragment.baseMapFragment!!.googleMap!!
                val behavior = fragment.bottomSheetBehavior
                val bottomSheet = (fragment.binding!! as FragmentViewOnAMapBinding).mapSpot.mapSpotBottomSheet
                val callback = h_2(mapView)
                val parent = bottomSheet.parent as View
                behavior.w(callback)
                parent.addOnLayoutChangeListener(CatalogTicketLayoutListener(1, callback, bottomSheet))
                // Passes one of two peek-height dimension resources, chosen by isOtokuTarget() and
                // read through the map fragment's resources.
                fragment.bottomSheetBehavior.L(if (fragment.isOtokuTarget()) mapFragment.resources.getDimensionPixelSize(R.dimen.bottom_sheet_view_on_a_map_behavior_peek_height) else mapFragment.resources.getDimensionPixelSize(R.dimen.bottom_sheet_view_on_a_map_behavior_peek_height_peripheral_spot), false)
                fragment.bottomSheetBehavior.M(4)
            }
            27 -> (target as CrashlyticsController).setUserId(payload as String, false)
            28 -> (target as CrashReporter).also { reporter ->
                val userId = payload as String
                val value = reporter.controller.persistence
                // The value compared and stored is StringUtils.truncate(1024, userId), not the raw
                // id.
                val truncated = StringUtils.truncate(1024, userId)
                val lock = value.lastValue as AtomicMarkableReference<String?>
                // Reading and setting happen under one lock, so two runs of this branch cannot
                // both see the old value and both mark it.
                synchronized(lock) {
                    val current = (value.lastValue as AtomicMarkableReference<String?>).reference
                    // An unchanged id returns from run early, so nothing is marked or persisted;
                    // for example, setting the same id twice schedules only one PersistTask.
                    if (truncated == current) return
                    (value.lastValue as AtomicMarkableReference<String?>).set(truncated, true)
                }
                (value.workers as BackgroundWorkers).worker.submitPriority(PersistTask(value, 6))
            }
            else -> (target as CrashReporter).also { reporter ->
                val error = payload as Throwable
                val metadata = Collections.emptyMap<String, String>()
                val feature = reporter.controller
                val thread = Thread.currentThread()
                val now = System.currentTimeMillis()
                val uncaughtHandler = feature.uncaughtHandler
                // The report is skipped while an installed uncaught handler is already handling an
                // exception; with no handler installed, it proceeds.
                if (uncaughtHandler == null || !uncaughtHandler.handlingException.get()) {
                    // For example, 12_345 ms becomes 12 seconds.
                    val timestampSeconds = now / 1000L
                    val sessionId = feature.currentSessionId()
                    // Without an open session the error is only logged as a warning and never
                    // persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val instance = EventMetadata(sessionId, timestampSeconds, metadata)
                        val reportStore = feature.reportStore
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Level 2 is Log.VERBOSE, so the message is written only when verbose
                        // logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reportStore.persistReport(error, thread, "error", instance, false)
                    }
                }
            }
        }
    }
}
