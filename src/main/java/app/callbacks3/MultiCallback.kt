/*
 * One class implements many unrelated callback interfaces, and each callback casts the shared
 * `target` to the one type it needs. Which methods work depends on the constructor used, since
 * calling a method whose cast does not match `target` throws ClassCastException. The methods cover
 * several jobs: counting down a latch on task outcomes, routing marker drag events to map nodes,
 * evicting idle pooled connections, encoding JSON, filtering log levels, pushing paging range
 * updates and remapping app set ID task errors. Only `then` reads `kind`.
 */
package app.callbacks3

import android.graphics.Region
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.ll0
import com.google.android.gms.internal.ads.pc0
import com.google.android.gms.internal.ads.xu_2
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task

import imaging.ImageResultListener

import java.io.IOException
import java.io.StringWriter
import java.net.Socket
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment

import kotlin.text.Charsets

import app.maps.listener.OnMarkerDragListener

import org.json.JSONObject

import taskcallbacks.CancelListener
import taskcallbacks.FailureListener
import taskcallbacks.SuccessListener
import taskcallbacks.TaskContinuation

import valuestore.StoreProvider

class MultiCallback : StoreProvider, OnMarkerDragListener, SuccessListener, FailureListener, CancelListener, TaskContinuation, ll0, xu_2, ImageResultListener {

    /**
     * Set by every constructor; `then` combines a task list when it is 12 and remaps errors for
     * any other value.
     */
    val kind: Int
    /**
     * The one object all callbacks cast; it stays null after the (Int, Boolean) constructor or
     * `kind` 4.
     */
    var target: Any? = null

    /**
     * Wraps the stream in a UTF-8 reader, so `target` is the reader, not the stream.
     */
    constructor(stream: bytestreams.ByteStream) {
        kind = 1
        target = textio.StreamReader(stream, Charsets.UTF_8)
    }

    constructor(o: Any?, kind: Int) {
        this.kind = kind
        target = o
    }

    constructor(list: List<*>) {
        kind = 12
        target = list
    }

    constructor(fragment: Fragment) {
        kind = 26
        target = fragment
    }

    /**
     * The parser argument is not used; `target` is always a fresh IndexRange(0, 1).
     */
    constructor(b: org.jsoup.parser.b_2) {
        kind = 22
        target = ranges.IndexRange(0, 1)
    }

    constructor(appInfo: JSONObject) {
        kind = 21
        target = appInfo
    }

    /**
     * The Boolean is ignored and `target` stays null.
     */
    constructor(s: Int, z: Boolean) {
        kind = s
    }

    /**
     * Each listed kind gets a new target; any other value, including 12 and 26, falls through to a
     * new ManagedValuesStore.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> target = null
            11 -> target = CountDownLatch(1)
            13 -> target = connpool.ConnectionPool(scheduling.TaskScheduler.INSTANCE)
            23 -> target = runtime.snapshot.ComposeUtils.stateOf(false)
            28 -> target = containers.Holder()
            29 -> target = Region()
            else -> {
                val c = valuestore.ManagedValuesStore(0)
                target = c
                // A released store is left alone; entering a store that is already in composition
                // reports a runtime failure before entering again.
                if (!c.released) {
                    if (c.inComposition) {
                        runtimecheck.RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    c.enterComposition()
                    c.inComposition = true
                }
            }
        }
    }


    override fun onResult(p0: imaging.ImageResult) {
        val logClass = target as CatalogTicketFragment
        CatalogTicketFragment.applyImageAspectRatio(logClass, p0.image)
    }

    /**
     * `p1` is a start time in milliseconds, so p1 = 1000 with a clock of 1250 reports 250 ms.
     */
    override fun b(p0: Int, p1: Long) {
        val logClass = target as adload.AdLoadRequest
        logClass.reporter.reportLoaded(p0, System.currentTimeMillis() - p1)
    }

    override fun c(p0: String?, p1: Int, p2: Long) {
        val logClass = target as adload.AdLoadRequest
        logClass.reporter.reportFailed(p1, System.currentTimeMillis() - p2, null, null, p0)
    }

    /**
     * `onSuccess`, `onFailure` and `onCanceled` all count down the same latch, so a waiter on the
     * kind 11 latch of count 1 is released by whichever outcome comes first; later calls have no
     * effect.
     */
    override fun onSuccess(o: Any?) {
        val logClass = target as CountDownLatch
        logClass.countDown()
    }

