/*
 * Keeps two untyped slots, first and second, whose contents depend on which constructor ran, and
 * implements many unrelated interfaces whose methods each cast those slots to the types they
 * expect. A method only works on an instance built by the constructor that put matching values
 * into the slots; on any other instance the first cast throws ClassCastException. The methods
 * cover HTTP requests with conditional cache headers and retries, image request options, reading a
 * keyset from shared preferences, mapping camera capture-result states, map info windows, ticket
 * purchases under a mutex, and a Room preference table.
 */
package app.gateway

import adsconfig.AdsConfig
import adshandlers.StringHandler
import adsinternal.AdsServices
import adsmodel.AdError
import adsutil.AdUtils
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CaptureResult
import android.os.Binder
import android.os.DeadObjectException
import android.os.IInterface
import android.os.RemoteException
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.e2_2
import androidx.camera.core.impl.r_2
import androidx.compose.ui.platform.ComposeView
import androidx.work.impl.WorkDatabase
import api.MyRouteApi
import appset.AppSetClient
import appset.AppSetIdStore
import appsetclient.AppSetIdClient
import cancellation.Cancellable
import coil.request.NullRequestDataException
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.gms.internal.ads.am_2
import com.google.android.gms.internal.ads.au_2
import com.google.android.gms.internal.ads.ax0
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.d0_2
import com.google.android.gms.internal.ads.dz0
import com.google.android.gms.internal.ads.eb_2
import com.google.android.gms.internal.ads.en0
import com.google.android.gms.internal.ads.hf_2
import com.google.android.gms.internal.ads.ir0
import com.google.android.gms.internal.ads.j90_2
import com.google.android.gms.internal.ads.jf_2
import com.google.android.gms.internal.ads.kf_2
import com.google.android.gms.internal.ads.la1
import com.google.android.gms.internal.ads.lo_2
import com.google.android.gms.internal.ads.m0_2
import com.google.android.gms.internal.ads.nk0
import com.google.android.gms.internal.ads.o51
import com.google.android.gms.internal.ads.ob0
import com.google.android.gms.internal.ads.p51
import com.google.android.gms.internal.ads.qi0
import com.google.android.gms.internal.ads.rl_2
import com.google.android.gms.internal.ads.s1_2
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.sn0
import com.google.android.gms.internal.ads.t70_2
import com.google.android.gms.internal.ads.t71
import com.google.android.gms.internal.ads.tf0
import com.google.android.gms.internal.ads.tr_2
import com.google.android.gms.internal.ads.u71
import com.google.android.gms.internal.ads.vh0
import com.google.android.gms.internal.ads.w6_2
import com.google.android.gms.internal.ads.wz0
import com.google.android.gms.internal.ads.ym0
import com.google.android.gms.internal.ads.yt_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import common.Preconditions
import compose.AtomicState
import compose.CancelAction
import concurrent.CancellableFuture
import concurrent.Completer
import crash.StackTraceTrimmingStrategy
import crashtrim.TrimStrategy
import encoding.Hex
import futures.FutureCallback
import gmsapi.RemoteCall
import http.DefaultRetryPolicy
import http.NetworkResponse
import http.Request
import http.VolleyLog
import imageutil.BitmapConfigs
import imageutil.NetworkState
import imageutil.RequestUtils
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.SdkLogger
import mapmarker.MarkerNode
import mapmarker.MarkerRendering
import app.maps.listener.InfoWindowAdapter
import mediation.MediationLoadCallback
import network.HttpStack
import notifications.TokenRegistrar
import payment.PaymentResult
import app.ticket8.ConfidentialInfoRepository
import app.ticket5.PaymentMethodType
import repository.TicketRepository
import request.CachePolicy
import request.ErrorResult
import request.ImageRequest
import request.Options
import room.RoomDatabase
import room.RoomSQLiteQuery
import app.route.model.Link
import route.LinkStatus
import route.RouteSection
import route.Station
import app.route.model.StationNode
import shared.ListenerHolder
import shared.OperationCanceledException
import size.Scale
import size.Size
import size.UndefinedDimension
import support.DebugLog
import support.QueryUtils
import support.ResponseUtils
import support.ResultMappers
import target.ViewTarget
import taskcallbacks.TaskContinuation
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.TaskImpl
import tickets.TicketOrder
import tickets.TicketResult
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A single instance can be registered for any of these interfaces, but only the interface methods
 * that match the constructor used will find the slot types they cast to.
 */
