/*
 * A single class wraps one untyped delegate and, depending on which constructor filled it, acts as
 * one of many unrelated adapters: session tracking for a measurement host, a one-way binder call,
 * future and animation adapters, window-inset handling, keyset and key-data building,
 * trace-to-proto conversion, and cancelling or resuming a vector of pending view requests. Each
 * method casts the delegate to the type it needs, so a method only works on an instance built with
 * the matching delegate, and a mismatched pairing fails at the cast. The session methods chain:
 * onForegroundCheck and onActivityResumed both end in start, which clears the start-new-session
 * flag they set. The keyset methods lock the instance and draw key ids from nextRandomId in the
 * companion.
 */
package com.google.firebase.perf.metrics

import android.app.ActivityManager
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillManager

import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.internal.ads.cb_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.messaging.w_2

import callbacks.Callback

import checks.Checks

import clients.ServiceClient
import clients.ServiceProxy

import common.AnimationStates
import common.DecaySpec
import common.KeyFormatFactory

import completer.CompleterResolver
import completer.ResultCompleter

import kotlinx.coroutines.CancellableContinuation

import defaults.Defaults

import descriptors.TypeDescriptor

import errors.Failures

import foundation.ScrollHandle
import foundation.ViewRequest

import futures.AsyncTransform
import futures.FutureUtils
import futures.ListResult

import gestures.AnimationContinuation
import gestures.AnimationResult
import gestures.FlingAnimations
import gestures.FlingAnimator

import graphics.InsetValues

import insets.InsetsBuilder
import insets.InsetsBuilderApi34
import insets.InsetsController
import insets.WindowInsetsData

import keymanager.KeyRegistry
import keymanager.KeyTypeHandler

import keys.KeyDataProto
import keys.KeyMaterialKind
import keys.KeyStatus
import keys.KeyTemplateProto
import keys.KeysetBuilder
import keys.KeysetKey
import keys.KeysetProto
import keys.PrefixType

import layout.InsetsPaddingView

import listeners.TrackerListener
import listeners.VisitorIdListener

import logging.LoggerRegistry

import measurement.ConsentState
import measurement.ConsentStates
import measurement.EventListener
import measurement.EventLogger
import measurement.Flags
import measurement.MeasurementHost
import measurement.NetworkCallback
import measurement.SessionTracker
import measurement.UploadHandler

import mapping.Mapper

import parcels.Parcels

import perfproto.TraceProto

import providers.LazyProvider

import result.SenderRequest

import schema.SchemaKey

import services.CachedService

import sessions.SessionUtils

import tasks.ResultSetter

import tracking.Tracker

import vector.ObjectVector

import visitor.VisitorIdEvent

import wrappers.ValueWrapper

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Every interface method below reads the same delegate field, so which interface an instance can
 * actually serve is decided by the constructor that created it, not by the declared supertypes.
 */
