/*
 * One class carries many unrelated callback roles and picks its behaviour from the integer kind
 * set by each constructor. It keeps all per-role state in two untyped slots, primary and
 * secondary, whose types depend on that kind. The roles include a bitmap memory cache with an
 * overflow store, a persisted installation JSON file guarded by a cross-process file lock, a queue
 * of layout nodes awaiting position callbacks, an observer map dispatched on a shared executor,
 * paging hint and refresh forwarding, future success and failure handlers, and a one-group track
 * builder. Every method casts the slots to the types its own role expects. A method called on an
 * instance built by another constructor therefore fails with a cast or null error, so an instance
 * must only receive calls for the role its constructor set up.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.z0_2

import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.am_2
import com.google.android.gms.internal.ads.b80_2
import com.google.android.gms.internal.ads.bc1
import com.google.android.gms.internal.ads.c8_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.cc1
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.df_2
import com.google.android.gms.internal.ads.e40
import com.google.android.gms.internal.ads.en0
import com.google.android.gms.internal.ads.eo_2
import com.google.android.gms.internal.ads.es_2
import com.google.android.gms.internal.ads.fs_2
import com.google.android.gms.internal.ads.gc0
import com.google.android.gms.internal.ads.gh0
import com.google.android.gms.internal.ads.gw0
import com.google.android.gms.internal.ads.iz_2
import com.google.android.gms.internal.ads.np0
import com.google.android.gms.internal.ads.oj_2
import com.google.android.gms.internal.ads.op0
import com.google.android.gms.internal.ads.p80_2
import com.google.android.gms.internal.ads.q9_2
import com.google.android.gms.internal.ads.ri0
import com.google.android.gms.internal.ads.rl_2
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.ads.s2_2
import com.google.android.gms.internal.ads.si0
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.sn0
import com.google.android.gms.internal.ads.sy_2
import com.google.android.gms.internal.ads.t71
import com.google.android.gms.internal.ads.ty_2
import com.google.android.gms.internal.ads.u10_2
import com.google.android.gms.internal.ads.ur0
import com.google.android.gms.internal.ads.uy_2
import com.google.android.gms.internal.ads.vr0
import com.google.android.gms.internal.ads.vy
import com.google.android.gms.internal.ads.w5_2
import com.google.android.gms.internal.ads.wb1
import com.google.android.gms.internal.ads.wi0
import com.google.android.gms.internal.ads.xr0
import com.google.android.gms.internal.ads.xu_2
import com.google.android.gms.internal.ads.yb0
import com.google.android.gms.internal.ads.yo0
import com.google.android.gms.internal.ads.zb1
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture

import app.util.CallableTask
import app.util.EmptyFuture
import app.util.RunState
import app.util.TaskState
import animation.ActionDispatcher
import app.ads.AdError
import app.auth.ClientSettings
import app.auth.ConnectionRequest
import app.auth.ResultCallback
import app.auth.ServiceClient
import app.auth.ServiceStub
import app.bridge.AlertDialogBuilder
import app.callbacks.ReadyCallback
import app.concurrent.AppController
import app.concurrent.AppSessionController
import app.concurrent.DebugLogger
import app.concurrent.DelayedTask
import app.concurrent.MeasurementFlags
import app.concurrent.Tag
import app.core2.BackgroundExecutors
import app.dispatch2.DispatchTask
import app.firebase.FirebaseApp
import app.gateway.ResultWrapper
import common.ObjectWrapper
import app.hintstate.ExecutorHolder
import app.hinttask.HintTask
import app.installations.InstallationData
import app.installations.InstallationDataBuilder
import app.installations.RegistrationStatus
import app.layout.LayoutNode
import app.layout.LayoutState
import app.layout.ModifierNodeHolder
import app.layout.NodeSyncState
import app.layout.NodeUtils
import app.layout.PointerNode
import app.lifecycle.ext.LiveValue
import app.listeners.ItemMeta
import app.listeners.Listener
import app.misc.Wrapper
import app.modules.ModuleConfig
import app.mycollection.DispatchRunnable
import app.myroute.coroutine.PagingConfig
import app.myroute.coroutine.PagingListener
import app.myroute.coroutine.PagingSource
import app.myroute.coroutine.PageFetcherSnapshot
import app.myroute.coroutine.PresentedItems
import app.parcel.ParcelUtils
import app.processing.NodeRequest
import app.processing.SurfaceOutputPacket
import app.processing.SurfaceProcessorInput
import app.tasks.CompletionSource
import app.ui.compose4.ViewModelDelegate
import app.ui7.LogUploader
import app.ui8.BitmapUtils
import app.ui8.toCaptureModeString
import app.vectors.NodeArray
import cache.AppConfigCache
import cache.CacheEntry
import cache.CacheKey
import cache.CacheValue
import cache.ImageCacheListener
import talterio.CacheSizeTracker
import concurrent.futures.FutureCallbackListener
import org.json.JSONException
import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Kind values set by the shown constructors: 0 view, 3 bitmap cache, 5 context, 14 flag array, 17
 * completion, 19 window, 21 node queue, 24 paging, 25 module config, 27 file lock and 29
 * installation store; other kinds come through the generic constructors. Kinds 7, 8, 10, 18 and 23
 * select branches in the callback methods below.
 */
