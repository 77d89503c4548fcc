/*
 * Backs many unrelated small roles with one object: each constructor stores one collaborator in
 * `wrapped` and sets `active`, and every method casts `wrapped` to the type its role needs, so a
 * method works only on an instance built by the matching constructor and otherwise its cast fails.
 * The roles include a JSON character writer with escaping, an Apollo adapter wrapper that brackets
 * values in an object and can buffer them, and a URL-encoding view over a parameter Descriptor.
 * Others keep a list of capture futures to monitor, combine or cancel, handle bottom-sheet insets,
 * hold a camera zoom range, append to a separator-aware StringBuilder, play a beep, or feed two
 * ad-signal reporting paths. `active` is the only mutable shared state, and its meaning changes
 * with the role: buffering switch, first-item marker, reentrancy guard, build latch or feature
 * support.
 */
package app.bridge

import adsconfig.CampaignRequest
import adsflags.FlagStore
import adsruntime.Analytics
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.a0_2
import androidx.camera.core.impl.k0_2
import androidx.core.view.WindowInsetsCompat
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.events.EventBuilder
import app.events.EventSink
import app.misc.Wrapper
import app.mycollection.DispatchRunnable
import app.reservation.DispatchingCallback
import app.view.ComponentBuilder
import bidi.DirectionTable
import bidi.TextDirection
import camera.Monitor
import camera.MultiCaptureCallback
import camera.RequestContext
import app.ticket6.ServiceLocator
import camera.ZoomControl
import com.apollographql.apollo.exception.ApolloGraphQLException
import com.google.android.gms.internal.ads.ae_2
import com.google.android.gms.internal.ads.aj0
import com.google.android.gms.internal.ads.be_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.fw0
import com.google.android.gms.internal.ads.gd_2
import com.google.android.gms.internal.ads.gp0
import com.google.android.gms.internal.ads.ie_2
import com.google.android.gms.internal.ads.ja0
import com.google.android.gms.internal.ads.md_2
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.pi0
import com.google.android.gms.internal.ads.qd_2
import com.google.android.gms.internal.ads.s2_2
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.tl0
import com.google.android.gms.internal.ads.uc_2
import com.google.android.gms.internal.ads.ur0
import com.google.android.gms.internal.ads.vd_2
import com.google.android.gms.internal.ads.xr_2
import com.google.android.gms.internal.ads.yd_2
import com.google.android.gms.internal.ads.zi0
import com.google.android.gms.internal.ads.zr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.p_2
import com.google.android.material.internal.q_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.metrics.h_2
import app.core2.BackgroundExecutors
import app.core2.SessionJsonHelpers
import common.SessionJsonWriter
import compat.CameraParams
import concurrent.futures.CombinedFutures
import concurrent.futures.FutureUtils
import concurrent.futures.NullFuture
import executors.ResultHolder
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import jp.co.toyota.myroute.R
import json.JsonBufferReader
import json.JsonBufferWriter
import com.apollographql.apollo3.api.json.JsonReader
import json.JsonToken
import com.apollographql.apollo3.api.json.JsonWriter
import jsonescape.JsonEscapes
import menu.MenuBuilder
import menu.MenuPresenterCallback
import parameters.Descriptor
import parameters.UrlEncoder
import requests.PreviewBuilder
import sound.PlaybackCompletionListener
import sound.PlaybackErrorListener
import stats.Accumulator
import app.ui8.ConfigHolder
import support.DistanceFormatter
import app.ui8.ModelType
import support.ParameterDecoder
import app.ui8.SearchHistoryDelegate
import support.StyleFactory
import values.ValueMap

// Shared implementation behind several small roles; the constructor used decides
// what `wrapped` holds and what `active` means for that role.
open class DelegatingAdapter : Adapter<Any?>, EventSink, ur0, pi0, p_2, StyleFactory, Descriptor, MenuPresenterCallback, ZoomControl {
    /**
     * Set once by the chosen constructor and never reassigned; its runtime type must match the
     * methods later called on this instance, since each method casts it without checking.
     */
    @JvmField
    val wrapped: Any?

    @JvmField
    var active: Boolean = false

    /**
     * Stores the collaborator as it is and leaves `active` at its default of false.
     */
    constructor(wrapped: Any?) {
        this.wrapped = wrapped
    }

    constructor(wrapped: Any?, active: Boolean) {
        this.active = active
        this.wrapped = wrapped
    }

    /**
     * `active` later chooses the thick model type over the thin one in createStyle.
     */
    constructor(active: Boolean, formatter: DistanceFormatter) {
        this.active = active
        wrapped = formatter
    }

