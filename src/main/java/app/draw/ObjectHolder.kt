/*
 * Wraps one untyped target, and each method casts that target to the type it needs, so an instance
 * only serves the methods that match what it was built with. The drawing methods drive the
 * target's canvas and adjust a size packed into a Long. A companion parser turns SVG-style path
 * text into PathNode segments, using the holder's target as a growable float buffer. The listener
 * overrides route image loading, content-type matching, capture-session failures, webview
 * initialization results and crash events to the wrapped object. checkStatuses reduces a batch of
 * status checks to a single validation outcome.
 */
package app.draw

import adsconfig.AdsClient
import adsevents.EventReporter
import adsruntime.AdsRuntime
import ads.AdFormatSpec
import ads.AdRequestSpec
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.Window
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathNode
import animation.MultiStepSuspendLambda
import app.banner.LinkInfo
import app.banner.LinkKind
import app.bicycle.Failed
import app.bicycle.StatusWrapper
import app.bicycle.Success as Warning
import app.cardregistration.CoroutineScopeWrapper
import app.multipart.CloseableBody
import app.ticket3.BarcodeType
import app.ticket6.CameraMoveEvent
import app.ticket8.TicketRepository
import app.ticket.data2.ApiMessage
import app.ticket.data2.NoValidationResult
import app.ticket.data2.ValidationError
import app.ticket.data2.ValidationPassed
import app.ui6.TabIndicatorHelper
import app.ui7.LogUploader
import com.google.android.gms.cloudmessaging.r_2
import com.google.android.gms.internal.ads.ao_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.bg_2
import com.google.android.gms.internal.ads.nf_2
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.ur0
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.connector.AnalyticsConnector
import config.AppConfig
import coroutines.CoroutineScopes
import crashreport.CrashEventSink
import diskcache.CacheKey
import diskcache.SnapshotCache
import drawing.CampaignRepository
import futures.FailureListener
import graphics.ArgumentChecks
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import imageload.ImageHolder
import imageload.ImageState
import imaging.ImageTarget
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import pathdata.PathNumberReader
import signals.InitResult
import signals.SignalGenerator
import tasks.ResultListener

/**
 * Implements many listener and link interfaces at once. Calling a method whose cast does not match
 * the current target fails with ClassCastException, so the constructor argument decides which
 * members are usable.
 */