class TaggedDispatcher : g1_2, CallableTask, ImageCacheListener, c8_2, ReadyCallback, ur0, xu_2, u10_2, zb1, OnCompleteListener<Any?>, Listener, FutureCallbackListener, PagingListener {
    /**
     * Generic form: the first argument goes to primary and the second to secondary. zza, zzb, i,
     * onFailure, onSuccess, call, accept and the enum converters read the slots in this order.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Same as the generic form with the arguments swapped: second lands in primary and first in
     * secondary.
     */
    constructor(kind: Int, first: Any?, second: Any?, reversed: Boolean) {
        this.kind = kind
        this.primary = second
        this.secondary = first
    }

    /**
     * Leaves both slots null, so only methods that never read them can be used.
     */
    constructor(kind: Int, reversed: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 5 keeps the Context in secondary. primary stays null until zza_5 fills it with the
     * cache directory.
     */
    constructor(context: Context) {
        this.kind = 5
        this.secondary = context
        this.primary = null
    }

    /**
     * Kind 14 builds a SparseArray with the same size as the flag bit array and appends, for each
     * index i, the key flags.a(i) mapped to the t71 found in array. Every key must be present in
     * array, because a null lookup fails the non-null cast to t71.
     */
    constructor(flags: s2_2, array: SparseArray<*>) {
        this.kind = 14
        this.primary = flags
        var i = 0
        val bits: SparseBooleanArray = flags.a
        val sparseArray = SparseArray<Any>(bits.size())
        while (i < bits.size()) {
            val key = flags.a(i)
            val value = array.get(key) as t71
            sparseArray.append(key, value)
            i++
        }
        this.secondary = sparseArray
    }

    /**
     * Kind 17 pairs a completion with its owner. onComplete later uses the pair to drop the
     * completion from the owner's map, and requireNonNull makes a null owner fail here instead of
     * at that later call.
     */
    constructor(owner: Wrapper, completion: CompletionSource<*>) {
        this.kind = 17
        this.primary = completion
        Objects.requireNonNull(owner)
        this.secondary = owner
    }

    /**
     * Kind 25 stores the module config and the messaging object with no other setup.
     */
    constructor(config: ModuleConfig, i: com.google.firebase.messaging.w_2) {
        this.kind = 25
        this.primary = config
        this.secondary = i
    }

    /**
     * Kind 21 starts an empty NodeArray queue with capacity 16 for drainQueue. secondary stays
     * null until drainQueue stores its scratch array there. Any other kind gets a LiveValue(0) and
     * an empty observer HashMap, which a() and e() use.
     */
    constructor(kind: Int) {
        var observers: HashMap<Any?, Any?>? = null
        this.kind = kind
        if (kind != 21) {
            this.primary = LiveValue(0)
            observers = HashMap()
        }
        else {
            this.primary = NodeArray(arrayOfNulls<LayoutNode>(16), 0)
        }
        this.secondary = observers
    }

    /**
     * Kind 0 keeps the view and a lazy built from ActionDispatcher(this, 21). With
     * LazyThreadSafetyMode.NONE, the initializer runs on first access without any locking, so that
     * first access is meant for a single thread.
     */
    constructor(view: View) {
        this.kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE, ActionDispatcher(this, 21))
    }

    /**
     * Kind 3 is the bitmap cache. secondary is an AppConfigCache limited to maxSize that also gets
     * this instance. primary receives bitmaps larger than that limit (see putBitmap).
     */
    constructor(maxSize: Int, fallback: AlertDialogBuilder) {
        this.kind = 3
        this.primary = fallback
        this.secondary = AppConfigCache(maxSize, this)
    }

    /**
     * Kind 29 holds the app in secondary. primary remains null until getInstallationFile resolves
     * the file path.
     */
    constructor(metricsHolder: FirebaseApp) {
        this.kind = 29
        this.secondary = metricsHolder
    }

    /**
     * Kind 24 stores the source for onLoadComplete and the snapshot for onViewportHint.
     */
    constructor(source: PagingSource, pageFetcherSnapshot: PageFetcherSnapshot, retryEventBus: gw0) {
        this.kind = 24
        this.secondary = source
        this.primary = pageFetcherSnapshot
    }

    /**
     * Kind 19 keeps the window and its insets controller. The controller can be null, and
     * hasLightSystemBars then fails its non-null cast.
     */
    constructor(window: Window, metrics: com.google.firebase.perf.metrics.h_2) {
        this.kind = 19
        val insetsController: WindowInsetsController? = window.insetsController
        this.kind = 19
        this.primary = insetsController
        this.secondary = window
    }

    /**
     * Reads the d and e fields of the ri0 in primary and passes them, with the Throwable held in
     * secondary, to i on the wi0 argument. secondary must hold a Throwable for this cast to pass.
     */
    override fun zza(o: Any?) {
        val holder = primary as ri0
        val target = o as wi0
        val key = holder.d
        val label = holder.e
        target.i(key as si0, label, secondary as Throwable)
    }