    /**
     * Relative corners come back unchanged; others are wrapped with the stroke inset negated, so
     * an inset of 2 gives InsetCorner(-2, p).
     */
    fun adjustCorner(p: shape.Corner): shape.Corner {
        if (p is shape.RelativeCorner) return p
        val logClass = target as shape.StrokedShape
        return shape.InsetCorner(-logClass.strokeInset(), p)
    }

    /**
     * Walks the applier's nodes and stops at the first MarkerNode for this marker whose callback
     * (variant 2 here, 0 for start, 1 for drag) returns true.
     */
    override fun onMarkerDragEnd(p0: Marker) {
        for (object_ in ((target) as mapnodes.MapNodeApplier).nodes) {
            if (object_ is mapnodes.MarkerNode && object_.marker == p0 &&
                mapnodes.MarkerNodeCallback(object_, 2).invoke(p0) == true) {
                return
            }
        }
    }

    override fun onMarkerDragStart(p0: Marker) {
        for (object_ in ((target) as mapnodes.MapNodeApplier).nodes) {
            if (object_ is mapnodes.MarkerNode && object_.marker == p0 &&
                mapnodes.MarkerNodeCallback(object_, 0).invoke(p0) == true) {
                return
            }
        }
    }

    fun debug(msg: String) {
        log(logging.LogLevel.DEBUG, msg)
    }

    /**
     * An IOException is swallowed, and whatever was written to the buffer up to that point is
     * returned, possibly an empty string.
     */
    fun toJson(o: Any?): String {
        val w = StringWriter()
        try {
            val logClass = target as jsonencode.JsonEncoderConfig
            val context = jsonencode.JsonEncoderContext(w, logClass.objectEncoders, logClass.valueEncoders, logClass.fallbackEncoder, logClass.ignoreNullValues)
            context.add(o)
            context.close()
            context.jsonWriter.flush()
        } catch (i: IOException) {
        }
        return w.toString()
    }

    override fun onFailure(p0: Exception) {
        val logClass = target as CountDownLatch
        logClass.countDown()
    }

    /**
     * Only connections with no active calls are removed; each socket is closed after its
     * connection's lock is released.
     */
    fun evictAll() {
        val connectionPool = target as connpool.ConnectionPool

        // Close and remove all idle connections in the pool.
        val i = connectionPool.connections.iterator()
        while (i.hasNext()) {
            val connection = i.next()
            var socketToClose: Socket? = null
            synchronized(connection) {
                // The removal and the `noNewExchanges` flag change together under the connection's
                // lock, so no call can attach between the check and the removal.
                if (connection.calls.isEmpty()) {
                    i.remove()
                    connection.noNewExchanges = true
                    socketToClose = connection.socket!!
                }
            }
            socketToClose?.let { netutil.IoUtils.closeQuietly(it) }
        }

        // If the pool is now empty, stop the cleanup runnable.
        if (connectionPool.connections.isEmpty()) {
            connectionPool.cleanupQueue.cancelAll()
        }
    }

    override fun onCanceled() {
        val logClass = target as CountDownLatch
        logClass.countDown()
    }

    override fun onMarkerDrag(p0: Marker) {
        for (object_ in ((target) as mapnodes.MapNodeApplier).nodes) {
            if (object_ is mapnodes.MarkerNode && object_.marker == p0 &&
                mapnodes.MarkerNodeCallback(object_, 1).invoke(p0) == true) {
                return
            }
        }
    }

    /**
     * Passes the message on only when `lvl` compares at or after the stored threshold in enum
     * order; with a DEBUG threshold, an INFO message passes.
     */
    fun log(lvl: logging.LogLevel, msg: String) {
        val level = target as logging.LogLevel?
        if (level!!.compareTo(lvl) <= 0) {
            logLevel(lvl, msg)
        }
    }

    /**
     * A count of zero or less dispatches nothing; otherwise the range reaches the diffing
     * adapter's update callback through the coordinator's callback target.
     */
    fun dispatchChanged(i: Int, i1: Int) {
        val logClass = target as pager.DiffCoordinator
        val a = logClass.callback
        if (i1 > 0) {
            ((a.target as adapters.DiffingAdapter).updateCallback as androidx.recyclerview.widget.b_2).g(i, i1, null)
        }
    }