open class ObjectHolder(value: Any?) : ImageTarget, LinkInfo, ResultListener<Void>, FailureListener, ur0,
    CrashEventSink, ContentTypeMatcher {
    /**
     * Mutable and exposed to Java. parsePathData replaces it with a larger FloatArray when its
     * buffer fills, so readers must re-read it rather than keep the old array.
     */
    @JvmField
    var target: Any? = value

    /**
     * Clips the target's canvas to the given path.
     */
    fun attachRenderer(path: Path) {
        (target as CampaignRepository).canvas().clipPath(path)
    }

    fun translate(dx: Float, dy: Float) {
        (target as CampaignRepository).canvas().translate(dx, dy)
    }

    /**
     * Scales the canvas by (x, y) around a packed pivot: the high 32 bits hold the pivot's x float
     * bits and the low 32 bits its y. With a pivot of (10, 20) the canvas moves by (10, 20),
     * scales, then moves by (-10, -20), so the pivot point stays fixed.
     */
    fun translateAbout(x: Float, y: Float, pivot: Long) {
        val s = (target as CampaignRepository).canvas()
        s.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xffffffffL).toInt()))
        s.scale(x, y)
        s.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xffffffffL).toInt()))
    }

    /**
     * Rotates the canvas by amount around the packed pivot, using the same move, transform,
     * move-back order as translateAbout. Changing that order would turn the rotation about the
     * origin instead.
     */
    fun scaleAbout(amount: Float, pivot: Long) {
        val s = (target as CampaignRepository).canvas()
        s.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xffffffffL).toInt()))
        s.rotate(amount)
        s.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xffffffffL).toInt()))
    }

    /**
     * Shrinks the target's stored size by the four insets and shifts the canvas origin by (left,
     * top). A size of 100 by 80 with insets 10, 5, 10, 5 becomes 80 by 70, and drawing starts at
     * (10, 5).
     */
    fun setClipRect(left: Float, top: Float, right: Float, bottom: Float) {
        val d = target as CampaignRepository
        val s = d.canvas()
        val f4 = Float.fromBits((d.size() shr 32).toInt()) - (left + right)
        val f5 = Float.fromBits((d.size() and 0xffffffffL).toInt()) - (top + bottom)
        // Packs the new width into the high half and the height into the low half, the same layout
        // the size getter returns.
        val l2 = f4.toRawBits().toLong() shl 32 or (f5.toRawBits().toLong() and 0xffffffffL)
        // If either dimension goes negative, as when the insets exceed the size, the case is
        // passed to ArgumentChecks.invalidArgument before the size is written.
        if (!(Float.fromBits((l2 shr 32).toInt()) >= 0.0f && Float.fromBits((l2 and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgumentChecks.invalidArgument("Width and height must be greater than or equal to zero")
        }
        d.setSize(l2)
        s.translate(left, top)
    }

    /**
     * Reads the cache snapshot for the target's key and wraps it in a CloseableBody, or returns
     * null when the cache has no entry.
     */
    fun scanResult(): CloseableBody? {
        val d = target as CoroutineScopeWrapper
        val cache = d.diskCache as SnapshotCache
        // Holding the cache's monitor keeps prepare and the lookup together, so other code
        // synchronizing on the same cache cannot run between them.
        val b = synchronized(cache) {
            d.prepare(true)
            cache.snapshot((d.cacheKey as CacheKey).value)
        }
        return if (b != null) CloseableBody(b) else null
    }

    companion object {
        /**
         * Calls bf_2.a with the context before reading any flags. When both flag reads are true, a
         * qc_2 task is passed to rr_2.b.execute. Otherwise ao_2 is constructed with the
         * adListener's parcel and its j receives the load listener directly.
         */
        @JvmStatic
        fun requestAd(context: Context, adRequest: AdFormatSpec, adListener: AdRequestSpec, loadListener: nf_2) {
            bf_2.a(context)
            if ((bg_2.j.m() as Boolean) && (AdsClient.instance.flags.read(bf_2.J9) as Boolean)) {
                rr_2.b.execute(qc_2(context, adRequest, adListener, loadListener, 21))
            } else {
                ao_2(context, adRequest, adListener.parcel, 0).j(loadListener)
            }
        }

        /**
         * Parses SVG path-data text into PathNode segments. holder.target must already be a
         * non-empty FloatArray; it holds each command's numbers and may be replaced with a larger
         * array. Blank text returns an empty list, and a letter that is not a path command throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun parsePathData(
            holder: ObjectHolder, path: String
        ): ArrayList<Any> {
            val segments = ArrayList<Any>()
            // index and end bound the trimmed text; any character at or below a space counts as
            // whitespace.
            var index = 0
            var end = path.length

            // skip leading whitespace
            while (index < end && path[index] <= ' ') index++
            // skip trailing whitespace
            while (end > index && path[end - 1] <= ' ') end--

            var floatCount = 0

            // Each pass reads one command letter and its numbers, emits segments, then resumes
            // where reading stopped.
            while (index < end) {
                // read command: any letter except 'e', which belongs to a number's exponent
                var next = index
                var type = 0.toChar()
                while (true) {
                    next = index + 1
                    type = path[index]
                    // OR-ing 0x20 lowercases ASCII letters, so 'M' (0x4D) becomes 'm' (0x6D). The
                    // product is zero or negative only for codes between 'a' and 'z', so one test
                    // accepts both cases; 'e' and 'E' are excluded so exponents are not taken as
                    // commands.
                    val command = type.code or 0x20
                    if ((command - 'z'.code) * (command - 'a'.code) <= 0 && command != 'e'.code) {
                        break
                    }
                    // If the end is reached without a letter, type is set to zero, so trailing
                    // non-command characters produce no segment.
                    if (next >= end) {
                        type = 0.toChar()
                        break
                    }
                    index = next
                }
                if (type != 0.toChar()) {
                    val command = type.code or 0x20
                    // Close commands take no numbers, so number reading is skipped for both 'Z'
                    // and 'z'.
                    if (command != 'z'.code) {
                        // skip whitespace
                        while (next < end && path[next] <= ' ') next++
                        val isArcLarge = command == 'a'.code

                        // read floats
                        floatCount = 0
                        var value: Float
                        // Numbers are read until the reader yields NaN or the text ends, skipping
                        // commas and whitespace between them. For 'a' and 'A', positions 3 and 4
                        // of the command's numbers, the first arc's flags, are read from a
                        // one-character window, so "11" gives two flags.
                        do {
                            // the reader packs the next index (high half) and the float bits (low half)
                            val longRef: Long = if (isArcLarge && 3 <= floatCount && floatCount < 5) {
                                // arc flags are single digits
                                PathNumberReader.nextFloat(next, Math.min(next + 1, end), path)
                            } else {
                                // parse next float
                                PathNumberReader.nextFloat(next, end, path)
                            }
                            // The high half is the position after the number; the low half holds
                            // the float's bits.
                            next = (longRef ushr 32).toInt()
                            value = Float.fromBits((longRef and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val arr = holder.target as FloatArray
                                val count = floatCount + 1
                                arr[floatCount] = value
                                // When a write fills the last slot, the buffer doubles to count *
                                // 2 and is stored on the holder before the next write. A 4-slot
                                // buffer becomes 8 slots after its fourth number, with the four
                                // values copied.
                                if (count >= arr.size) {
                                    val grown = FloatArray(count * 2)
                                    holder.target = grown
                                    arr.copyInto(grown, 0, 0, arr.size)
                                }
                                floatCount = count
                            }

                            // skip whitespace
                            while (next < end && (path[next] <= ' ' || path[next] == ',')) next++
                        } while (next < end && !value.isNaN())
                    }

                    // add segments using float array referenced by data
                    val data = holder.target as FloatArray
                    // Numbers are grouped by the command's arity, and leftover numbers are
                    // dropped. 'L' with five numbers yields two LineTo segments from indices 0 to
                    // 3. Fewer numbers than one group yield nothing because the range is empty.
                    when (type) {
                        'A' -> {
                            // Each arc takes seven numbers: two radii, rotation, two flags where
                            // any nonzero value means true, and the end point.
                            for (x in 0..floatCount - 7 step 7) {
                                segments.add(
                                    PathNode.ArcTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3].compareTo(0.0f) != 0,
                                        data[x + 4].compareTo(0.0f) != 0,
                                        data[x + 5],
                                        data[x + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (x in 0..floatCount - 6 step 6) {
                                segments.add(
                                    PathNode.CurveTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3],
                                        data[x + 4],
                                        data[x + 5]
                                    )
                                )
                            }
                        }
                        'H' -> {
                            // One number per segment, so every value read becomes its own
                            // horizontal step.
                            for (x in 0..floatCount - 1) {
                                segments.add(PathNode.HorizontalTo(data[x]))
                            }
                        }
                        'L' -> {
                            for (x in 0..floatCount - 2 step 2) {
                                segments.add(PathNode.LineTo(data[x], data[x + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair starts a subpath and any further pairs become
                            // implicit lines, as path data defines repeated move arguments. Four
                            // numbers give a MoveTo then one LineTo.
                            if (floatCount - 2 >= 0) {
                                segments.add(PathNode.MoveTo(data[0], data[1]))
                                for (x in 2..floatCount - 2 step 2) {
                                    segments.add(PathNode.LineTo(data[x], data[x + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (x in 0..floatCount - 4 step 4) {
                                segments.add(
                                    PathNode.QuadTo(
                                        data[x], data[x + 1], data[x + 2], data[x + 3]
                                    )
                                )
                            }
                        }
                        'S' -> {
                            for (x in 0..floatCount - 4 step 4) {
                                segments.add(
                                    PathNode.ReflectiveCurveTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3]
                                    )
                                )
                            }
                        }
                        'T' -> {
                            for (x in 0..floatCount - 2 step 2) {
                                segments.add(PathNode.ReflectiveQuadTo(data[x], data[x + 1]))
                            }
                        }
                        'V' -> {
                            for (x in 0..floatCount - 1) {
                                segments.add(PathNode.VerticalTo(data[x]))
                            }
                        }
                        'Z', 'z' -> segments.add(PathNode.Close)
                        'a' -> {
                            // The relative branches mirror the absolute ones with identical
                            // grouping.
                            for (x in 0..floatCount - 7 step 7) {
                                segments.add(
                                    PathNode.RelativeArcTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3].compareTo(0.0f) != 0,
                                        data[x + 4].compareTo(0.0f) != 0,
                                        data[x + 5],
                                        data[x + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (x in 0..floatCount - 6 step 6) {
                                segments.add(
                                    PathNode.RelativeCurveTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3],
                                        data[x + 4],
                                        data[x + 5]
                                    )
                                )
                            }
                        }
                        'h' -> {
                            for (x in 0..floatCount - 1) {
                                segments.add(PathNode.RelativeHorizontalTo(data[x]))
                            }
                        }
                        'l' -> {
                            for (x in 0..floatCount - 2 step 2) {
                                segments.add(PathNode.RelativeLineTo(data[x], data[x + 1]))
                            }
                        }
                        'm' -> {
                            // Extra pairs after a relative move become RelativeLineTo, matching
                            // the relative command.
                            if (floatCount - 2 >= 0) {
                                segments.add(PathNode.RelativeMoveTo(data[0], data[1]))
                                for (x in 2..floatCount - 2 step 2) {
                                    segments.add(PathNode.RelativeLineTo(data[x], data[x + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (x in 0..floatCount - 4 step 4) {
                                segments.add(
                                    PathNode.RelativeQuadTo(
                                        data[x], data[x + 1], data[x + 2], data[x + 3]
                                    )
                                )
                            }
                        }
                        's' -> {
                            for (x in 0..floatCount - 4 step 4) {
                                segments.add(
                                    PathNode.RelativeReflectiveCurveTo(
                                        data[x],
                                        data[x + 1],
                                        data[x + 2],
                                        data[x + 3]
                                    )
                                )
                            }
                        }
                        't' -> {
                            for (x in 0..floatCount - 2 step 2) {
                                segments.add(PathNode.RelativeReflectiveQuadTo(data[x], data[x + 1]))
                            }
                        }
                        'v' -> {
                            for (x in 0..floatCount - 1) {
                                segments.add(PathNode.RelativeVerticalTo(data[x]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $type")
                    }
                }
                // next already points past the last number and its separators, so the outer loop
                // resumes at the following command.
                index = next
            }
            return segments
        }
    }

    /**
     * Builds a URI with a fixed scheme and authority. The ref, lat and lng query parameters are
     * added only when the target LatLng is non-null, so a null target yields a URI with no query.
     */
    override fun getUri(): Uri {
        val builder = Uri.Builder()
        builder.scheme("merchari")
        builder.authority("map")
        val value = target as LatLng?
        if (value != null) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.7f
            // pads or rounds to seven places, so 1.5 becomes "1.5000000".
            val lat = String.format(Locale.US, "%.7f", value.latitude)
            val lng = String.format(Locale.US, "%.7f", value.longitude)
            builder.appendQueryParameter("ref", "YOUR_REF_ID")
            builder.appendQueryParameter("lat", lat)
            builder.appendQueryParameter("lng", lng)
        }
        return builder.build()
    }

    /**
     * The link names no package; getKind reports it as a URI and getLabel returns a fixed market
     * details link.
     */
    override fun getPackageName(): String? {
        return null
    }

    override fun getKind(): LinkKind {
        return LinkKind.URI
    }

    override fun getLabel(): String {
        return "market://details?id=com.souzoh.android.merchari"
    }

    /**
     * Stores a new ImageState holding the drawable wrapped by the holder, or null. The success and
     * error callbacks below do nothing.
     */
    override fun onLoadStart(drawable: Drawable?) {
        val holder = target as ImageHolder
        holder.updateState(ImageState(if (drawable != null) holder.wrapDrawable(drawable) else null))
    }

    override fun onLoadSuccess(drawable: Drawable?) {}

    override fun onLoadError(drawable: Drawable?) {}

    /**
     * Delegates to ContentType.match, with the target as the pattern.
     */
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(target as ContentType)
    }

    constructor() : this(null)

    /**
     * Picks the target from a kind code: 15 gives an AppConfig, 24 a TabIndicatorHelper built with
     * 12, and any other value r_2(13).
     */
    constructor(kind: Int) : this(
        when (kind) {
            15 -> AppConfig()
            24 -> TabIndicatorHelper(12)
            else -> r_2(13)
        }
    )

    /**
     * The cast to Any makes overload resolution pick the primary constructor instead of delegating
     * back to this one.
     */
    constructor(ticketRepository: TicketRepository) : this(ticketRepository as Any)

    /**
     * Under the session lock the opener is always stopped. Only when the state ordinal is 3, 5 or
     * 6 and the error is not a CancellationException does it log a warning and call finishClose; a
     * cancelled open does neither.
     */
    override fun onFailure(error: Throwable) {
        val d = target as CameraMoveEvent
        synchronized(d.sessionLock) {
            d.sessionOpener.stop()
            val ordinal = d.state.ordinal
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && error !is CancellationException) {
                LogUploader.logWarningWithCause("CaptureSession", "Opening session with fail " + d.state, error)
                d.finishClose()
            }
        }
    }

    override fun onSuccess(result: Void?) {}

    /**
     * Logs success. When flag B8 reads true, reports an "sgs" event carrying the current attempt
     * count and sets webViewReady, which makes later failure callbacks return before retrying.
     */
    override fun zzb(result: Any?) {
        val d = target as SignalGenerator
        sm_2.m("Initialized webview successfully for SDKCore.")
        if (AdsClient.instance.flags.read(bf_2.B8) as Boolean) {
            EventReporter.report(
                d.eventSink,
                d.eventContext,
                "sgs",
                Pair("sgi_rn", d.initAttempts.get().toString())
            )
            d.webViewReady.set(true)
        }
    }

    /**
     * Reports the error and an "sgf" event with the message and attempt count before deciding on a
     * retry. Nothing more happens when flag B8 is off or the webview is already marked ready.
     */
    override fun i(error: Throwable) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
        val d = target as SignalGenerator
        val attempts = d.initAttempts
        EventReporter.report(
            d.eventSink, d.eventContext, "sgf", Pair("sgf_reason", error.message), Pair("sgi_rn", attempts.get().toString())
        )
        sm_2.q("Failed to initialize webview for loading SDKCore. ", error)
        if (!(AdsClient.instance.flags.read(bf_2.B8) as Boolean) || d.webViewReady.get()) {
            return
        }
        // retry the webview setup while the attempt count stays below the configured limit
        if (attempts.getAndIncrement() < (AdsClient.instance.flags.read(bf_2.C8) as Int)) {
            // The comparison uses the count before incrementing, so a limit of 3 allows retries at
            // counts 0, 1 and 2. The count still rises on a failure that does not retry.
            d.initializeWebView()
        }
    }

    /**
     * Forwards the bundle as an "_ae" event logged under the "clx" origin.
     */
    override fun logCrashEvent(bundle: Bundle?) {
        ((target as AnalyticsConnector) as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * Drops the first weak reference whose referent is this exact activity. It then removes the
     * listener cast from d.w from the activity's window, even when no reference matched.
     */
    fun removeFrameListener(activity: Activity) {
        val d = target as r_2

        // Check to see if we are tracking this activity.
        @Suppress("UNCHECKED_CAST")
        val refs = d.v as ArrayList<Any?>
        val size = refs.size
        var i = 0
        // The break after removal is required, because size was captured before the loop and
        // continuing would index past the shrunk list. Matching is by identity, so cleared
        // references never match.
        while (i < size) {
            val ref = refs[i] as WeakReference<*>
            i++
            if (ref.get() === activity) {
                refs.remove(ref)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(d.w as Window.OnFrameMetricsAvailableListener)
    }

    /**
     * Runs the per-item checks as one MultiStepSuspendLambda through CoroutineScopes.runInScope,
     * expects a list of StatusWrapper back, and reduces it to one result object.
     */
    suspend fun checkStatuses(
        first: String?,
        second: String?,
        type: BarcodeType?,
        items: List<*>?,
    ): Any {
        // runs the status checks for all items and collects their results
        val results = CoroutineScopes.runInScope(
            MultiStepSuspendLambda(items, this, first, second, null, 23)
        ) as List<*>

        // The first Failed status takes priority over any Warning.
        var match = results.firstOrNull { (it as StatusWrapper).status is Failed } as StatusWrapper?
        // whether any result is neither a warning nor a failure
        val hasOther = results.any {
            val status = (it as StatusWrapper).status
            !(status is Warning || status is Failed)
        }
        // For OMRON barcodes, a Warning counts when no Failed exists. A Warning yields a
        // ValidationError with a blank message when msg is null and true as its third argument; a
        // Failed one passes false. An empty list or only other statuses falls through to
        // NoValidationResult.
        if (type == BarcodeType.OMRON) {
            if (match == null) {
                match = results.firstOrNull { (it as StatusWrapper).status is Warning } as StatusWrapper?
            }
            val status = match?.status
            if (status is Warning) {
                return ValidationError(status.msg ?: "", status.msgTitle, true)
            }
            if (status is Failed) {
                return ValidationError(status.errorMessage, status.errorTitle, false)
            }
        } else {
            // Other barcode types turn a Failed status into an ApiMessage. With no Failed and
            // every status a Warning, an empty list included, the result is ValidationPassed; any
            // other status gives NoValidationResult.
            if (match != null) {
                val failed = match.status as Failed
                return ApiMessage(failed.errorMessage, failed.errorTitle, false)
            }
            if (!hasOther) {
                return ValidationPassed
            }
        }
        return NoValidationResult
    }
}