    /**
     * Creates the File for the "volley" subdirectory of the cache dir on first call and returns
     * the same object afterwards. Only the path object is made; nothing is created on disk here,
     * and the null check is not synchronized.
     */
    override fun zza_5(): File {
        if (primary == null) {
            val context = secondary as Context
            primary = File(context.cacheDir, "volley")
        }
        return primary as File
    }

    /**
     * Bitmaps that fit under the cache's maxSize go into the in-memory cache with their byte size.
     * Larger ones are handed to the fallback in primary, after any existing entry for the same key
     * is removed so getFromCache cannot return an older bitmap. Example: with maxSize 4 MB, an 8
     * MB bitmap evicts the key and goes to the fallback.
     */
    override fun putBitmap(key: CacheKey, bitmap: Bitmap, map: Map<*, *>) {
        val size = BitmapUtils.byteCount(bitmap)
        val tracker: CacheSizeTracker = secondary as AppConfigCache
        // maxSize is read under the tracker's own lock so it matches what the cache enforces at
        // that moment.
        val maxSize = synchronized(tracker.lock) { tracker.maxSize }
        if (size <= maxSize) {
             (secondary as AppConfigCache).put(key, CacheEntry(bitmap, map, size))
             return
        }
        (secondary as AppConfigCache).remove(key)
        (primary as AlertDialogBuilder).store(key, bitmap, map, size)
    }

    /**
     * Under the observer map's lock, removes the observer for the key, calls set(false) on its d,
     * and queues a DispatchTask on the shared background executor. An unknown key does nothing.
     */
    override fun a(key: f1_2) {
        val observers = secondary as HashMap<f1_2, z0_2>
        synchronized(observers) {
            val observer = observers.remove(key)
            if (observer != null) {
                observer.d.set(false)
                BackgroundExecutors.sharedExecutor().execute(DispatchTask(2, this, observer))
            }
        }
    }

    /**
     * Builds a binder transaction: the stub's interface token, then the result callback binder,
     * then the settings parcelable, then a null binder, and sends it with code 2. The write order
     * must match the order in which the receiving side reads the parcel.
     */
    @Throws(RemoteException::class)
    override fun accept(target: Any?, completer: Any?) {
        val request = this.primary as ConnectionRequest
        val completion = completer as CompletionSource<*>
        val client = target as ServiceClient
        val callback = ResultCallback(request, completion, 1)
        val stub: cb_2 = client.n() as ServiceStub
        val settings = secondary as ClientSettings
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(stub.i)
        val marker = ParcelUtils.initMarker
        parcel.writeStrongBinder(callback)
        ParcelUtils.writeParcelable(parcel, settings)
        parcel.writeStrongBinder(null)
        stub.x(parcel, 2)
    }

    /**
     * Passes the hint to the snapshot's hint handler. The safe cast gives null when the hint is
     * not a PagingConfig.
     */
    override fun onViewportHint(viewportHint: PresentedItems) {
        val snapshot = this.primary as PageFetcherSnapshot
        val wrapper: ObjectWrapper = snapshot.hintHandler
        (wrapper.target as ExecutorHolder).modify(viewportHint as? PagingConfig, HintTask(viewportHint, 11))
    }

    /**
     * Sending true on the source's refreshEvents channel signals that loading finished.
     */
    override fun onLoadComplete() {
        (secondary as PagingSource).refreshEvents.send(true)
    }