    /**
     * Starts an empty SparseBooleanArray for putFlag and build; `active` stays false until build
     * sets it.
     */
    constructor() {
        wrapped = SparseBooleanArray()
    }

    /**
     * `active` copies isEnabled() of the given Descriptor once, at construction, so later changes
     * to that Descriptor's state do not show up in this isEnabled().
     */
    constructor(encodedParametersBuilder: Descriptor) {
        wrapped = encodedParametersBuilder
        active = encodedParametersBuilder.isEnabled()
    }

    /**
     * Sets `active` to true, although none of the write methods below read it.
     */
    constructor(writer: JsonStringWriter) {
        wrapped = writer
        active = true
    }

    constructor(activity: Activity) {
        active = true
        // Side effect on the caller's Activity: its volume control stream is changed before the
        // context is kept.
        activity.volumeControlStream = 3
        // Keeps the application context rather than the Activity; playBeep uses it only to open a
        // raw resource.
        wrapped = activity.applicationContext
    }

    /**
     * Keeps the zoom ratio range for lowerBound and upperBound, and sets `active` only when the
     * device reports settings-override support, which applyZoomOptions then relies on.
     */
    constructor(params: CameraParams) {
        var overrideAvailable = false
        active = false
        // The range lookup runs on every API level, but the override key is read only on API 34
        // and later, so on older devices `active` stays false.
        wrapped = params.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
        if (Build.VERSION.SDK_INT >= 34) {
            val impl = params.impl
            val key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
            val overrides = (impl.characteristics as CameraCharacteristics).get(key)
            // A missing override array counts as no support. For example, an array of [0, 1] stops
            // at the second element and yields true, while [0] or an empty array yields false.
            if (overrides != null) {
                for (value in overrides) {
                    if (value == 1) {
                        overrideAvailable = true
                        break
                    }
                }
            }
        }
        active = overrideAvailable
    }

    constructor(active: Boolean) {
        // A synchronized list holds the futures that wrapCallback adds; `active` decides whether
        // wrapCallback adds any at all.
        wrapped = Collections.synchronizedList(ArrayList<ListenableFuture<*>?>())
        this.active = active
    }

    /**
     * Both arguments are ignored; only a fresh Accumulator is kept, and `active` stays false.
     */
    constructor(context: RequestContext, holder: ResultHolder) {
        active = false
        wrapped = Accumulator()
    }

    /**
     * Resolves to the nullable single-argument constructor, so `wrapped` is the possibly null
     * direction; `active` then becomes the fallback answer isRtl gives when no strong character
     * decides.
     */
    constructor(direction: TextDirection?, active: Boolean) : this(direction) {
        this.active = active
    }

    /**
     * `active` turns on full in-memory buffering of the JSON object in serialize and readData.
     */
    constructor(wrappedAdapter: Adapter<Any?>, active: Boolean) {
        wrapped = wrappedAdapter
        this.active = active
    }

    /**
     * `active` starts true and means nothing has been appended yet, so the first appendSeparated
     * call writes no separator.
     */
    constructor(builder: StringBuilder) {
        wrapped = builder
        active = true
    }

    fun writeString(value: String) {
        (wrapped as JsonStringWriter).write(value)
    }

    fun writeShort(value: Short) {
        (wrapped as JsonStringWriter).write(value.toLong().toString())
    }