class ResourceHolder : OnCompleteListener<String>, FutureCallback, d0_2, StringHandler, dz0, ir0, qi0, tf0,
    RemoteCall, StackTraceTrimmingStrategy, InfoWindowAdapter, MediationLoadCallback, tr_2, AppSetIdClient, r_2,
    Cancellable {
    /**
     * Every constructor assigns this exactly once. Its runtime type decides which of the methods
     * below can be called without a ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * second ends up as the process-wide AppSetIdStore, and first is a new client for the context
     * passed in.
     */
    constructor(context: Context) {
        first = AppSetClient(context, com.google.android.gms.common.f_2.b)
        // The class-level lock makes the check and the creation one step, so concurrent
        // constructions share one store instead of each creating their own. The store is built
        // from the application context rather than the caller's context.
        second = synchronized(AppSetIdStore::class.java) {
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = AppSetIdStore(context.applicationContext, 0)
            }
            AppSetIdStore.instance
        }
    }

    /**
     * The order is swapped compared with the parameters: the interface goes into first and the
     * binder into second.
     */
    constructor(binder: Binder, binderInterface: IInterface) {
        first = binderInterface
        second = binder
    }

    constructor(firstValue: Any?, secondValue: Any?) {
        first = firstValue
        second = secondValue
    }

    /**
     * A capacity of 0 stores the immutable Collections.EMPTY_LIST, so addToFirst or addToSecond on
     * that slot would throw UnsupportedOperationException. Any other capacity gives a growable
     * ArrayList. buildParams later reads both lists.
     */
    constructor(firstCapacity: Int, secondCapacity: Int) {
        first = if (firstCapacity == 0) Collections.EMPTY_LIST else ArrayList<Any?>(firstCapacity)
        second = if (secondCapacity == 0) Collections.EMPTY_LIST else ArrayList<Any?>(secondCapacity)
    }

    /**
     * first gets a new empty HashMap for each instance, and the hf_2 config goes into second.
     */
    constructor(config: hf_2) {
        second = config
        first = HashMap<Any?, Any?>()
    }

    /**
     * The nk0 created here in second is the buffer that g fills from the input and that zzb works
     * on. first is the ym0 that g uses to convert each SCR it finds.
     */
    constructor(timestampAdjuster: ym0) {
        first = timestampAdjuster
        second = nk0()
    }

    constructor(myRouteApi: MyRouteApi, confidentialInfoRepository: ConfidentialInfoRepository) {
        first = myRouteApi
        second = confidentialInfoRepository
    }

    /**
     * Builds template values from empty strings and zeros for createSection to copy. The
     * RouteSection in second holds the same Station object that is stored in first.
     */
    constructor() {
        first = Station(0, 0, "", "", "", "", "", "", "")
        second = RouteSection(
            first as Station,
            StationNode("", ""),
            Link("", "", "", "", null),
            LinkStatus(0, false),
            emptyList()
        )
    }

    /**
     * The Mutex makes sure only one purchaseTicket call runs its body at a time on this instance.
     */
    constructor(ticketRepository: TicketRepository) {
        first = ticketRepository
        second = Mutex()
    }

    /**
     * insertPreference and getLongValue share the database in first. The PreferenceInserter in
     * second is bound to that same database, so inserts run inside the transactions opened on
     * first.
     */
    constructor(database: WorkDatabase) {
        first = database
        second = PreferenceInserter(database)
    }

    /**
     * first keeps the strategies array as passed. The TrimStrategy in second is the last resort
     * that trimStackTrace uses when the result is still too long.
     */
    constructor(vararg strategies: StackTraceTrimmingStrategy) {
        first = strategies
        second = TrimStrategy(28)
    }

    /**
     * The lookup in second is a function object. getInfoWindow and getInfoContents call it with a
     * marker to get that marker's MarkerNode.
     */
    constructor(mapView: MapView, markerNodeFinder: androidx.fragment.app.k) {
        first = mapView
        second = markerNodeFinder
    }

    /**
     * The state starts at 0. cancel moves it to 1, and the action runs only on that transition.
     */
    constructor(action: CancelAction) {
        first = action
        second = AtomicState(0)
    }

    /**
     * A null file name selects the app's default shared preferences. Otherwise the named file is
     * opened with mode 0, which is Context.MODE_PRIVATE. Both use the application context, and the
     * key is kept in second for readKeyset.
     */
    constructor(context: Context, prefKey: String, prefFileName: String?) {
        second = prefKey
        val applicationContext = context.applicationContext
        first = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0)
        }
    }

    /**
     * performRequest uses the stack in first to execute each attempt and passes the value in
     * second to ResponseUtils.inputStreamToBytes when reading a body.
     */
    constructor(httpStack: HttpStack) {
        val pool = com.android.volley.toolbox.a_2()
        first = httpStack
        second = pool
    }

    /**
     * second stays null here until getInputMethodManager looks up the manager and caches it.
     */
    constructor(view: View) {
        first = view
    }

    /**
     * Passes the ByteArray held in second, its length, and the wz0 produced by the nested dz0 in
     * first to yt_2.
     */
    override fun zza_3(): wz0 {
        au_2.B0
        val source = (first as dz0).zza_3()
        val bytes = second as ByteArray
        val input = ax0(bytes)
        return yt_2(input, bytes.size, source)
    }

    /**
     * The timeout comes from the Y9 flag and is read as milliseconds. All the work happens under
     * the loader's monitor, so only one caller can see the loader's e flag still false.
     */
    override fun zza_4(): ListenableFuture<*> {
        val owner = first as vh0
        val request = second as lo_2
        val timeoutMs = AdsConfig.instance.flags.read(bf_2.Y9) as Long
        val loader = owner.v as j90_2
        val future = synchronized(loader) {
            // On the first call only, this sets e, stores the request, calls a(), and adds the
            // t70_2 listener to the returned future. Later calls get a new v0 future without the
            // listener and without touching the loader's state.
            if (!loader.e) {
                loader.e = true
                loader.Q = request
                loader.a()
                val started = en0.v0(loader.d, timeoutMs, TimeUnit.MILLISECONDS, loader.L)
                started.addListener(t70_2(loader, 4), cs.f)
                // Because synchronized is inline, this return exits zza_4 directly. Only the first
                // caller receives the future that has the listener attached.
                return started
            }
            en0.v0(loader.d, timeoutMs, TimeUnit.MILLISECONDS, loader.L)
        }
        return future
    }

    /**
     * Builds a parcel with p1, writes the jf_2 listener into it with eb_2.e, and passes it to n3
     * together with 1.
     */
    override fun zza() {
        val owner = first as ob0
        val listener = second as jf_2
        val proxy: cb_2 = owner.b as kf_2
        val parcel = proxy.p1()
        eb_2.e(parcel, listener)
        proxy.n3(parcel, 1)
    }

    override fun zza(target: Any?) {
        (target as u71).f(first as t71, second as la1)
    }

    /**
     * The link is opened with the context from first and the string from second plus the given
     * value. The method returns true no matter what openLink does.
     */
    override fun handle(value: String): Boolean {
        AdUtils.mainHandler
        AdsServices.instance.adUtils
        AdUtils.openLink(first as Context, second as String, value)
        return true
    }

    /**
     * The new id is a virtual child of the View in second, inside the content-capture session in
     * first.
     */
    fun newAutofillId(virtualId: Long): AutofillId {
        return (first as ContentCaptureSession).newAutofillId((second as View).autofillId, virtualId)
    }

    /**
     * Picks the bitmap config, scale and RGB-565 permission for one request at a given size.
     * Example: with a transformation present and a config that g_2.u rejects against
     * VALID_TRANSFORMATION_CONFIGS, the config becomes ARGB_8888. With HARDWARE and allowHardware
     * false, isConfigValidForHardware returns false, which also forces ARGB_8888.
     */
    fun createOptions(request: ImageRequest, size: Size): Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        if (!transformations.isEmpty() && !kotlin.collections.g_2.u(config, BitmapConfigs.VALID_TRANSFORMATION_CONFIGS) ||
            config == Bitmap.Config.HARDWARE && !isConfigValidForHardware(request, config)
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = UndefinedDimension
        // The request's own scale is kept only when both width and height are defined. If either
        // is UndefinedDimension, the scale falls back to FIT.
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB-565 is allowed only if the request allows it, has no transformations, and its final
        // config is not ALPHA_8. Example: allowRgb565 true with one transformation gives false.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    @Throws(VolleyError::class)
    fun performRequest(request: Request): NetworkResponse {
        // This is taken once, before the loop, so the lifetime logged for a later attempt also
        // includes the time spent on the earlier attempts.
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            var httpResponse: com.android.volley.toolbox.a_2? = null
            var responseContents: ByteArray? = null
            val failure: IOException = try {
                val cacheEntry = request.getCacheEntry()
                val additionalHeaders: Map<String, String>
                // Without a cache entry, no extra headers are sent. With one, the entry's etag and
                // last-modified time become conditional headers, so the server can answer 304.
                if (cacheEntry == null) {
                    additionalHeaders = Collections.emptyMap()
                } else {
                    val headers = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        headers["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.lastModified
                    // A lastModified of 0 or less leaves this header out. Otherwise the time is
                    // written in GMT in the fixed English day-and-month format that HTTP dates
                    // use, whatever the device locale is.
                    if (lastModified > 0L) {
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        headers["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    additionalHeaders = headers
                }
                val response = (first as HttpStack).executeRequest(request, additionalHeaders)
                httpResponse = response
                val statusCode = response.a
                val responseHeaders = Collections.unmodifiableList(response.b)
                // A 304 is answered from the cache through notModifiedResponse, without reading
                // the body.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    return ResponseUtils.notModifiedResponse(request, responseHeaders)
                }
                val content = response.d as InputStream?
                responseContents = if (content != null) {
                    ResponseUtils.inputStreamToBytes(content, response.c, second as com.android.volley.toolbox.a_2)
                } else {
                    ByteArray(0)
                }
                val requestLifetime = SystemClock.elapsedRealtime() - requestStart
                // Responses slower than 3000 ms are logged even when debug logging is off.
                // Example: an attempt finishing 3500 ms after requestStart is logged with lifetime
                // 3500.
                if (VolleyLog.DEBUG || requestLifetime > 3000L) {
                    val sizeDescription: Any = responseContents?.size ?: "null"
                    VolleyLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        requestLifetime,
                        sizeDescription,
                        statusCode,
                        (request.getRetryPolicy() as DefaultRetryPolicy).currentRetryCount
                    )
                }
                // Throwing here sends any non-2xx status, including redirects, into the same
                // catch. At that point httpResponse and responseContents are already set, which
                // selects the status-code branch below.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return NetworkResponse(statusCode, responseContents, false, responseHeaders)
            } catch (e: IOException) {
                e
            }
            val retryAttempt: RetryAttempt
            // Socket timeouts always get another attempt, wrapped in a TimeoutError. A malformed
            // URL is never retried and becomes a RuntimeException.
            if (failure is SocketTimeoutException) {
                retryAttempt = RetryAttempt(3, "socket", TimeoutError())
            } else {
                if (failure is MalformedURLException) {
                    throw RuntimeException("Bad URL " + request.getUrl(), failure)
                }
                // httpResponse is set but responseContents is null only when reading the body
                // threw. That case is retried as a NetworkError.
                if (httpResponse != null) {
                    val statusCode = httpResponse.a
                    VolleyLog.error("Unexpected response code %d for %s", statusCode, request.getUrl())
                    if (responseContents != null) {
                        val responseHeaders = Collections.unmodifiableList(httpResponse.b)
                        SystemClock.elapsedRealtime()
                        val networkResponse = NetworkResponse(statusCode, responseContents, false, responseHeaders)
                        // 401 and 403 are retried as AuthFailureError. Other 4xx codes throw
                        // ClientError immediately. 5xx codes are retried only if the request
                        // allows server-error retries. Anything else throws ServerError at once,
                        // for example a 302, or a 503 when server retries are off.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw ClientError(networkResponse)
                            }
                            if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                throw ServerError(networkResponse)
                            }
                            retryAttempt = RetryAttempt(3, "server", ServerError(networkResponse))
                        } else {
                            retryAttempt = RetryAttempt(3, "auth", AuthFailureError(networkResponse))
                        }
                    } else {
                        retryAttempt = RetryAttempt(3, "network", NetworkError())
                    }
                } else {
                    // No response object means the connection itself failed. Such failures are
                    // retried only when shouldRetryConnectionErrors allows it.
                    if (!request.shouldRetryConnectionErrors()) {
                        throw NoConnectionError(failure)
                    }
                    retryAttempt = RetryAttempt(3, "connection", NoConnectionError())
                }
            }
            val logPrefix = retryAttempt.name as String
            val retryPolicy = request.getRetryPolicy()
            // This timeout is read before the policy is updated below, so the marker shows the
            // timeout of the attempt that failed.
            val timeoutMs = request.getTimeoutMs()
            // The retry count goes up by one, and the timeout grows by timeout ×
            // backoffMultiplier. Example: 2500 ms with multiplier 1.0 becomes 5000 ms. With
            // maxNumRetries 1, the first failure gives count 1 and a retry, and the second gives
            // count 2 > 1, so the error is thrown.
            try {
                val error = retryAttempt.value as VolleyError
                val policy = retryPolicy as DefaultRetryPolicy
                val retryCount = ++policy.currentRetryCount
                val currentTimeout = policy.currentTimeoutMs
                policy.currentTimeoutMs = currentTimeout + (currentTimeout * policy.backoffMultiplier).toInt()
                if (retryCount > policy.maxNumRetries) {
                    throw error
                }
            } catch (e: VolleyError) {
                request.addMarker("$logPrefix-timeout-giveup [timeout=$timeoutMs]")
                throw e
            }
            request.addMarker("$logPrefix-retry [timeout=$timeoutMs]")
        }
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        val prefKey = second as String
        try {
            val hex = (first as SharedPreferences).getString(prefKey, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value $prefKey does not exist")
            return Hex.decode(hex)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                androidx.camera.core.impl.e_2.l("can't read keyset; the pref value ", prefKey, " is not a valid hex string")
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                androidx.camera.core.impl.e_2.l("can't read keyset; the pref value ", prefKey, " is not a valid hex string")
            )
        }
    }

    /**
     * The manager is looked up once through the view's context, using the INPUT_METHOD_SERVICE
     * name, and then cached in second. Later calls return the cached instance.
     */
    fun getInputMethodManager(): InputMethodManager {
        var manager = second as InputMethodManager?
        if (manager == null) {
            manager = (first as View).context.getSystemService("input_method") as InputMethodManager
            second = manager
        }
        return manager
    }

    fun noOp() {}

    /**
     * Returns the same Options instance unless network reads are enabled and NetworkState reports
     * offline. In that case it returns a copy whose network cache policy is DISABLED. Example:
     * readEnabled false means NetworkState is never touched and the input comes back unchanged.
     */
    fun updateOptions(options: Options): Options {
        var result = options
        val config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val changed: Boolean
        if (networkCachePolicy.readEnabled) {
            val networkState = second as NetworkState
            // register and the isOnline read happen together under the NetworkState's monitor, so
            // each call sees the state right after registering.
            val online = synchronized(networkState) {
                networkState.register()
                networkState.isOnline
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            } else {
                changed = false
            }
        } else {
            changed = false
        }
        if (changed) {
            result = Options(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun addToSecond(item: o51) {
        (second as MutableList<o51>).add(item)
    }

    @Suppress("UNCHECKED_CAST")
    fun addToFirst(item: o51) {
        (first as MutableList<o51>).add(item)
    }

    @Suppress("UNCHECKED_CAST")
    fun buildParams(): p51 {
        return p51(first as List<o51>, second as List<o51>)
    }

    override fun a(): e2_2 {
        return first as e2_2
    }

    @Throws(DeadObjectException::class)
    override fun accept(client: Any?, completionSource: Any?) {
        val listener = first as ListenerHolder
        val request = second as LocationRequest
        (client as com.google.android.gms.internal.location.p_2).C(listener, request, completionSource as TaskCompletionSource)
    }

    /**
     * Returns the sensor timestamp from the CaptureResult in second, or -1 when the result does
     * not carry one.
     */
    override fun b(): Long {
        val timestamp = (second as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: return -1L
        return timestamp
    }

    /**
     * The app-set-id task from the client in first is chained with a TaskContinuation that holds
     * this instance, and the continuation runs on the main-thread executor.
     */
    override fun getAppSetIdInfo(): Task<*> {
        val task = (first as AppSetClient).getAppSetIdInfo()
        val continuation = TaskContinuation(this, 25)
        val taskImpl = task as TaskImpl
        return taskImpl.continueWithTask(TaskExecutors.MAIN_THREAD, continuation)
    }

    /**
     * Only a call for which compareAndSet(0, 1) returns true invokes the action. After that the
     * state stays 1, so repeated cancels do nothing.
     */
    override fun cancel() {
        if ((second as AtomicState).compareAndSet(0, 1)) {
            (first as CancelAction).invoke()
        }
    }

    /**
     * The future's value is ignored. The Completer in first is always set to null, and the result
     * of set is passed to checkState.
     */
    override fun onSuccess(result: Any?) {
        Preconditions.checkState(null, (first as Completer).set(null))
    }

    /**
     * Builds a ComposeView for the marker's infoContent and renders it once against the map.
     * Returns null when the lookup finds no node or the node has no infoContent.
     */
    override fun getInfoContents(marker: com.google.android.gms.maps.model.p_2): View? {
        val mapView = first as MapView
        val markerNode = (second as androidx.fragment.app.k).invoke(marker) as MarkerNode?
        if (markerNode != null) {
            val content = markerNode.infoContent
            if (content != null) {
                val view = ComposeView(mapView.context)
                view.setContent { content(marker) }
                MarkerRendering.renderOnce(mapView, view, markerNode.compositionContext)
                return view
            }
        }
        return null
    }

    /**
     * Maps the camera2 AWB state onto q_2. The camera2 SEARCHING value 1 becomes METERING. A
     * missing key or an unknown value gives UNKNOWN, and unknown values are also logged.
     */
    override fun f(): androidx.camera.core.impl.q_2 {
        val state = (second as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
            ?: return androidx.camera.core.impl.q_2.UNKNOWN
        when (state) {
            0 -> {
                return androidx.camera.core.impl.q_2.INACTIVE
            }
            1 -> {
                return androidx.camera.core.impl.q_2.METERING
            }
            2 -> {
                return androidx.camera.core.impl.q_2.CONVERGED
            }
            3 -> {
                return androidx.camera.core.impl.q_2.LOCKED
            }
            else -> {
                DebugLog.debug("C2CameraCaptureResult", "Undefined awb state: $state")
                return androidx.camera.core.impl.q_2.UNKNOWN
            }
        }
    }

    // Scans the buffered program stream packs for the SCR closest to the target timestamp.
    @Throws(IOException::class)
    override fun g(input: m0_2, targetTimestamp: Long): c0_2 {
        val inputPosition = input.zzf()
        // At most 20000 bytes from the current position are searched. Example: zzf 5000 and zzd
        // 12000 give min(20000, 7000) = 7000 bytes.
        val bytesToSearch = Math.min(20000L, input.zzd() - inputPosition).toInt()
        val packetBuffer = second as nk0
        packetBuffer.f(bytesToSearch)
        val data = packetBuffer.a
        (input as com.google.android.gms.internal.ads.h0_2).n(data, 0, bytesToSearch, false)
        var endOfLastPacket = -1
        var startOfLastPacket = -1
        // This value works as the no-SCR-yet marker. Both the return choice inside the loop and
        // the final return test against it.
        var lastScrTimeUs = -9223372036854775807L
        while (packetBuffer.n() >= 4) {
            // Any 4-byte value other than 442 at the current offset makes the scan call j(1) and
            // test again.
            if (s1_2.I(packetBuffer.b, packetBuffer.a) != 442) {
                packetBuffer.j(1)
                continue
            }
            packetBuffer.j(4)
            val scr = w6_2.a(packetBuffer)
            if (scr != -9223372036854775807L) {
                val scrTimeUs = (first as ym0).b(scr)
                // The first SCR past the target, with no earlier SCR, returns -1 with that time.
                // If an earlier one exists, it returns 0 at the start of that earlier pack.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUs == -9223372036854775807L) {
                        return c0_2(-1, scrTimeUs, inputPosition)
                    }
                    return c0_2(0, -9223372036854775807L, inputPosition + startOfLastPacket)
                }
                lastScrTimeUs = scrTimeUs
                // An SCR within 100000 of the target ends the search at the current offset.
                // Example: target 1,000,000 and SCR 950,000 give 1,050,000 > target, so the scan
                // returns. SCR 800,000 gives 900,000, so the scan records it and continues.
                if (100000L + lastScrTimeUs > targetTimestamp) {
                    val packetPosition = inputPosition + packetBuffer.b
                    return c0_2(0, -9223372036854775807L, packetPosition)
                }
                startOfLastPacket = packetBuffer.b
            }
            // Skips the rest of the pack. Every length check that finds too few bytes calls i with
            // limit, the value of c read before the skip began.
            val limit = packetBuffer.c
            run skipPack@{
                if (packetBuffer.n() < 10) {
                    packetBuffer.i(limit)
                } else {
                    packetBuffer.j(9)
                    // Only the low three bits of this byte are used as the stuffing length.
                    // Example: 0xFB & 7 = 3.
                    val stuffingLength = packetBuffer.u() and 7
                    if (packetBuffer.n() < stuffingLength) {
                        packetBuffer.i(limit)
                    } else {
                        packetBuffer.j(stuffingLength)
                        if (packetBuffer.n() >= 4) {
                            // A 443 start code is followed by a y()-sized header that is skipped
                            // along with it.
                            if (s1_2.I(packetBuffer.b, packetBuffer.a) == 443) {
                                packetBuffer.j(4)
                                val headerLength = packetBuffer.y()
                                if (packetBuffer.n() < headerLength) {
                                    packetBuffer.i(limit)
                                    return@skipPack
                                }
                                packetBuffer.j(headerLength)
                            }
                            while (packetBuffer.n() >= 4) {
                                val nextStartCode = s1_2.I(packetBuffer.b, packetBuffer.a)
                                // The inner loop stops at 442, at 441, or at any value whose top
                                // 24 bits (the value shifted right by 8) are not 1. Every other
                                // start code is treated as a length-prefixed block and skipped.
                                if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode ushr 8) != 1) {
                                    break
                                }
                                packetBuffer.j(4)
                                if (packetBuffer.n() < 2) {
                                    packetBuffer.i(limit)
                                    break
                                }
                                val pesLength = packetBuffer.y()
                                // The new position is the smaller of c and b + pesLength, so a
                                // length that runs past c is clamped to c.
                                packetBuffer.i(Math.min(packetBuffer.c, packetBuffer.b + pesLength))
                            }
                        } else {
                            packetBuffer.i(limit)
                        }
                    }
                }
            }
            endOfLastPacket = packetBuffer.b
        }
        // The whole window held SCRs below the target: -2 with the last time seen, at the end of
        // the last pack. A window with no SCR at all returns c0_2.d.
        if (lastScrTimeUs != -9223372036854775807L) {
            return c0_2(-2, lastScrTimeUs, inputPosition + endOfLastPacket)
        }
        return c0_2.d
    }

    /**
     * Traces of up to 1024 elements are returned unchanged. A longer trace is given to the first
     * supplied strategy, and if the result still exceeds 1024, to the TrimStrategy in second. The
     * strategies array must hold at least one entry.
     */
    override fun trimStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stacktrace.size <= 1024) {
            return stacktrace
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = first as Array<out StackTraceTrimmingStrategy>
        var trimmed = stacktrace
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trimStackTrace(stacktrace)
        }
        if (trimmed.size > 1024) {
            return (second as TrimStrategy).trimStackTrace(trimmed)
        }
        return trimmed
    }

    /**
     * Maps the camera2 AE state. Both 1 (SEARCHING) and 5 (PRECAPTURE) become SEARCHING, and 4
     * becomes FLASH_REQUIRED. A missing key gives UNKNOWN, and unknown values are logged and also
     * give UNKNOWN.
     */
    override fun i(): androidx.camera.core.impl.o_2 {
        val state = (second as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
            ?: return androidx.camera.core.impl.o_2.UNKNOWN
        when (state) {
            0 -> {
                return androidx.camera.core.impl.o_2.INACTIVE
            }
            1, 5 -> {
                return androidx.camera.core.impl.o_2.SEARCHING
            }
            2 -> {
                return androidx.camera.core.impl.o_2.CONVERGED
            }
            3 -> {
                return androidx.camera.core.impl.o_2.LOCKED
            }
            4 -> {
                return androidx.camera.core.impl.o_2.FLASH_REQUIRED
            }
            else -> {
                DebugLog.debug("C2CameraCaptureResult", "Undefined ae state: $state")
                return androidx.camera.core.impl.o_2.UNKNOWN
            }
        }
    }

    override fun j(): CaptureResult {
        return second as CaptureResult
    }

    /**
     * Asks the s3_2 in second for successive offsets through j until the character at that offset
     * is not whitespace. It returns -1 if j gives -1 or the text length. Example in "a  b": if j
     * yields 1 then 3, the space at 1 is skipped and 3 is returned.
     */
    override fun k(index: Int): Int {
        var offset = index
        val text = first as CharSequence
        do {
            offset = (second as s3_2).j(offset)
            if (offset == -1 || offset == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[offset]))
        return offset
    }

    /**
     * Maps the camera2 AF state. Passive scan (1) and active scan (3) both become SCANNING, and 4
     * and 5 become the two locked states. A missing key gives UNKNOWN, and unknown values are
     * logged and also give UNKNOWN.
     */
    override fun l(): androidx.camera.core.impl.p_2 {
        val state = (second as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
            ?: return androidx.camera.core.impl.p_2.UNKNOWN
        when (state) {
            0 -> {
                return androidx.camera.core.impl.p_2.INACTIVE
            }
            1, 3 -> {
                return androidx.camera.core.impl.p_2.SCANNING
            }
            2 -> {
                return androidx.camera.core.impl.p_2.PASSIVE_FOCUSED
            }
            4 -> {
                return androidx.camera.core.impl.p_2.LOCKED_FOCUSED
            }
            5 -> {
                return androidx.camera.core.impl.p_2.LOCKED_NOT_FOCUSED
            }
            6 -> {
                return androidx.camera.core.impl.p_2.PASSIVE_NOT_FOCUSED
            }
            else -> {
                DebugLog.debug("C2CameraCaptureResult", "Undefined af state: $state")
                return androidx.camera.core.impl.p_2.UNKNOWN
            }
        }
    }

    /**
     * Like k, but steps with k on the s3_2 and tests the character before the offset. Returning -1
     * at offset 0 keeps offset - 1 from going negative.
     */
    override fun m(index: Int): Int {
        var offset = index
        do {
            offset = (second as s3_2).k(offset)
            if (offset == -1 || offset == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[offset - 1]))
        return offset
    }

    /**
     * Same lookup and single render as getInfoContents, but uses the node's infoWindow. Returns
     * null when there is no node or no window.
     */
    override fun getInfoWindow(marker: com.google.android.gms.maps.model.p_2): View? {
        val mapView = first as MapView
        val markerNode = (second as androidx.fragment.app.k).invoke(marker) as MarkerNode?
        if (markerNode != null) {
            val window = markerNode.infoWindow
            if (window != null) {
                val view = ComposeView(mapView.context)
                view.setContent { window(marker) }
                MarkerRendering.renderOnce(mapView, view, markerNode.compositionContext)
                return view
            }
        }
        return null
    }

    /**
     * A failed task logs the exception's message, which may be null, and stops. A successful task
     * with a non-null token logs and passes the token to the function object in second. A null
     * token does neither.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            val message = task.exception?.message
            SdkLogger.log(
                "Karte.Notifications.TokenRegistrar",
                TokenRegistrar.formatMessage("FirebaseMessaging.getToken", "Could not get", message),
                null
            )
            return
        }
        val token = task.result
        if (token != null) {
            SdkLogger.log(
                "Karte.Notifications.TokenRegistrar",
                TokenRegistrar.formatMessage("FirebaseMessaging.getToken", "Got", null),
                null
            )
            (second as androidx.fragment.app.k).invoke(token)
        }
    }

    /**
     * A cancellation cancels the future in second with cancel(false), so a running task is not
     * interrupted. Any other failure completes the Completer with null, just as onSuccess does.
     */
    override fun onFailure(throwable: Throwable) {
        if (throwable is OperationCanceledException) {
            Preconditions.checkState(null, (second as CancellableFuture).cancel(false))
            return
        }
        Preconditions.checkState(null, (first as Completer).set(null))
    }

    /**
     * The value goes into the fifth argument of postTicketRequest and the fourth is null, the
     * reverse of submitAsFirstValue. The token comes from the confidential-info repository on
     * every call.
     */
    suspend fun submitAsSecondValue(id: Int, value: String, items: List<*>): Any {
        try {
            val api = first as MyRouteApi
            val token = (second as ConfidentialInfoRepository).getConfidentialInfo() as String
            return ResultMappers.toResult(api.postTicketRequest(token, id, items, null, value))
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            return TicketResult(null, e.message, null, null, null, null, null)
        }
    }

    /**
     * Like m, but tests the character at the offset k returns instead of the one before it.
     */
    override fun r(index: Int): Int {
        var offset = index
        do {
            offset = (second as s3_2).k(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[offset]))
        return offset
    }

    /**
     * Like k, but tests the character before the offset j returns instead of the one at it.
     */
    override fun s(index: Int): Int {
        var offset = index
        do {
            offset = (second as s3_2).j(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[offset - 1]))
        return offset
    }

    /**
     * Logs the error, then reports it to the callback in first through G0, f0 and zzg, in that
     * order. A RemoteException from any of them is logged and skips the calls after it.
     */
    override fun onAdFailedToLoad(error: AdError) {
        val callback = first as rl_2
        try {
            val canonicalName = (second as am_2).d.javaClass.canonicalName
            val code = error.code
            val message = error.message
            sm_2.m(
                canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message +
                    ". ErrorDomain = " + error.domain
            )
            callback.G0(error.toErrorParcel())
            callback.f0(code, message)
            callback.zzg(code)
        } catch (e: RemoteException) {
            sm_2.q("", e)
        }
    }

    /**
     * Same as submitAsSecondValue except that the value goes into the fourth argument of
     * postTicketRequest and the fifth is null.
     */
    suspend fun submitAsFirstValue(id: Int, value: String, items: List<*>): Any {
        try {
            val api = first as MyRouteApi
            val token = (second as ConfidentialInfoRepository).getConfidentialInfo() as String
            return ResultMappers.toResult(api.postTicketRequest(token, id, items, value, null))
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            return TicketResult(null, e.message, null, null, null, null, null)
        }
    }

    /**
     * Returns null both when no row has the key and when the row's long_value is NULL. The finally
     * block closes the cursor and releases the pooled statement even if reading throws.
     */
    fun getLongValue(key: String): Long? {
        val database = first as RoomDatabase
        val statement = RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        database.assertNotSuspendingTransaction()
        val cursor = QueryUtils.query(database, statement, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the work back.
     */
    fun insertPreference(preference: Preference) {
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as PreferenceInserter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The whole purchase, including the repository calls, runs while holding the mutex. kotlinx
     * Mutex is not reentrant, so calling purchaseTicket again from inside this block would suspend
     * forever.
     */
    suspend fun purchaseTicket(order: TicketOrder, items: List<*>): PaymentResult {
        val repository = first as TicketRepository
        (second as Mutex).withLock {
            val token = repository.getAccessToken() as String?
            if (token != null) {
                val orderId = order.id.toString()
                val methodCode = order.paymentMethod.methodCode
                // The two card-like method codes go to repository.purchase, and a third recognised
                // code goes to its own repository method. Any other code, or a missing access
                // token, returns PaymentResult with code 14 and false without calling the
                // repository.
                if (methodCode != PaymentMethodType.CREDIT_CARD.code && methodCode != PaymentMethodType.TOYOTA_WALLET.code) {
                    if (methodCode == PaymentMethodType.PAYPAY.code) {
                        return repository.purchaseWithPayPay(orderId, token, items) as PaymentResult
                    }
                    return PaymentResult(null, 14, null, false)
                }
                return repository.purchase(orderId, token, items) as PaymentResult
            }
            return PaymentResult(null, 14, null, false)
        }
    }

    /**
     * Calls g on the nk0 buffer in second with 0 and the value in sn0.f.
     */
    override fun zzb() {
        val empty = sn0.f
        (second as nk0).g(0, empty)
    }

    companion object {
        @JvmStatic
        fun createSection(
            holder: ResourceHolder,
            linkName: String,
            nodeName: String,
            color: String,
            operations: List<*>,
            status: LinkStatus?,
            defaultsMask: Int
        ): RouteSection {
            val sectionStatus = if ((defaultsMask and 0x10) != 0) null else status
            val trsType: String
            if ((defaultsMask and 0x20) != 0) {
                trsType = ""
            } else {
                trsType = "10"
            }
            val section = holder.second as RouteSection
            val link = Link("", linkName, color, "", null)
            val node = StationNode("", nodeName)
            val station = (holder.first as Station).copy(trsType = trsType)
            return section.copy(station, node, link, sectionStatus, operations)
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            var drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val defaults = request.defaults
                drawable = defaults.fallback
                RequestUtils.DEFAULT_REQUEST_OPTIONS
                if (drawable == null) {
                    drawable = RequestUtils.getDrawableCompat(request, request.errorResId, defaults.error)
                }
            } else {
                drawable = RequestUtils.getDrawableCompat(request, request.errorResId, request.defaults.error)
            }
            return ErrorResult(drawable, request, throwable)
        }

        @JvmStatic
        fun loadEmptyList() {
            val list = Collections.EMPTY_LIST
        }

        @JvmStatic
        fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewTarget) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }
}