class h_2 : Callback, com.google.firebase.perf.metrics.RemoteCallAlias, EventListener, NetworkCallback, AsyncTransform, CompleterResolver, FlingAnimator, OnApplyWindowInsetsListener {
    /**
     * Public and mutable through JvmField, so replacing it changes which methods can succeed; it
     * stays null after the no-argument constructor, and every method then fails at its cast.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Maps a kind code to a fresh delegate; for example, kind 19 gives an empty ObjectVector with
     * room for 16 requests and size 0, as cancelRequests and resumeAll expect, and kind 26 gives
     * the outer map read by getFromMap. Any unlisted code falls to the else branch and yields a
     * ThreadLocal, the type setTag writes on each registered logger.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> delegate = Defaults.VALUE
            9 -> delegate = Handler.createAsync(Looper.getMainLooper())
            19 -> delegate = ObjectVector(arrayOfNulls<ViewRequest>(16), 0)
            // On API 34 and above the Api34 builder is chosen; older releases use InsetsBuilder,
            // which is the type forwardEvent and getKeysetHandle cast to.
            21 -> delegate = if (Build.VERSION.SDK_INT >= 34) {
                InsetsBuilderApi34()
            } else {
                InsetsBuilder()
            }
            26 -> delegate = ConcurrentHashMap<Any, Any>(16)
            else -> delegate = ThreadLocal<Any>()
        }
    }

    constructor(keyManager: KeyTypeHandler, primitiveClass: Class<*>) {
        // Rejects a handler whose primitive factory map has no entry for the requested class,
        // except that Void is accepted for any handler; this runs before the handler is stored, so
        // serializeKeyset never sees a rejected one.
        if (!(keyManager.primitiveFactories as Map<*, *>).keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                "Given internalKeyMananger " + keyManager.toString() + " does not support primitive class " + primitiveClass.name
            )
        }
        this.delegate = keyManager
    }

    constructor(view: View) {
        // The controller is given the view both through its constructor and through the view
        // property.
        val controller = InsetsController(view)
        controller.view = view
        this.delegate = controller
    }

    constructor(intentSender: IntentSender) {
        this.delegate = intentSender
    }

    constructor(value: WindowInsetsData) {
        // Same API 34 split as kind 21, but the builder starts from the given insets instead of
        // starting empty.
        this.delegate = if (Build.VERSION.SDK_INT >= 34) {
            InsetsBuilderApi34(value)
        } else {
            InsetsBuilder(value)
        }
    }

    constructor()

    fun forwardEvent(values: InsetValues) {
        (delegate as InsetsBuilder).setInsets(values)
    }

    /**
     * Writes the tag into the ThreadLocal delegate of each registered logger, so each logger sees
     * the new tag only on the calling thread.
     */
    fun setTag(tag: String) {
        var instances = LoggerRegistry.loggers
        for (i in instances) {
            (i.delegate as ThreadLocal<String>).set(tag)
        }
    }