    // Writes the string in quotes; from the first character that needs escaping on,
    // the rest is copied one character at a time.
    fun writeEscapedString(value: String) {
        val writer = wrapped as JsonStringWriter
        // Reserves room for the value plus both quotes on the assumption that nothing needs
        // escaping; the slow path below reserves more as it goes.
        writer.ensureCapacity(writer.size, value.length + 2)
        val buffer = writer.buffer as CharArray
        val quoteIndex = writer.size
        val firstIndex = quoteIndex + 1
        buffer[quoteIndex] = '"'
        val length = value.length
        // Copies the whole value after the opening quote first, so the common case with nothing to
        // escape needs no per-character writes.
        value.toCharArray(buffer, firstIndex, 0, length)
        val lastIndex = length + firstIndex
        for (index in firstIndex until lastIndex) {
            val c = buffer[index]
            val markers = JsonEscapes.markers
            // Characters whose code lies beyond the marker table are never escaped; inside the
            // table, a zero marker means the character is copied unchanged.
            if (c.code < markers.size && markers[c.code].toInt() != 0) {
                // `position` is the buffer slot of the first marked character, and `index -
                // firstIndex` is that character's index in `value`. With size 10 and a
                // three-character value whose third character alone is marked, position starts at
                // 13 and charIndex at 2, so the two earlier characters stay as they were copied.
                var position = index
                val valueLength = value.length
                for (charIndex in index - firstIndex until valueLength) {
                    // Two slots are reserved for every character, even one copied raw, which
                    // covers the backslash-plus-character form.
                    writer.ensureCapacity(position, 2)
                    val ch = value[charIndex]
                    val escapeMarkers = JsonEscapes.markers
                    if (ch.code < escapeMarkers.size) {
                        val marker = escapeMarkers[ch.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 selects a full replacement text from JsonEscapes.strings;
                            // any other non-zero marker is itself the character written after a
                            // backslash.
                            if (marker.toInt() == 1) {
                                val escape = JsonEscapes.strings[ch.code]!!
                                writer.ensureCapacity(position, escape.length)
                                // writer.buffer is read again after each ensureCapacity instead of
                                // reusing the `buffer` local, so whatever array ensureCapacity
                                // leaves in place is the one written to.
                                escape.toCharArray(writer.buffer as CharArray, position, 0, escape.length)
                                position += escape.length
                                writer.size = position
                                continue
                            }
                            val chars = writer.buffer as CharArray
                            chars[position] = '\\'
                            chars[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.size = position
                            continue
                        }
                    }
                    (writer.buffer as CharArray)[position] = ch
                    // Raw copies advance only `position`; writer.size catches up at the next
                    // escape or at the closing quote.
                    position++
                }
                writer.ensureCapacity(position, 1)
                (writer.buffer as CharArray)[position] = '"'
                writer.size = position + 1
                return
            }
        }
        // Fast path with no marked character: the closing quote follows the copied text. For
        // example, size 0 and value "ab" leave "ab" in quotes in slots 0 to 3, with size 4.
        buffer[lastIndex] = '"'
        writer.size = lastIndex + 1
    }

    fun onStart() {
    }

    fun cancelAll() {
        // Works on a LinkedList copy so the shared list is not iterated while futures are being
        // cancelled; futures added after the copy is taken are not cancelled.
        val pending = LinkedList<ListenableFuture<*>?>(wrapped as List<ListenableFuture<*>?>)
        while (!pending.isEmpty()) {
            val future: ListenableFuture<*>? = pending.poll()
            // A null entry ends the loop with a NullPointerException and leaves the rest of the
            // copy uncancelled.
            Objects.requireNonNull(future)
            // Passing true allows running tasks to be interrupted.
            future!!.cancel(true)
        }
    }

    fun onStop() {
    }

    /**
     * Keys may arrive in any order, and a repeated key still ends with a single true entry.
     */
    fun putFlag(key: Int) {
        xr_2.U(!active)
        (wrapped as SparseBooleanArray).append(key, true)
    }

    /**
     * Wraps the delegate's fields in one JSON object. When `active` is set and the target is not
     * already a JsonBufferWriter, the object is first built in memory and then copied out.
     */
    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val adapter = wrapped as Adapter<Any?>
        if (active && writer !is JsonBufferWriter) {
            val bufferWriter = JsonBufferWriter()
            bufferWriter.beginObject()
            adapter.serialize(bufferWriter, customScalarAdapters, value)
            bufferWriter.endObject()
            // check throws IllegalStateException if the buffered writer never produced a root
            // value.
            check(bufferWriter.rootSet)
            val root = bufferWriter.root!!
            // The whole buffered tree is replayed into the caller's writer in one call.
            SessionJsonWriter.writeAny(writer, root)
            return
        }
        // Unbuffered path; it is also taken when the writer is already buffering, so buffering
        // never happens twice.
        writer.beginObject()
        adapter.serialize(writer, customScalarAdapters, value)
        writer.endObject()
    }

    /**
     * Forwards with a fixed feature id and reports the open as handled by always returning true.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (wrapped as ComponentBuilder).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Latches `active` to true, so a second build, or a putFlag after build, passes false to
     * xr_2.U.
     */
    fun build(): s2_2 {
        xr_2.U(!active)
        active = true
        return s2_2(wrapped as SparseBooleanArray)
    }

    /**
     * Decodes the whole Descriptor into a ValueMap on each call instead of keeping a cached set.
     */
    override fun keys(): Set<*> {
        return (ParameterDecoder.decode(wrapped as Descriptor) as ValueMap).entries()
    }