    fun dispatchRangeUpdate(i: Int, i1: Int) {
        val logClass = target as pager.DiffCoordinator
        val a = logClass.callback
        if (i1 > 0) {
            ((a.target as adapters.DiffingAdapter).updateCallback as androidx.recyclerview.widget.b_2).c(i, i1)
        }
    }

    /**
     * Only a view with a parent is set to GONE, but the listener is told 0 either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as visibility.VisibilityListener).onVisibilityChanged(0)
    }

    override fun u(p0: String?, p1: Int, p2: String?, p3: Boolean) {
        val logClass = target as adsession.AdSession
        logClass.listener?.H()
    }

    /**
     * Runs under the lock on `M` and posts the preview-failed message only while flag `d` is set.
     */
    fun notifyPreviewFailed() {
        synchronized((this.target as pc0).M) {
            if ((target as pc0).d) {
                ((target as pc0).v as Handler).obtainMessage(R.id.zxing_preview_failed).sendToTarget()
            }
        }
    }

    /**
     * Returns early when the state stored in `app.nav.H` for this load type is already IDLE;
     * otherwise it marks the tracker, replaces `H` with a copy and then calls `e.b()`.
     */
    fun resetLoadState(loadType: pager.PageLoadType) {
        val c1 = pager.PageLoadState.IDLE
        val e = (target as pager.DiffCoordinator).loadStateTracker
        val x = app.nav.H as pager.PageLoadStates?
        val v = x?.let {
            when (loadType) {
                pager.PageLoadType.REFRESH -> x.refresh
                pager.PageLoadType.APPEND -> x.append
                pager.PageLoadType.PREPEND -> x.prepend
            }
        }
        if (v == c1) {
            return
        }
        e.d = true
        val x1 = app.nav.H as pager.PageLoadStates
        // APPEND shares the `else` branch with argument 3.
        when (loadType) {
            pager.PageLoadType.REFRESH -> app.nav.H = pager.PageLoadStates.copyWithDefaults(x1, 6)
            pager.PageLoadType.PREPEND -> app.nav.H = pager.PageLoadStates.copyWithDefaults(x1, 5)
            else -> app.nav.H = pager.PageLoadStates.copyWithDefaults(x1, 3)
        }
        e.b()
    }

    /**
     * Copies the bounds into the Region held in `target`.
     */
    fun setRegion(k1: geometry.IntBounds) {
        (target as Region).set(k1.left, k1.top, k1.right, k1.bottom)
    }

    /**
     * At kind 12 the argument is ignored and the stored task list is combined; otherwise
     * successful tasks, or those where `k()` is true, pass through, and a failure with an
     * exception is remapped.
     */
    override fun then(p0: Task<Any>?): Any {
        when (kind) {
            12 -> {
                val tasks = ArrayList<Task<*>>()
                tasks.addAll(target as Iterable<Task<Int>>)
                return taskutil.TaskFactory.combine(tasks)
            }
            else -> {
                var p0 = p0!!
                val logClass = this.target as appsetid.AppSetIdTask
                if (p0.isSuccessful || p0.k()) return p0
                p0.exception?.let { p0 = processTaskError(p0, it) }
                val task = p0
                return task
            }
        }
    }

    /**
     * Only an ApiException is remapped: 43000 and 15 become failed tasks with fixed messages,
     * 43001 to 43003 and 17 use the fallback client, and any other code or exception type returns
     * the task unchanged.
     */
    fun processTaskError(task: Task<Any>, exception: Exception) : Task<Any>{
        var task = task
        var statusCode: ApiException
        if (exception is ApiException) {
            statusCode = exception as ApiException
            val code = statusCode.d.statusCode
            when (code) {
                43000 -> task = taskutil.TaskFactory.failed(Exception(
                    "Failed to get app set ID due to an internal error. Please try again later."))
                15 -> task = taskutil.TaskFactory.failed(Exception(
                    "The operation to get app set ID timed out. Please try again later."))
                43001, 43002, 43003, 17 -> {
                    val logClass = this.target as appsetid.AppSetIdTask
                    task = (logClass.fallbackProvider as appsetfallback.FallbackAppSetIdClient).getAppSetIdInfo()
                }
                else -> {
                }
            }
        }
        return task
    }

    companion object {
        /**
         * Because this discards every message, `log` and `debug` have no visible output.
         */
        fun logLevel(level: logging.LogLevel, msg: String) {
            // Messages are discarded.
        }
    }
}