    /**
     * Only the caller that moves the state from NOT_RUN to STARTED runs the wrapped task.
     * compareAndSet lets exactly one of several concurrent callers win. Every later call gets an
     * empty future, so the wrapped task runs at most once.
     */
    override fun call(): ListenableFuture<*> {
        val state = this.primary as TaskState
        val marker = TaskState.initMarker
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            // Reuses the shared empty future when it exists, otherwise makes a new one.
            val empty = EmptyFuture.instance
            if (empty != null) {
                return empty
            }
            return EmptyFuture<Any?>()
        }
        return (secondary as CallableTask).call()
    }

    /**
     * For kind 23, sends the surface output to the delegate's processor. For any other kind,
     * releases the Surface in primary and then the SurfaceTexture in secondary that backs it.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            23 -> {
                val output = o as SurfaceOutputPacket
                try {
                    ((secondary as ViewModelDelegate).processor as SurfaceProcessorInput).onOutputSurface(output)
                } catch (e: ProcessingException) {
                    // A processing failure is logged with its cause and not rethrown, so the
                    // future's other listeners are not affected.
                    val cause = "Failed to send SurfaceOutput to SurfaceProcessor."
                    val str = "DualSurfaceProcessorNode"
                    LogUploader.logErrorWithCause(str, cause, e)
                }
                return
            }
            else -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
                return
            }
        }
    }

    /**
     * Under the same lock as a(), marks any existing observer for the key with d.set(false),
     * replaces it with a new z0_2 bound to the given executor, and queues a DispatchRunnable with
     * both the old (possibly null) and the new observer. Holding the lock keeps a() and e() from
     * interleaving on one key.
     */
    override fun e(executor: Executor, key: f1_2) {
        val observers = secondary as HashMap<f1_2, z0_2>
        synchronized(observers) {
            val existing = observers.get(key)
            if (existing != null) {
                existing.d.set(false)
            }
            val observer = z0_2(executor, key as ItemMeta)
            observers.put(key, observer)
            BackgroundExecutors.sharedExecutor().execute(DispatchRunnable(this, existing, observer, 1))
        }
    }

    /**
     * Returns a copy of the cached bitmap and extras, or null on a miss.
     */
    override fun getFromCache(key: CacheKey): CacheValue? {
        val entry = (secondary as AppConfigCache).get(key) as CacheEntry?
        if (entry != null) {
            return CacheValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Sorts the pending nodes with NodeSyncState.comparator, copies them into a reusable scratch
     * array and empties the queue. It then walks the copy from last to first and dispatches each
     * node still flagged needsPositionDispatch. Because the queue is cleared first, nodes enqueued
     * during dispatch wait for the next drain. Example: 20 queued nodes and a 16-slot scratch
     * array give a new array of max(16, 20) = 20.
     */
    fun drainQueue() {
        val queue = primary as NodeArray
        queue.sortWith(NodeSyncState.comparator)
        var count = queue.size
        var nodes = secondary as Array<LayoutNode?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls(maxOf(16, count))
        }
        // While the loop runs, secondary is null, so any nested drain allocates its own array
        // instead of overwriting this one.
        secondary = null
        for (index in 0 until count) {
            nodes.set(index, queue.content.get(index) as LayoutNode?)
        }
        queue.clear()
        count--
        while (-1 < count) {
            val node = nodes.get(count)!!
            if (node.needsPositionDispatch) {
                dispatchPendingNodes(node)
            }
            // Slots are nulled as they are consumed so the kept scratch array holds no node
            // references between drains.
            nodes.set(count, null)
            count -= 1
        }
        secondary = nodes
    }

    /**
     * Failure callback. Kind 7 calls zza_5 on the stored task without using the error. Kind 8
     * passes the error to the request and then runs a q9_2 on cs.e. Kind 10 ignores the error.
     * Every other kind updates the owner's g with the stored gh0 under the owner's lock and, when
     * g.d() is true, calls owner.b with g.a().
     */
    override fun i(e: Throwable) {
        when (kind) {
            7 -> {
                val task = secondary as es_2
                task.zza_5()
                return
            }
            8 -> {
                val request = primary as eo_2
                request.i(e)
                val holder = secondary as vy
                cs.e.execute(q9_2(holder, 23))
                return
            }
            10 -> {
                return
            }
            else -> {
                val owner = secondary as df_2
                synchronized(owner) {
                    (owner.g as yb0).b(primary as gh0)
                    if ((owner.g as yb0).d()) {
                        owner.b((owner.g as yb0).a())
                    }
                }
            }
        }
    }

    /**
     * Resolves "PersistedInstallation.<persistence key>.json" once, using double-checked locking
     * on this. The no-backup directory is preferred. If the file is absent there but a copy exists
     * in filesDir, it is moved over. If that move fails, this call returns the filesDir copy, but
     * primary already holds the no-backup path, so later calls return that path.
     */
    fun getInstallationFile(): File {
        if (primary == null) {
            synchronized(this) {
                if (primary == null) {
                    val fileName = "PersistedInstallation." + (secondary as FirebaseApp).getPersistenceKey() + ".json"
                    val firebaseApp = secondary as FirebaseApp
                    firebaseApp.checkNotDeleted()
                    val noBackupFilesDir = firebaseApp.applicationContext.noBackupFilesDir
                    val file = File(noBackupFilesDir, fileName)
                    primary = file
                    if ((primary as File).exists()) {
                        return primary as File
                    }
                    val app = secondary as FirebaseApp
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val file1 = File(filesDir, fileName)
                    if (file1.exists() && !file1.renameTo(primary as File)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", IOException("Unable to move the file from back up to non back up directory"))
                        return file1
                    }
                }
            }
        }
        return primary as File
    }

    /**
     * Builds the selectable tracks for one group, always using only format c[0]. A non-MAX
     * viewport gives minPixels: the format's pixel count when its size reaches 98% of the viewport
     * scaled to the video's aspect. A track is selectable when the viewport is unbounded, or when
     * its known pixel count is at most minPixels. The track entries go to yo0.w with their count.
     */
    override fun l(index: Int, group: iz_2, sizes: IntArray): op0 {
        val cached: np0 = cc1.j
        val spec = primary as wb1
        val formatSupport = (secondary as IntArray)[index]
        val viewportWidth = spec.a
        val viewportHeight = spec.b
        var minPixels = Int.MAX_VALUE
        // An unbounded viewport side skips the fitting maths, which also keeps MAX_VALUE out of
        // the Int products below.
        if (viewportWidth == Int.MAX_VALUE || viewportHeight == Int.MAX_VALUE) {
            minPixels = Int.MAX_VALUE
        } else {
            var pass = 0
            while (true) {
                if (pass > 0) {
                    break
                }
                val format: w5_2 = group.c[0]
                val width = format.q
                val height = format.r
                if (width > 0 && height > 0) {
                    val fitHeight: Int
                    val fitWidth: Int
                    // Swap the viewport sides when its orientation differs from the video's.
                    if (width <= height != viewportWidth <= viewportHeight) {
                        fitHeight = viewportWidth
                        fitWidth = viewportHeight
                    } else {
                        fitWidth = viewportWidth
                        fitHeight = viewportHeight
                    }
                    // Cross products compare aspect ratios without division. Example: a 1920x1080
                    // video in a 1280x720 viewport gives 1920*720 = 1382400 and 1080*1280 =
                    // 1382400, so the width-bound branch runs and the point is (1280,
                    // ceil(1382400/1920) = 720).
                    val widthProduct = width * fitHeight
                    val heightProduct = height * fitWidth
                    val point: Point
                    if (widthProduct >= heightProduct) {
                        val utilMarker = sn0.a
                        // (a + b - 1) / b is integer division rounded up, so the fitted side is
                        // never short by a pixel.
                        point = Point(fitWidth, (heightProduct + width - 1) / width)
                    } else {
                        val utilMarker = sn0.a
                        point = Point((widthProduct + height - 1) / height, fitHeight)
                    }
                    val formatWidth = format.q
                    val pixels = formatWidth * height
                    // The 2% tolerance lets a format slightly smaller than the fitted size still
                    // count. In the example, 1920 >= 1254 and 1080 >= 705 hold, so minPixels
                    // becomes 2073600.
                    if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt()) {
                        if (pixels < minPixels) {
                            minPixels = pixels
                        }
                    }
                }
                pass = 1
            }
        }
        var count = 0
        var pass = 0
        var tracks = arrayOfNulls<Any>(4)
        while (true) {
            if (pass > 0) {
                break
            }
            val format: w5_2 = group.c[0]
            val width = format.q
            // An unknown dimension (-1) gives -1 pixels, which is never selectable against a
            // bounded minPixels.
            val pixels: Int = if (width == -1 || format.r == -1) -1 else width * format.r
            val selectable = if (minPixels == Int.MAX_VALUE) true else pixels <= minPixels && pixels != -1
            val support = sizes[0]
            val track = bc1(index, group, spec, support, selectable)
            val newCount = count + 1
            val length = tracks.size

            if (length < newCount) {
                // The array grows to the capacity ro0.h returns for the current length and needed
                // count.
                tracks = tracks.copyOf(ro0.h(length, newCount))
            }
            tracks.set(count, track)
            count = newCount
            pass = 1
        }
        return yo0.w(count, tracks)
    }

    /**
     * The first call runs the lazy initializer set up by the View constructor.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (this.secondary as Lazy<InputMethodManager>).value
    }

    /**
     * Serialises the installation to JSON, writes it to a temp file in filesDir, and renames it
     * onto the installation file, so a failed write never leaves the target half-written. Status
     * is stored as the enum ordinal, and the reader maps it back with values()[status], so the
     * RegistrationStatus order must stay stable. JSON and IO errors are swallowed, and the caller
     * gets no signal.
     */
    fun persistInstallation(data: InstallationData) {
        try {
            val json = JSONObject()
            json.put("Fid", data.fid)
            json.put("Status", data.registrationStatus.ordinal)
            json.put("AuthToken", data.authToken)
            json.put("RefreshToken", data.refreshToken)
            json.put("TokenCreationEpochInSecs", data.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", data.expiresInSecs)
            json.put("FisError", data.fisError)
            val app = secondary as FirebaseApp
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            try {
                // use closes the stream even when the write throws. The temp file is then deleted
                // before the error reaches the outer catch.
                stream.use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            if (file.renameTo(getInstallationFile())) {
                return // Successfully renamed temp file.

            }
            // A failed rename becomes an IOException, which the catch below absorbs like any other
            // write error.
            throw IOException("unable to rename the tmpfile to PersistedInstallation")
        } catch (e: JSONException) {} catch (e: IOException) {}
    }

    /**
     * A mask of 0 makes setSystemBarsAppearance change no bits. The result is true only when bit 8
     * of the current appearance is set.
     */
    val hasLightSystemBars: Boolean
        get() {
            val controller = this.primary as WindowInsetsController
            controller.setSystemBarsAppearance(0, 0)
            return (controller.systemBarsAppearance and 8) != 0
    }

    /**
     * Runs for any outcome of the task, so the completion is removed from the owner's map whether
     * it succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        ((secondary as Wrapper).second as MutableMap<Any?, Any?>).remove(primary as CompletionSource<*>)
    }

    /**
     * Kind 18 retries trigger registration with a doubling delay. Kind 23 logs a missing
     * downstream surface. Any other kind treats failure as impossible and throws
     * IllegalStateException.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            18 -> {
                val session = secondary as AppSessionController
                session.checkInitialized()
                val app = session.host as AppController
                // Before either branch, the in-progress flag is cleared and the trigger is put
                // back into the pending set, so it can be sent again on the next attempt.
                session.registrationInProgress = false
                session.pendingTriggers().add(primary as Tag)
                val intValue = MeasurementFlags.maxRetryDelaySeconds.get(null) as Int
                // Backoff trace with a maximum of 8 and a start of 1: failures schedule retries
                // after 1, 2, 4 and 8 seconds. The next failure sees 16 > 8, resets the delay to
                // 1, logs a warning and schedules nothing.
                if (session.retryDelaySeconds > intValue) {
                    session.retryDelaySeconds = 1
                    val debugLogger = app.logger
                    AppController.ensureInitialized(debugLogger)
                    val appId = DebugLogger.wrapArg(app.identity().appId())
                    val str = "registerTriggerAsync failed. May try later. App ID, throwable"
                    debugLogger.warn.logPair(appId, str, DebugLogger.wrapArg(e.toString()))
                } else {
                    val debugLogger = app.logger
                    AppController.ensureInitialized(debugLogger)
                    val appId = DebugLogger.wrapArg(app.identity().appId())
                    val delay = DebugLogger.wrapArg(session.retryDelaySeconds.toString())
                    val str = "registerTriggerAsync failed. App ID, delay in seconds, throwable"
                    debugLogger.warn.logTriple(str, appId, delay, DebugLogger.wrapArg(e.toString()))
                    val delaySeconds = session.retryDelaySeconds
                    if (session.retryTask == null) {
                        // The delayed task is created once and reused for every later retry.
                        session.retryTask = DelayedTask(session, app, 1)
                    }
                    // Seconds are converted to the milliseconds schedule expects.
                    session.retryTask!!.schedule(delaySeconds * 1000L)
                    val current = session.retryDelaySeconds
                    session.retryDelaySeconds = current + current
                }
                return
            }
            23 -> {
                val target = (primary as NodeRequest).target
                val str = "DualSurfaceProcessorNode"
                // A cancellation for target value 2 is logged only at debug level. Every other
                // failure is logged as a warning with the capture mode and cause.
                if (target == 2 && e is CancellationException) {
                    LogUploader.logDebug(str, "Downstream VideoCapture failed to provide Surface.")
                    return
                }
                LogUploader.logWarningWithCause(str, "Downstream node failed to provide Surface. Target: " + toCaptureModeString(target), e)
                return
            }
            else -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", e)
        }
    }

    /**
     * Reads the whole installation file in 16 KB chunks and parses it as JSON. A missing,
     * unreadable or malformed file becomes an empty object, so the result falls back to
     * ATTEMPT_MIGRATION status, null strings and zero times. A stored status outside the enum's
     * range throws on the values() index.
     */
    val installation: InstallationData
        get() {
            val stream = ByteArrayOutputStream()
            val buffer = ByteArray(16384)
            var json: JSONObject
            try {
                json = FileInputStream(getInstallationFile()).use { input ->
                    while (true) {
                        val read = input.read(buffer, 0, 16384)
                        if (read < 0) {
                            break
                        }
                        stream.write(buffer, 0, read)
                    }
                    JSONObject(stream.toString())
                }
            } catch (e: IOException) {
                json = JSONObject()
            } catch (e: JSONException) {
                json = JSONObject()
            }
            val fid = json.optString("Fid", null)
            val defaultStatus = RegistrationStatus.ATTEMPT_MIGRATION
            val status = json.optInt("Status", defaultStatus.ordinal)
            val authToken = json.optString("AuthToken", null)
            val refreshToken = json.optString("RefreshToken", null)
            val tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L)
            val expiresIn = json.optLong("ExpiresInSecs", 0L)
            val fisError = json.optString("FisError", null)

            val marker = InstallationData.initMarker
            val builder = InstallationDataBuilder()

            // The builder first gets defaults, and setFlags bits 2 and 1 are or'ed in after the
            // token creation time and expiry are assigned. The real values then overwrite the
            // defaults, and the same bits are set again.
            builder.tokenCreationEpochInSecs = 0L
            builder.setFlags = (builder.setFlags.toInt() or 2).toByte()
            builder.setRegistrationStatus(defaultStatus)
            builder.expiresInSecs = 0L
            builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
            builder.fid = fid
            builder.setRegistrationStatus(RegistrationStatus.values()[status])
            builder.authToken = authToken
            builder.refreshToken = refreshToken
            builder.tokenCreationEpochInSecs = tokenCreationTime
            val flags = (builder.setFlags.toInt() or 2).toByte()
            builder.expiresInSecs = expiresIn
            builder.setFlags = (flags.toInt() or 1).toByte()
            builder.fisError = fisError
            return builder.build()
        }

    /**
     * For the kind 27 instance returned by acquireLock, releases the lock before closing its
     * channel. IO errors are logged and ignored, so the caller cannot tell whether release
     * succeeded.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    // Selects which of the implemented behaviours this instance performs.
    @JvmField
    var kind: Int = 0

    /**
     * First slot; its type is fixed by the constructor that set kind, and every method casts it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; like primary, its type depends on kind, and some methods replace it later
     * (drainQueue, getInstallationFile).
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Level 40 and above passes -1 to trimToSize. Levels 10 to 19 trim to half the current size,
     * read under the cache's lock. All other levels leave the cache untouched. Example: a 10 MB
     * cache at level 15 trims to 5 MB, while level 25 changes nothing.
     */
    override fun onTrimMemory(level: Int) {
        if (level >= 40) {
            (secondary as AppConfigCache).trimToSize(-1)
            return
        }
        if (10 > level || level >= 20) {
            return
        }
        val tracker: CacheSizeTracker = secondary as AppConfigCache
        tracker.trimToSize(synchronized(tracker.lock) { tracker.size } / 2)
    }

    /**
     * Logs the mediation adapter's class name with the error code, message and domain, then
     * reports the error to the listener through three calls: the parcel form, code with message,
     * and code alone. A RemoteException from the listener is logged, and any calls after the
     * failing one are skipped.
     */
    override fun onAdFailedToLoad(error: AdError) {
        val listener = primary as rl_2
        try {
            val canonicalName = (secondary as am_2).d.javaClass.canonicalName
            val code = error.code
            val message = error.message
            sm_2.m(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + error.domain)
            listener.G0(error.toParcel())
            listener.f0(code, message)
            listener.zzg(code)
        } catch (e1: RemoteException) {
            sm_2.q("", e1)
        }
    }

    /**
     * Kind 2 reports the wrapped task's description; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        when (this.kind) {
            2 -> {
                return (this.secondary as CallableTask).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Sends a map with messageType "htmlLoaded" and the "id" taken from the stored map to
     * target.b. A missing id is sent as null.
     */
    override fun u(text: String?, number: Int, detail: String?, flag: Boolean) {
        val target = primary as e40
        val values = secondary as Map<Any?, Any?>
        val map = HashMap<String, String?>()
        map.put("messageType", "htmlLoaded")
        map.put("id", values["id"] as String?)
        target.b.b(map)
    }

    /**
     * Maps a stored value to its Java enum through the secondary map and throws
     * GeneralSecurityException when there is no entry. toProtoEnum uses primary for the other
     * direction, so the two maps must be inverses for a round trip.
     */
    @Throws(GeneralSecurityException::class)
    fun toJavaEnum(value: Any?): Enum<*> {
        val result = (secondary as Map<Any?, Any?>).get(value) as Enum<*>?
        if (result == null) {
            throw GeneralSecurityException("Unable to convert object enum: $value")
        }
        return result
    }

    @Throws(GeneralSecurityException::class)
    fun toProtoEnum(enumValue: Enum<*>): Any {
        val result = (primary as Map<Any?, Any?>).get(enumValue)
        if (result == null) {
            throw GeneralSecurityException("Unable to convert proto enum: $enumValue")
        }
        return result
    }

    /**
     * Reads the flag at index from the stored bit array. SparseBooleanArray gives false for an
     * index never set.
     */
    fun hasBit(index: Int): Boolean {
        return (primary as s2_2).a.get(index)
    }

    /**
     * Success callback. Kind 7 forwards the value to the stored fs_2. Kind 10 sets t0 on the value
     * and passes the stored string to v.b. Every other kind than 8 updates the owner's g under its
     * lock, as i does, but with the gc0 result.
     */
    override fun zzb(o: Any?) {
        when (this.kind) {
            7 -> {
                (this.primary as fs_2).zza(o)
                return
            }
            8 -> {
                val futures = (o as sy_2).a
                val request = primary as eo_2
                val holder = secondary as vy
                val executor = holder.b as Executor
                // With no futures, the request's ty_2 runs at once on the holder's executor.
                if (futures == null || futures.isEmpty()) {
                    executor.execute(ty_2(request, 0))
                } else {
                    // Starting from xr0.e, each future is folded into chain through en0.i0 and
                    // en0.u0 on the same executor, so each step is attached to the one before. A
                    // vr0 listener with a ResultWrapper is attached to the final chain.
                    var chain: ListenableFuture<*> = xr0.e
                    for (future in futures as List<ListenableFuture<*>>) {
                        val listenableFuture = en0.i0(chain, Throwable::class.java, oj_2(request, 5), executor)
                        chain = en0.u0(listenableFuture, uy_2(holder, request, future, 0), executor)
                    }
                    val callback = ResultWrapper(9, holder, request)
                    chain.a(vr0(0, chain, callback), executor)
                }
                return
            }
            10 -> {
                (o as b80_2).t0 = true
                (this.secondary as p80_2).v.b(this.primary as String)
                return
            }
            else -> {
                val owner = secondary as df_2
                val gc = o as gc0

                synchronized(owner) {
                    (owner.g as yb0).c(gc, this.primary as gh0)
                    if ((owner.g as yb0).d()) {
                        owner.b((owner.g as yb0).a())
                    }
                }
                return
            }
        }
    }

    companion object {
        @JvmField
        var enabled: Boolean = false

        /**
         * Opens "generatefid.lock" in filesDir and blocks in lock() until this process holds the
         * exclusive file lock. On success, returns a kind 27 instance holding the channel and lock
         * for releaseLock. On any IO error, Error or overlapping lock, the error is logged,
         * whatever was opened is released and closed, and null is returned, so callers must handle
         * null.
         */
        @JvmStatic
        fun acquireLock(context: Context): TaggedDispatcher? {
            var channel: FileChannel? = null
            var lock: FileLock? = null


            var error: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel

            }
            catch (ex: IOException) {
                error = ex
            }
            catch (ex: Error) {
                error = ex
            }
            catch (ex: OverlappingFileLockException) {
                // OverlappingFileLockException means this JVM already holds an overlapping lock on
                // the file, for example from another thread.
                error = ex
            }
            if (channel != null) {
                try {
                    lock = channel.lock()
                    return TaggedDispatcher(27, channel, lock)
                }
                catch (ex: IOException) {
                    error = ex
                }
                catch (ex: Error) {
                    error = ex
                }
                catch (ex: OverlappingFileLockException) {
                    error = ex
                }
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Cleanup runs in reverse order of acquisition, ignoring IO errors, so a failed
            // attempt leaves no open channel behind.
            if (lock != null) {
                try {
                    lock.release()
                }
                catch (ex: IOException) { }
            }
            if (channel != null) {
                try {
                    channel.close()
                }
                catch (ex: IOException) { }
            }
            return null
        }


        /**
         * Recursively delivers position callbacks. Nodes with no positioned observers are skipped
         * along with their subtree, and their flag stays set. A node still laying out, measuring,
         * deactivated or unplaced only clears its flag and recurses into its children. Otherwise,
         * every modifier node with bit 256 in kindSet is visited, and then the children are
         * processed.
         */
        @JvmStatic
        fun dispatchPendingNodes(layoutNode: LayoutNode) {
            if (layoutNode.positionedObserverCount > 0) {
                if (layoutNode.layoutDelegate.layoutState != LayoutState.Idle || layoutNode.isLayoutPending() || layoutNode.isMeasurePending() || layoutNode.isDeactivated || !layoutNode.isPlaced()) {
                    layoutNode.needsPositionDispatch = false
                    val children = layoutNode.children()
                    val objArr = children.content
                    val size = children.size
                    for (i in 0 until size) {
                        this.dispatchPendingNodes(objArr[i] as LayoutNode)
                    }
                } else {
                    var modifierNode: Modifier.Node? = layoutNode.nodes.head
                    // The walk assumes the chain has a head and starts only when the head's
                    // aggregateKindSet has bit 256.
                    if ((modifierNode!!.aggregateKindSet and 256) != 0) {
                        while (true) {
                            if (modifierNode == null) {
                                break
                            }
                            // Each matching node is expanded depth-first: a PointerNode gets
                            // onPositioned with its coordinator, and a ModifierNodeHolder
                            // contributes its matching delegates.
                            if ((modifierNode.kindSet and 256) != 0) {
                                var node: Modifier.Node? = modifierNode
                                var nodeArray: NodeArray? = null
                                while (node != null) {
                                    if (node is PointerNode) {
                                        node.onPositioned(NodeUtils.requireCoordinator(node, 256))
                                    } else if ((node.kindSet and 256) != 0 && node is ModifierNodeHolder) {
                                        var modifierNode2 = node.delegate
                                        var i = 0
                                        while (modifierNode2 != null) {
                                            if ((modifierNode2.kindSet and 256) != 0) {
                                                // Example: delegates A and B both match. A first
                                                // becomes node, then B moves A and B onto the stack,
                                                // and the pop below visits them in stack order.
                                                i++
                                                if (i == 1) {
                                                    node = modifierNode2
                                                } else {
                                                    if (nodeArray == null) {
                                                        nodeArray = NodeArray(arrayOfNulls<Modifier.Node>(16), 0)
                                                    }
                                                    if (node != null) {
                                                        nodeArray.add(node)
                                                        node = null
                                                    }
                                                    nodeArray.add(modifierNode2)
                                                }
                                            }
                                            modifierNode2 = modifierNode2.child
                                        }
                                        // A single matching delegate is visited directly instead of being queued.
                                        if (i == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next queued delegate. When the stack is empty or
                                    // absent, node becomes null and this modifier is done.
                                    node = NodeUtils.pop(nodeArray)
                                }
                            }
                            // The walk stops at the first node whose aggregateKindSet lacks bit
                            // 256, without visiting the rest of the chain.
                            if ((modifierNode.aggregateKindSet and 256) == 0) {
                                break
                            }
                            modifierNode = modifierNode.child
                        }
                    }
                    layoutNode.needsPositionDispatch = false
                    val children2 = layoutNode.children()
                    val objArr2 = children2.content
                    val size2 = children2.size
                    for (i2 in 0 until size2) {
                        this.dispatchPendingNodes(objArr2[i2] as LayoutNode)
                    }
                }
            }
        }
    }
}