    /**
     * For the Descriptor role this returns the value captured at construction; every other role
     * reads the same field.
     */
    override fun isEnabled(): Boolean {
        return active
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
    }

    override fun clear() {
        (wrapped as Descriptor).clear()
    }

    /**
     * Names are stored in encoded form, so the lookup encodes with the same name flag (false) that
     * putValue and putValues use.
     */
    override fun contains(name: String): Boolean {
        return (wrapped as Descriptor).contains(UrlEncoder.encode(name, false))
    }

    /**
     * Adjusts a bottom-sheet view for window insets. The system insets set padding and, behind
     * per-side switches on the behavior, margins, while the incoming insets are returned as they
     * arrived.
     */
    override fun d(view: View, insets: WindowInsetsCompat, padding: q_2): WindowInsetsCompat {
        val impl = insets.impl
        // Two inset sets are read: the first supplies top, left and right values for padding and
        // margins, and the second supplies only its bottom value, which is used under `active`.
        val systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = wrapped as BottomSheetBehavior<*>
        val applyBottomInset = behavior.o
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        // The top inset is stored on the behavior on every call, whatever the switches below say.
        behavior.w = top
        // Right-to-left layout swaps which stored padding side is added to each inset.
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (applyBottomInset) {
            behavior.v = insets.getSystemWindowInsetBottom()
            // Bottom padding is the window inset plus the stored bottom padding; an inset of 48
            // and a padding.d of 16 give 64.
            paddingBottom = behavior.v + padding.d
        }
        if (behavior.p) {
            // In left-to-right layout, a padding.a of 8 and a left inset of 24 give a left padding
            // of 32; in right-to-left layout, padding.c is used instead.
            paddingLeft = (if (isRtl) padding.c else padding.a) + left
        }
        if (behavior.q) {
            paddingRight = (if (isRtl) padding.a else padding.c) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        // Each margin is written only when its switch is on and its value differs, and the layout
        // params are assigned back only if something changed, because assigning them requests a
        // new layout.
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.u) {
            val topMargin = layoutParams.topMargin
            val insetTop = systemInsets.top
            if (topMargin != insetTop) {
                layoutParams.topMargin = insetTop
                changed = true
            }
        }
        if (changed) {
            view.layoutParams = layoutParams
        }
        // Padding is applied on every call and keeps the view's current top padding.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val active = this.active
        // Here `active` decides whether the gesture bottom inset is stored on the behavior.
        if (active) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.T(false) is skipped only when neither the bottom-inset switch nor `active` is
        // on; in every case the insets are returned unconsumed.
        if (!applyBottomInset && !active) {
            return insets
        }
        behavior.T(false)
        return insets
    }

    /**
     * Reads the range stored by the CameraParams constructor; both endpoints are cast to Float.
     */
    override fun upperBound(): Float {
        return (wrapped as Range<*>).upper as Float
    }

    /**
     * Each call builds a new builder, delegate and ConfigHolder, and they share only the stored
     * formatter.
     */
    override fun createStyle(): a0_2 {
        val builder = ServiceLocator(18, false)
        val type = if (active) ModelType.TYPE_THICK else ModelType.TYPE_THIN
        val formatter = wrapped as DistanceFormatter
        builder.type = type
        val delegate = SearchHistoryDelegate()
        delegate.formatter = formatter
        builder.options = ConfigHolder(delegate)
        return a0_2(builder, 0, 0.toByte())
    }

    /**
     * The `item` argument is unused; only `to` is written. Calls with 3, 5 and 7 produce "3, 5,
     * 7", because the first call only clears `active`.
     */
    override fun appendSeparated(item: EventBuilder, to: Int) {
        val builder = wrapped as StringBuilder
        if (active) {
            active = false
        } else {
            builder.append(", ")
        }
        builder.append(to)
    }

    /**
     * `active` acts as a reentrancy guard: it is true while popups are dismissed and the callback
     * is notified, so a nested closePanel from either step returns at once.
     */
    override fun closePanel(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val bar = wrapped as ComponentBuilder
        if (active) {
            return
        }
        active = true
        bar.toolbar.dismissPopupMenus()
        bar.windowCallback.onPanelClosed(108, menu)
        // Reset afterwards so the next independent close runs fully again.
        active = false
    }

    /**
     * The throwable is dropped; only the fixed message is passed to sm_2.p.
     */
    override fun i(error: Throwable) {
        sm_2.p("Failed to get signals bundle")
    }

    override fun isEmpty(): Boolean {
        return (wrapped as Descriptor).isEmpty()
    }