    fun onForegroundCheck() {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        // Nothing happens unless the session has timed out at the current wall-clock time.
        if (!prefs.hasSessionTimedOut(System.currentTimeMillis())) return
        val refreshedPrefs = host.prefs
        MeasurementHost.checkPrefs(refreshedPrefs)
        // The flag is set before the foreground check, so a timed-out session is still marked for
        // restart when the process is not in the foreground, and the next onActivityResumed will
        // start it.
        refreshedPrefs.startNewSession.set(true)
        val appInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appInfo)
        // Importance 100 is the platform value for a foreground process; any other importance
        // returns here without starting a session.
        if (appInfo.importance != 100) return
        val logger = host.logger
        MeasurementHost.checkLogger(logger)
        logger.verbose.log("Detected application was in foreground")
        val currentTimeMillis = System.currentTimeMillis()
        // When the flag is off, start receives 0 in place of an elapsed-realtime reading.
        val elapsedRealtime: Long = if (host.config.isFlagEnabled(null, Flags.RECORD_ELAPSED_REALTIME)) {
            SystemClock.elapsedRealtime()
        } else {
            0L
        }
        this.start(currentTimeMillis, elapsedRealtime)
    }

    /**
     * l is the wall-clock time of the resume and l1 is passed on to start as the elapsed time for
     * the session events.
     */
    fun onActivityResumed(l: Long, l1: Long) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        // An expired session is marked for restart and reported through the host's session events
        // before the last-activity time moves forward to l.
        if (prefs.hasSessionTimedOut(l)) {
            MeasurementHost.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            host.sessionEvents().onSessionExpired()
        }
        MeasurementHost.checkPrefs(prefs)
        prefs.lastActivityTime.set(l)
        val startFlag = prefs.startNewSession
        // The flag may also be left set by onForegroundCheck or by a start that returned early, so
        // a resume without a timeout can still start a session.
        if (startFlag.get()) {
            this.start(l, l1)
        }
    }

    fun start(l: Long, l1: Long) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        // A disabled host returns before the flag is cleared, so the next resume tries again.
        if (!host.isEnabled()) return
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        prefs.lastActivityTime.set(l)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = host.logger
        MeasurementHost.checkLogger(logger)
        logger.verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds; for example, l = 12_345_678 ms gives
        // id 12_345, and the same value goes to the "_sid" user property, the stored session id
        // and the "_s" event bundle.
        val l2 = l / 1000L
        val l3: Long = l2
        val eventLogger = host.eventLogger
        MeasurementHost.checkEventLogger(eventLogger)
        eventLogger.setUserProperty("auto", l, l3, "_sid")
        MeasurementHost.checkPrefs(prefs)
        prefs.sessionId.set(l2)
        // Cleared only after the id is stored, so callers that check the flag see a finished
        // start.
        prefs.startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", l2)
        MeasurementHost.checkEventLogger(eventLogger)
        eventLogger.logTimedEvent(l, l1, bundle, "auto", "_s")
        val referrer = prefs.sessionReferrer.get()
        // The "_ssr" event is logged only when a session referrer is stored; a null or empty
        // referrer ends the method after the "_s" event.
        if (TextUtils.isEmpty(referrer)) return
        val bundle2 = Bundle()
        bundle2.putString("_ffr", referrer)
        MeasurementHost.checkEventLogger(eventLogger)
        eventLogger.logTimedEvent(l, l1, bundle2, "auto", "_ssr")
    }

    override fun logError(s: String?, s1: String?, bundle: Bundle?) {
        val logger = delegate as EventLogger
        // A non-empty first argument is rejected with IllegalStateException; only a null or empty
        // one reaches the "_err" event.
        if (!TextUtils.isEmpty(s)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", bundle)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, completion: Any?) {
        val resultSetter = completion as ResultSetter
        val proxy: cb_2 = (client as ServiceClient).getService() as ServiceProxy
        val callback = delegate as s_2
        val parcel = Parcel.obtain()
        // The interface token is written first and then the callback, the order the receiving side
        // reads them in.
        parcel.writeInterfaceToken(proxy.i)
        Parcels.writeValue(parcel, callback)
        try {
            // Transaction code 1 with no reply parcel and flag 1, the platform's one-way flag, so
            // the call does not wait for the remote side.
            proxy.e.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws RemoteException; in that case the
            // result below is never set.
            parcel.recycle()
        }
        resultSetter.setResult(null)
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        // The mapper runs synchronously on the caller's thread, so an exception it throws reaches
        // the caller directly instead of being stored in the returned future.
        return FutureUtils.completed((delegate as Mapper).apply(input))
    }

    override fun animateFloat(
        animation: ScrollHandle,
        initialValue: Float,
        targetValue: Float,
        block: Function1<*, *>,
        continuation: AnimationContinuation,
    ): Any {
        // Builds a start state from 0 toward targetValue and runs the fling with the delegate as
        // the decay spec, handing the caller's continuation through.
        val result = FlingAnimations.animate(
            animation,
            initialValue,
            AnimationStates.create(0f, targetValue, 28),
            delegate as DecaySpec,
            block,
            continuation,
        )
        // The suspension marker must be returned unchanged so the coroutine machinery resumes the
        // caller later; only a finished run is cast to AnimationResult.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    fun createIntentSenderRequest(): SenderRequest {
        // Wraps the stored IntentSender with null and two zero values.
        return (SenderRequest(delegate as IntentSender, null, 0, 0))
    }

    fun getKeysetHandle(): WindowInsetsData {
        return (delegate as InsetsBuilder).build()
    }

    /**
     * Builds a TraceProto from the Trace delegate: duration is measured from the start time to the
     * end time, and each counter is keyed by its name.
     */
    fun toProto(): TraceProto {
        val builder = TraceProto.newBuilder()
        val d = delegate as Trace
        builder.setName(d.name)
        builder.setStartTimeMicros(d.startTime.micros)
        builder.setDurationMicros(d.startTime.getDurationMicros(d.endTime))
        for (counter in d.counters.values) {
            builder.putCounter(counter.name, counter.count)
        }
        val list: List<Trace> = d.subtraces
        if (!list.isEmpty()) {
            for (subtrace in list) {
                // Each subtrace is wrapped in a new instance and converted recursively, so the
                // proto nests as deeply as the traces do.
                builder.addSubtrace(h_2(subtrace).toProto())
            }
        }
        val attributes = d.attributes
        builder.i()
        // All trace attributes are copied into the proto's attribute map in one call.
        TraceProto.mutableAttributes(builder.e as TraceProto).putAll(attributes)
        val array = SessionUtils.buildAndSort(d.sessions)
        // Sessions are added only when buildAndSort returns an array; a null result leaves the
        // proto without sessions.
        if (array != null) {
            // Arrays.asList gives a fixed-size view over the array.
            val fixedSizeList = Arrays.asList(*array)
            builder.i()
            TraceProto.addAllSessions(builder.e as TraceProto, fixedSizeList)
        }
        return builder.g() as TraceProto
    }

    fun cancelRequests(e: CancellationException) {
        val d = delegate as ObjectVector<*>
        val count = d.size
        // Snapshot the continuations before cancelling any of them
        val continuations = arrayOfNulls<CancellableContinuation<*>>(count)
        var index = 0
        for (position in 0 until count) {
            // The loop only reads continuations and leaves the vector untouched; the cancellations
            // come in a second pass.
            continuations[position] = (d.content[position] as ViewRequest).continuation
        }
        while (index < count) {
            continuations[index]!!.cancel(e)
            index++
        }
        // Cancelling is expected to remove each request from the vector, so with three requests
        // the size must reach 0 after three cancels; any request left behind raises an
        // illegal-state failure.
        if (d.size != 0) {
            Failures.illegalState("uncancelled requests present")
        }
    }

    override fun setFutureResult(completer: ResultCompleter): Any {
        val d = delegate as ListResult
        // The completer may be set only once; a second call fails this check before anything is
        // overwritten.
        Checks.checkState("The result can only set once!", d.completer == null)
        d.completer = completer
        return "ListFuture[$this]"
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsData): WindowInsetsData {
        // Only the left, top and right insets are copied before the view reapplies them.
        val d = delegate as InsetsPaddingView
        d.leftInset = insets.insetLeft()
        d.topInset = insets.insetTop()
        d.rightInset = insets.insetRight()
        d.applyInsets()
        // The insets are returned as received, so listeners after this one still see them.
        return insets
    }

    fun getFromMap(descriptor: TypeDescriptor, key: SchemaKey): Any? {
        // Two-level lookup: a descriptor missing from the outer map gives null, and so does a key
        // missing from the inner map.
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any, Any>?
        return map?.get(key)
    }

    override fun logEvent(s: String?, i: Int, e: Throwable?, bs: ByteArray?, map: Map<*, *>?) {
        (delegate as UploadHandler).onResponse(s, i, e, bs, map)
    }

    fun getCachedInstance(): CachedService {
        return (delegate as LazyProvider).get() as CachedService
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun buildKeysetHandle(): ValueWrapper {
        // Builds the keyset from the builder's current state.
        val keyset = (delegate as KeysetBuilder).a() as KeysetProto
        // A keyset without keys is refused with GeneralSecurityException instead of being wrapped.
        if (keyset.getKeyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return ValueWrapper(keyset, 2)
    }

    fun getVisitorId(): String {
        val d = delegate as w_2
        // An id already stored under "visitor_id" is returned at once, and nothing is generated or
        // posted.
        d.a(null, "visitor_id")?.let {
            return it as String
        }
        val projectNumber: String? = d.a(null, "visitor_id") as String?
        val randomUUID = java.util.UUID.randomUUID().toString()
        // A new random UUID is stored under "visitor_id" before any event is posted, so a later
        // call returns this same id.
        d.c(randomUUID, "visitor_id")
        // Only when the second read gives a value are two VisitorIdEvents posted and each
        // VisitorIdListener among the tracker's listeners told about the new id.
        projectNumber?.let { str ->
            ValueWrapper.post(VisitorIdEvent(randomUUID, null, 2), str)
            ValueWrapper.post(VisitorIdEvent(null, str, 1), null)
            val listeners = Tracker.shared.listeners
            val size = listeners.size
            var index = 0
            while (index < size) {
                val listener = listeners[index] as TrackerListener
                // The index moves forward before the type check, so listeners of other types are
                // skipped without stopping the loop.
                index++
                if (listener is VisitorIdListener) {
                    listener.onVisitorIdChanged(randomUUID, str)
                }
            }
        }
        return randomUUID
    }

    @Synchronized
    fun containsKeyId(keyId: Int): Boolean {
        // A linear scan over the keys in the builder's current keyset, under the same instance
        // lock as createKey.
        for (next in Collections.unmodifiableList(((delegate as KeysetBuilder).e as KeysetProto).getKeyList())) {
            if ((next as KeysetKey).getKeyId() == keyId) return true
        }
        return false
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createKey(template: KeyTemplateProto): KeysetKey {
        // Key material is made from the template before an id is chosen.
        val keyData = KeyRegistry.newKeyData(template)
        var i: Int
        synchronized(this) {
            i = nextRandomId()
            // Redraws until the id matches no key already in the keyset; both the draw and the
            // check run under the instance lock.
            while (containsKeyId(i)) {
                i = nextRandomId()
            }
        }
        var prefixType = template.getOutputPrefixType()
        // A template with an unknown output prefix type gets the TINK prefix type instead.
        if (prefixType == PrefixType.UNKNOWN_PREFIX) {
            prefixType = PrefixType.TINK
        }
        val builder = KeysetKey.newBuilder()
        // The same builder call comes before each of the four setters; the key is built ENABLED
        // with the chosen id, data and prefix type.
        builder.c()
        KeysetKey.setKeyData(builder.e as KeysetKey, keyData)
        builder.c()
        KeysetKey.setKeyId(builder.e as KeysetKey, i)
        val status = KeyStatus.ENABLED
        builder.c()
        KeysetKey.setStatus(builder.e as KeysetKey, status)
        builder.c()
        KeysetKey.setOutputPrefixType(builder.e as KeysetKey, prefixType)
        return builder.a() as KeysetKey
    }

    @Throws(GeneralSecurityException::class)
    fun serializeKeyset(
        formatBytes: com.google.crypto.tink.shaded.protobuf.h_2
    ): KeyDataProto {
        // Parses the format bytes with the handler's factory, validates them, creates a key and
        // serializes it into KeyData with the handler's type URL and key-material type.
        val d = delegate as KeyTypeHandler
        try {
            val factory: KeyFormatFactory = d.keyFactory()
            val format = factory.parseKeyFormat(formatBytes)
            factory.validateKeyFormat(format)
            val key = factory.createKey(format) as com.google.crypto.tink.shaded.protobuf.a_2
            val builder = KeyDataProto.newBuilder()
            val typeUrl = d.typeUrl()
            builder.c()
            KeyDataProto.setTypeUrl(builder.e as KeyDataProto, typeUrl)
            val value: com.google.crypto.tink.shaded.protobuf.g_2
            try {
                val size = key.a()
                // The buffer is sized in advance from the key, so the write has to fill it
                // exactly.
                val bytes = ByteArray(size)
                val output = com.google.crypto.tink.shaded.protobuf.k(bytes, size)
                key.d(output)
                // The two output counters must be equal after the write; any difference throws
                // IllegalStateException, so partly written bytes are never used.
                if (output.c - output.d != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                value = com.google.crypto.tink.shaded.protobuf.g_2(bytes)
            } catch (e: IOException) {
                // An IOException while writing becomes an unchecked RuntimeException, not a
                // GeneralSecurityException.
                throw RuntimeException(key.b("ByteString"), e)
            }
            builder.c()
            KeyDataProto.setValue(builder.e as KeyDataProto, value)
            val materialKind: KeyMaterialKind = d.keyMaterialType()
            builder.c()
            KeyDataProto.setKeyMaterialType(builder.e as KeyDataProto, materialKind)
            return builder.a() as KeyDataProto
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    fun notifyVisibilityChanged(
        view: View?,
        i: Int,
        z: Boolean,
    ) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, i, z)
    }

    fun resumeAll() {
        val d = delegate as ObjectVector<*>
        // Each pending request is resumed with Unit, and only then is the vector cleared; unlike
        // cancelRequests, entries are not expected to remove themselves.
        for (i2 in 0 until d.size) {
            val continuation = (d.content[i2] as ViewRequest).continuation
            continuation.resumeWith(Result.success(Unit))
        }
        d.clear()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        @JvmStatic fun broadcastC() {
            for (h in LoggerRegistry.loggers) {
                broadcastC()
            }
        }

        @JvmStatic fun broadcastD(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastD(*args2)
            }
        }

        @JvmStatic fun broadcastE() {
            for (h in LoggerRegistry.loggers) {
                broadcastE()
            }
        }

        @JvmStatic fun broadcastF(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastF(*args2)
            }
        }

        @JvmStatic fun broadcastG(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastG(*args2)
            }
        }

        /**
         * Only a single-character string is decoded; for example, "GG", "" and null all give
         * UNINITIALIZED, while a one-character string goes to ConsentStates.fromCode. The result
         * is wrapped as the delegate of a new instance.
         */
        @JvmStatic fun fromString(value: String?): h_2 {
            return h_2(
                if ((TextUtils.isEmpty(value) || value!!.length > 1)) ConsentState.UNINITIALIZED else ConsentStates.fromCode(value[0])
            )
        }

        @JvmStatic fun broadcastH() {
            for (h in LoggerRegistry.loggers) {
                broadcastH()
            }
        }

        @JvmStatic fun broadcastI(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastI(*args2)
            }
        }

        @JvmStatic fun broadcastJ(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val arr = Arrays.copyOf(args, args.size)
                broadcastJ(*arr)
            }
        }

        @JvmStatic fun broadcastK() {
            for (h in LoggerRegistry.loggers) {
                broadcastK()
            }
        }

        @JvmStatic fun broadcastL(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastL(*args2)
            }
        }

        @JvmStatic fun broadcastM(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastM(*args2)
            }
        }

        @JvmStatic fun broadcastT(vararg args: Any?) {
            for (h in LoggerRegistry.loggers) {
                val args2 = Arrays.copyOf(args, args.size)
                broadcastT(*args2)
            }
        }

        // Returns a random non-zero id whose sign bit is always clear
        @JvmStatic fun nextRandomId(): Int {
            // A new SecureRandom and four fresh bytes are used on each draw.
            val secureRandom = SecureRandom()
            val bArr = ByteArray(4)
            var i = 0
            // Starts at 0 so the body runs at least once, and draws again whenever the bytes give
            // 0.
            while (i == 0) {
                secureRandom.nextBytes(bArr)
                // The first byte is masked with 0x7f before the shift, so bytes FF 00 00 01 give
                // 0x7F000001, which is 2130706433, and the result is never negative.
                i = (
                        0x7f and bArr[0].toInt() shl 24
                                or (bArr[1].toInt() and 255 shl 16)
                                or (bArr[2].toInt() and 255 shl 8)
                                or (bArr[3].toInt() and 255 shl 0)
                        )
            }
            return i
        }
    }
}