    override fun lowerBound(): Float {
        return (wrapped as Range<*>).lower as Float
    }

    /**
     * The zoom ratio is always pinned to 1.0 with required priority; the override option is added
     * only when the CameraParams constructor found support and the device runs API 34 or later.
     */
    override fun applyZoomOptions(options: PreviewBuilder) {
        val key = CaptureRequest.CONTROL_ZOOM_RATIO
        val ratio = 1.0f
        val priority = k0_2.REQUIRED
        options.setOption(key, ratio, priority)
        if (active) {
            if (Build.VERSION.SDK_INT >= 34) {
                options.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, priority)
            }
        }
    }

    override fun putValues(name: String, values: Iterable<String>) {
        val builder = wrapped as Descriptor
        // Encodes the name with flag false and each value with flag true, the same flags putValue
        // uses, so contains and getValues can find the entries.
        val key = UrlEncoder.encode(name, false)
        val encoded = values.map { UrlEncoder.encode(it, true) }
        builder.putValues(key, encoded)
    }

    /**
     * A missing name yields null, and present values are decoded before they are returned.
     */
    override fun getValues(name: String): List<String>? {
        return (wrapped as Descriptor).getValues(UrlEncoder.encode(name, false))
            ?.map { UrlEncoder.decode(0, 0, it, 11) }
    }

    override fun onFinish() {
    }

    /**
     * Encoded names that decode to the same text collapse into a single entry of the returned set.
     */
    override fun names(): Set<String> {
        return (wrapped as Descriptor).names().map { UrlEncoder.decode(0, 0, it, 15) }.toSet()
    }

    /**
     * When `active` is set, the given callback is paired with a new Monitor whose future joins the
     * shared list; otherwise the callback is returned unchanged.
     */
    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        var callback = callback
        if (active) {
            val monitor = Monitor(2)
            val future = monitor.future as ListenableFuture<*>
            (wrapped as MutableList<ListenableFuture<*>?>).add(future)
            Log.d("RequestMonitor", "RequestListener " + monitor + " monitoring " + this)
            // The listener runs on a background executor once the monitor's future is done.
            future.addListener(DispatchRunnable(this, monitor, future, 27), BackgroundExecutors.executor())
            // The monitor comes first in the list handed to MultiCaptureCallback, ahead of the
            // caller's callback.
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(monitor, callback)
            callback = MultiCaptureCallback(callbacks)
        }
        return callback
    }

    fun isActive(): Boolean {
        return active
    }

    override fun putValue(name: String, value: String) {
        val builder = wrapped as Descriptor
        val key = UrlEncoder.encode(name, false)
        builder.putValue(key, UrlEncoder.encode(value, true))
    }

    fun combineFutures(): ListenableFuture<*> {
        val futures = wrapped as List<ListenableFuture<*>?>
        // An empty list returns NullFuture.NULL_FUTURE without combining anything.
        if (futures.isEmpty()) {
            return NullFuture.NULL_FUTURE
        }
        // Copies the list so that futures added later by wrapCallback are not part of this
        // combination.
        val copy = ArrayList<ListenableFuture<*>?>(futures)
        val combined = CombinedFutures(ArrayList(copy), false, BackgroundExecutors.executor())
        val transform = DispatchingCallback(16)
        val executor = BackgroundExecutors.executor()
        // The combined future is transformed on a background executor and wrapped by
        // nonCancellationPropagating before it is returned.
        return FutureUtils.nonCancellationPropagating(FutureUtils.transform(combined, h_2(transform), executor))
    }

    // First-strong check over the first `count` characters; falls back to the default direction.
    fun isRtl(str: CharSequence?, count: Int): Boolean {
        // Rejects a null string, a negative count or a count past the end; for example, a length
        // of 3 with a count of 4 throws IllegalArgumentException.
        if (str == null || count < 0 || str.length - count < 0) {
            throw IllegalArgumentException()
        }
        val direction = wrapped as TextDirection?
        if (direction == null) {
            // With no stored direction the scan is skipped, and the constructor's `active` value
            // is the answer.
            return isActive()
        }
        var result = 2
        var index = 0
        // The value 2 means undecided; the loop stops at the first strong character within the
        // first `count` characters.
        while (index < count && result == 2) {
            val directionality = Character.getDirectionality(str[index])
            val ltr = DirectionTable.LTR
            // In java.lang.Character terms, 0, 14 and 15 are the left-to-right directionalities
            // and give false, while 1, 2, 16 and 17 are the right-to-left ones and give true.
            result = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        // For example, "12ab" with a count of 4 passes over the digits and stops at 'a', returning
        // false; "123" decides nothing and returns the default.
        if (result != 0) {
            return if (result == 1) false else isActive()
        }
        return true
    }

    fun disable() {
        active = false
    }

    /**
     * Each call creates a new MediaPlayer and plays the raw beep resource from the stored context
     * at a tenth of full volume.
     */
    fun playBeep() {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        mediaPlayer.setOnCompletionListener(PlaybackCompletionListener())
        mediaPlayer.setOnErrorListener(PlaybackErrorListener())
        try {
            val file = (wrapped as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                mediaPlayer.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } finally {
                // The resource descriptor is closed right after setDataSource, whether or not that
                // call succeeded.
                file.close()
            }
            mediaPlayer.setVolume(0.1f, 0.1f)
            // prepare runs synchronously before start is called.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            // Only IOException is handled, by resetting and releasing the player; any other
            // exception passes to the caller.
            Log.w("h", e)
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    fun writeByte(value: Byte) {
        (wrapped as JsonStringWriter).write(value.toLong().toString())
    }

    /**
     * Mirrors serialize: the delegate reads inside one JSON object, and when `active` is set a
     * streaming reader is first drained into memory.
     */
    override fun readData(source: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        var source: JsonReader = source
        if (active) {
            if (source !is JsonBufferReader) {
                val peek: JsonToken = source.peek()
                // Buffering requires an object at the current position; anything else throws
                // before any input is consumed.
                if (peek != JsonToken.BEGIN_OBJECT) {
                    throw IllegalStateException(
                        "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `$peek` json token"
                    )
                }
                // The original path is captured before reading so the buffered reader keeps the
                // same path.
                val path = source.getPath()
                val root = SessionJsonHelpers.readAny(source) as Map<String, Any?>
                source = JsonBufferReader(root, path)
            }
        }
        source.beginObject()
        try {
            val value: Any? = (wrapped as Adapter<Any?>).readData(source, customScalarAdapters)
            // The closing of the object is consumed here on success, and in the catch block when
            // the delegate throws.
            source.endObject()
            return value
        } catch (e: ApolloGraphQLException) {
            // Consume the remaining fields so the reader is left after the object.
            while (source.hasNext()) {
                source.nextName()
                source.skipValue()
            }
            source.endObject()
            throw e
        }
    }

    /**
     * Writes at the current size and then advances the size by one.
     */
    fun writeChar(value: Char) {
        val writer = wrapped as JsonStringWriter
        writer.ensureCapacity(writer.size, 1)
        (writer.buffer as CharArray)[writer.size++] = value
    }

    fun writeInt(value: Int) {
        (wrapped as JsonStringWriter).write(value.toString())
    }

    fun writeLong(value: Long) {
        (wrapped as JsonStringWriter).write(value.toString())
    }

    /**
     * Works on the offline signal database. When `active` is set it deletes the whole
     * OfflineUpload.db file and stops; otherwise it reports stored counters and signals through
     * one of two paths chosen by a flag, then clears the signal table and counters.
     */
    override fun zza_5(data: Any?): Any? {
        val helper = wrapped as fw0
        val active = this.active
        val db = data as SQLiteDatabase
        if (active) {
            (helper.i as Context).deleteDatabase("OfflineUpload.db")
            return null
        }
        // The flag value is unboxed from FlagStore and picks between per-event reporting through
        // helper.w and a message handed to the uc_2 logger.
        val flag = bf_2.E7
        val enabled = FlagStore.instance.flags.get(flag) as Boolean
        // Stays 0 when the cursor has no rows.
        var lastSuccessfulTime = 0L
        if (enabled) {
            // A summary event comes first: the results of xr_2.a for arguments 0 and 1 go in as
            // oa_failed_reqs and oa_total_reqs, together with the current time.
            val upload = zi0.b("oa_upload")
            upload.a("oa_failed_reqs", xr_2.a(db, 0).toString())
            upload.a("oa_total_reqs", xr_2.a(db, 1).toString())
            upload.a("oa_upload_time", System.currentTimeMillis().toString())
            val cursor = xr_2.X(db, 2)
            if (cursor.count > 0) {
                cursor.moveToNext()
                // Only the value column of the first row is read.
                lastSuccessfulTime = cursor.getLong(cursor.getColumnIndexOrThrow("value"))
            }
            cursor.close()
            upload.a("oa_last_successful_time", lastSuccessfulTime.toString())
            // The session id is blanked when the campaign request reports isRestricted.
            upload.a("oa_session_id", if ((helper.H as CampaignRequest).isRestricted()) "" else helper.d as String)
            (helper.w as aj0).a(upload)
            val signals = xr_2.E(db)
            fw0.h(db, signals)
            val size = signals.size
            // Sends one event per stored signal, and each event repeats the same session id rule.
            for (index in 0 until size) {
                val signal = signals.get(index) as yd_2
                val request = helper.H as CampaignRequest
                val event = zi0.b("oa_signals")
                event.a("oa_session_id", if (request.isRestricted()) "" else helper.d as String)
                val network = signal.C()
                // The network type is written as A() - 1 only when network.y() holds, otherwise as
                // -1; the cell type below needs x(), y() and A() == 2 all together.
                val networkType = if (network.y()) (network.A() - 1).toString() else "-1"
                val formats = signal.G()
                val formatsText = gp0(formats).toString()
                event.a("oa_sig_ts", signal.B().toString())
                event.a("oa_sig_status", (signal.S() - 1).toString())
                event.a("oa_sig_resp_lat", signal.A().toString())
                event.a("oa_sig_render_lat", signal.z().toString())
                event.a("oa_sig_formats", formatsText)
                event.a("oa_sig_nw_type", networkType)
                event.a("oa_sig_wifi", (signal.T() - 1).toString())
                event.a("oa_sig_airplane", (signal.P() - 1).toString())
                event.a("oa_sig_data", (signal.Q() - 1).toString())
                event.a("oa_sig_nw_resp", signal.y().toString())
                event.a("oa_sig_offline", (signal.R() - 1).toString())
                event.a("oa_sig_nw_state", signal.F().zza().toString())
                if (network.x() && network.y() && network.A() == 2) {
                    event.a("oa_sig_cell_type", (network.z() - 1).toString())
                }
                (helper.w as aj0).a(event)
            }
        } else {
            // The second path builds one be_2 message, calling request.d() before every setter.
            val signals = xr_2.E(db)
            val context = helper.i as Context
            val request = be_2.v()
            val packageName = context.packageName
            request.d()
            be_2.A(request.e as be_2, packageName)
            val model = Build.MODEL
            request.d()
            be_2.B(request.e as be_2, model)
            val failedRequests = xr_2.a(db, 0)
            request.d()
            be_2.x(request.e as be_2, failedRequests)
            request.d()
            be_2.w(request.e as be_2, signals)
            val totalRequests = xr_2.a(db, 1)
            request.d()
            be_2.y(request.e as be_2, totalRequests)
            // This path also reports xr_2.a for argument 3, which the flag path leaves out.
            val completedRequests = xr_2.a(db, 3)
            request.d()
            be_2.D(request.e as be_2, completedRequests)
            val currentTimeMillis = System.currentTimeMillis()
            request.d()
            be_2.z(request.e as be_2, currentTimeMillis)
            val cursor = xr_2.X(db, 2)
            if (cursor.count > 0) {
                cursor.moveToNext()
                lastSuccessfulTime = cursor.getLong(cursor.getColumnIndexOrThrow("value"))
            }
            cursor.close()
            request.d()
            be_2.C(request.e as be_2, lastSuccessfulTime)
            val builtRequest = request.b() as be_2
            fw0.h(db, signals)
            val logger = helper.e as uc_2
            // The logger is locked while it is checked and changed. When logger.c is false nothing
            // is added, and a NullPointerException is reported to the error reporter instead of
            // being thrown.
            synchronized(logger) {
                if (logger.c) {
                    try {
                        val log = logger.b
                        log.d()
                        qd_2.E(log.e as qd_2, builtRequest)
                    } catch (error: NullPointerException) {
                        Analytics.instance.errorReporter.report("AdMobClearcutLogger.modify", error)
                    }
                }
            }
            val settings = helper.v as zr
            val event = ie_2.v()
            val zzb = settings.zzb
            event.d()
            ie_2.w(event.e as ie_2, zzb)
            val zzc = (helper.v as zr).zzc
            event.d()
            ie_2.x(event.e as ie_2, zzc)
            // The third field is 0 when zzd is set and 2 otherwise.
            val mode = if ((helper.v as zr).zzd) 0 else 2
            event.d()
            ie_2.y(event.e as ie_2, mode)
            val builtEvent = event.b() as ie_2
            val eventLogger = helper.e as uc_2
            synchronized(eventLogger) {
                if (eventLogger.c) {
                    try {
                        val log = eventLogger.b
                        val sub = (log.e as qd_2).w().h() as md_2
                        sub.d()
                        nd_2.x(sub.e as nd_2, builtEvent)
                        log.d()
                        qd_2.C(log.e as qd_2, sub.b() as nd_2)
                    } catch (error: NullPointerException) {
                        Analytics.instance.errorReporter.report("AdMobClearcutLogger.modify", error)
                    }
                }
            }
            (helper.e as uc_2).b(10004)
        }
        // Both reporting paths end here: signal contents are deleted and the three counters are
        // passed to xr_2.b0. The `active` path returned earlier and touches none of these.
        db.delete("offline_signal_contents", null, null)
        xr_2.b0(db, "failed_requests")
        xr_2.b0(db, "total_requests")
        xr_2.b0(db, "completed_requests")
        return null
    }

    /**
     * Turns an ad signals Bundle into a format list and network details, then runs a tl0 task on
     * signals.c; a restricted campaign request skips all of this.
     */
    override fun zzb(data: Any?) {
        val signals = wrapped as ja0
        val args = data as Bundle
        if ((signals.b as CampaignRequest).isRestricted()) {
            return
        }
        val adTypes: Any? = args.get("ad_types")
        // ad_types may be a List or a String array; any other type, or a missing key, gives an
        // empty list.
        val source: List<*>? = if (adTypes is List<*>) {
            adTypes
        } else if (adTypes is Array<String>) {
            Arrays.asList(*adTypes)
        } else {
            null
        }
        val strings: List<*> = if (source == null) {
            Collections.EMPTY_LIST
        } else {
            // Non-String items are dropped. For example, ["banner", 5, "video"] keeps two strings,
            // which map to BANNER and AD_FORMAT_TYPE_UNSPECIFIED.
            val filtered = ArrayList<String>(source.size)
            for (item in source) {
                if (item is String) {
                    filtered.add(item)
                }
            }
            Collections.unmodifiableList(filtered)
        }
        val formats = ArrayList<gd_2>()
        val iter = strings.iterator()
        while (iter.hasNext()) {
            val format = iter.next() as String
            val adFormatType: gd_2
            if ("banner" == format) {
                adFormatType = gd_2.BANNER
            } else if ("interstitial" == format) {
                adFormatType = gd_2.INTERSTITIAL
            } else if ("native" == format) {
                adFormatType = gd_2.NATIVE_APP_INSTALL
            } else if ("rewarded" == format) {
                adFormatType = gd_2.REWARD_BASED_VIDEO_AD
            } else {
                adFormatType = gd_2.AD_FORMAT_TYPE_UNSPECIFIED
            }
            formats.add(adFormatType)
        }
        // Reads through the nested device and network bundles; a missing key gives -1, and a state
        // with no entry in ja0.i becomes ae_2.UNSPECIFIED.
        val activeNetworkState = xr_2.b("network", xr_2.b("device", args)).getInt("active_network_state", -1)
        val networkState = ja0.i.get(activeNetworkState, ae_2.UNSPECIFIED) as ae_2
        val builder = vd_2.v()
        // cnt defaults to -2, so a missing value takes the final else branch below like any other
        // unlisted value.
        val cnt = args.getInt("cnt", -2)
        val gnt = args.getInt("gnt", 0)
        var networkType = 2
        // A cnt of -1 sets signals.h to 2 and leaves the network builder empty; any other cnt sets
        // h to 1 and fills both fields.
        if (cnt == -1) {
            signals.h = 2
        } else {
            signals.h = 1
            // For example, cnt 0 stores 2, cnt 1 stores 3, and a missing or any other cnt stores
            // 1.
            if (cnt == 0) {
                builder.d()
                vd_2.B(builder.e as vd_2, 2)
            } else if (cnt == 1) {
                builder.d()
                vd_2.B(builder.e as vd_2, 3)
            } else {
                builder.d()
                vd_2.B(builder.e as vd_2, 1)
            }
            // gnt values map to 2, 3 or 5 as listed, while 0 (the default) and any unlisted value
            // give 1; for example, gnt 13 stores 5.
            networkType = when (gnt) {
                1, 2, 4, 7, 11, 16 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                13 -> 5
                else -> 1
            }
            builder.d()
            vd_2.C(builder.e as vd_2, networkType)
        }
        val network = builder.b() as vd_2
        // `active` is read once here, so the task receives the value it had at scheduling time.
        val active = this.active
        val callback = tl0(this, active, formats, network, networkState)
        (signals.c as Wrapper).execute(callback)
    }
}
