// Mobile Ads SDK internals under their renamed names, as app.gateway.ResultWrapper (merged by R8 with the SDK's
// callbacks, its subtitle parser and its key registry) and app.fragment2.MultiActionReceiver (its broadcast receivers)
// call them: a plain stand-in. No ad server: no ad, subtitle
// or mediation result ever arrives, flags answer their defaults, logs go to android.util.Log.
package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.util.Log
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

// Callback interfaces that the SDK's merged classes implement.
interface dz0 { fun zza_3(): wz0 }
interface ur0 { fun zzb(result: Any?); fun i(throwable: Throwable) }
interface xu_2 { fun zza() }
interface ir0 { fun zza_4(): ListenableFuture<*> }
interface qi0 { fun h(error: zzaqj) }
interface wf0 { fun t(error: gd.a_2) }
interface zb1 { fun l(collisionResult: Int, cause: iz_2, id: IntArray): op0 }
interface w7_2 { fun u(message: String, frameLength: Int, frames: String, result: Boolean) }
interface w4_2 {
    fun c(uri: ByteArray, startOffset: Int, length: Int, measureRequest: androidx.camera.core.impl.b0_2)
    fun a(target: Any?, handler: s2_2)
}
interface wz0
interface jf_2 : IInterface
interface iz_2
interface wb1
interface s2_2
interface op0

/** A binder proxy: writes its interface token and hands parcels to the binder. */
open class cb_2(@JvmField val h: IBinder?, @JvmField val i: String, @Suppress("UNUSED_PARAMETER") code: Int) : IInterface {
    override fun asBinder(): IBinder? = h

    fun p1(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(i) }

    /** One-way call. */
    fun x(parcel: Parcel, code: Int) {
        try { h?.transact(code, parcel, null, IBinder.FLAG_ONEWAY) } finally { parcel.recycle() }
    }

    fun n3(parcel: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try { h?.transact(code, parcel, reply, 0); reply.readException() } finally { parcel.recycle(); reply.recycle() }
    }
}

object eb_2 {
    @JvmStatic fun e(parcel: Parcel, value: IInterface?) = parcel.writeStrongBinder(value?.asBinder())
}

/** The SDK's logger. */
object sm_2 {
    @JvmStatic fun m(message: String) { Log.i("Ads", message) }
    @JvmStatic fun s(message: String?) { Log.w("Ads", message.toString()) }
    @JvmStatic fun q(message: String, error: Throwable?) { Log.e("Ads", message, error) }
    @JvmStatic fun t(message: String, error: Throwable?) { Log.w("Ads", message, error) }
    @JvmStatic fun u(message: String, error: Throwable?) { Log.w("Ads", message, error) }
}

/** The SDK's executors: e runs in the background, f in the calling thread. */
object cs {
    @JvmField val e: Executor = Executor { Thread(it).start() }
    @JvmField val f: Executor = Executor { it.run() }
}

/** A settable future; a = addListener. */
open class eo_2 : AbstractFuture<Any?>() {
    fun i(throwable: Throwable) { setException(throwable) }
    fun zzb(result: Any?) { set(result) }
    fun a(listener: Runnable, executor: Executor) = addListener(listener, executor)
    fun follow(future: ListenableFuture<*>) = setFuture(future)
}

object en0 {
    @JvmStatic fun m(text: String): String = text.lowercase(Locale.US)

    /** The future, failing with a timeout after the given time. */
    @JvmStatic fun v0(future: ListenableFuture<*>, time: Long, unit: TimeUnit, scheduler: ScheduledExecutorService): eo_2 =
        eo_2().also { it.follow(Futures.withTimeout(future, time, unit, scheduler)) }
}

/** The SDK's flags; with no server each stands at its default value. */
object bf_2 {
    @JvmField val Y9: Any = 0L; @JvmField val Z9: Any = 0L
    /** The custom-tab opt-out (T3) and intent-handler (S3) flags, off by default. */
    @JvmField val T3: Any = false; @JvmField val S3: Any = false
    /** The query-info executor (J9) and the signal web view's ready mark (B8) flags, off; C8 its retry limit. */
    @JvmField val J9: Any = false; @JvmField val B8: Any = false; @JvmField val C8: Any = 0
    /** Loads the flags for a context: they keep their defaults here. */
    @JvmStatic fun a(context: android.content.Context) {}
}

/** A loader task: started once (e), with its request (Q), its result future (d) and scheduler (L). */
open class j90_2 {
    @JvmField var e = false
    @JvmField var Q: Any? = null
    @JvmField val d: ListenableFuture<*> = eo_2()
    @JvmField val L: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    open fun a() {}
}

class t70_2(@JvmField val task: Any?, @JvmField val kind: Int) : Runnable { override fun run() {} }
class q9_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable { override fun run() {} }
class wc0(@JvmField val ref: Any?, @JvmField val kind: Int)
class xt_2(vararg parts: Any?) : wz0
class au_2 {
    @JvmField var u0: Any? = null
    @JvmField var v0: Any? = null
    @JvmField var d: Any? = null

    companion object { @JvmField val B0 = Any() }
}
class no_2
class vy
class py_2
class vc0(@JvmField val c: cb_2)
class am_2(@JvmField val d: Any)
class h40_2(@JvmField val b: Sink) { fun interface Sink { fun b(params: Map<String, String?>) } }
class gj0 { fun d(throwable: Throwable) {} ; fun c(done: Boolean) {} }
class jj0 { fun a(update: gj0) {} }
class pc_2 { fun c(error: Throwable) {} }
class rl_2 {
    fun G0(error: Any?) {}
    fun f0(code: Int, message: String?) {}
    fun zzg(code: Int) {}
}
class z71 { @JvmField var w: Any? = null }
class k31
class u71 {
    fun g(executor: k31, listener: Any?) {}
    fun f(owner: t71, listener: la1) {}
}
class yb1(collisionResult: Int, cause: iz_2, index: Int, owner: wb1, id: Int, name: String)
object yo0 { @JvmStatic fun w(size: Int, elements: Array<Any?>): op0 = object : op0 {} }
object ro0 { @JvmStatic fun h(size: Int, needed: Int): Int = maxOf(needed, size + (size shr 1) + 1) }
open class zzaqj(message: String? = null) : Exception(message)

/** A key registry's entries: a key class and a primitive class. */
class bw0(@JvmField val a: Class<*>?, @JvmField val b: Class<*>?)
data class dw0(@JvmField val a: Class<*>?, @JvmField val b: Class<*>?)
class ew0 { @JvmField val a: Map<Any?, Any?> = HashMap(); @JvmField val b: Map<Any?, Any?> = HashMap() }

// The bundled media player's subtitle parsing: no subtitle track reaches it here.
class zzcc(message: String?) : java.io.IOException(message) {
    companion object { @JvmStatic fun a(cause: Throwable?, message: String?) = zzcc(message) }
}

/** A byte buffer read from position b up to limit c. */
class nk0 {
    @JvmField var a = ByteArray(0)
    @JvmField var b = 0
    @JvmField var c = 0
    fun g(limit: Int, data: ByteArray) { a = data; c = limit; b = 0 }
    fun f(size: Int) { if (a.size < size) a = ByteArray(size); c = size; b = 0 }
    fun j(count: Int) { b += count }
    fun u(): Int = a[b++].toInt() and 0xFF
    fun y(): Int = (u() shl 8) or u()
    fun i(position: Int) { b = position }
    fun n(): Int = c - b
    fun a(length: Int, charset: Charset): String = String(a, b, length, charset).also { b += length }
    fun G(charset: Charset): String? {
        if (b >= c) return null
        var end = b
        while (end < c && a[end] != '\n'.code.toByte()) end++
        val line = String(a, b, end - b, charset).removeSuffix("\r")
        b = if (end < c) end + 1 else end
        return line
    }
}

object gn0 { @JvmField val c: Charset = Charsets.UTF_8 }
object mc0 { @JvmStatic fun a(value: String, alpha: Boolean): Int = android.graphics.Color.parseColor(value) }

class u5_2 {
    @JvmField val a = nk0()
    @JvmField val b = StringBuilder()

    companion object {
        @JvmField val c: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")
        @JvmField val d: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")
        @JvmStatic fun a(buffer: nk0, builder: StringBuilder): String? = null
        @JvmStatic fun b(buffer: nk0) {}
        @JvmStatic fun c(buffer: nk0, builder: StringBuilder): String = ""
    }
}

/** A style rule: selectors a-d, then the properties each flag or -1 leaves unset. */
class v5 {
    @JvmField var a = ""
    @JvmField var b = ""
    @JvmField var c: Set<String> = emptySet()
    @JvmField var d = ""
    @JvmField var e: String? = null
    @JvmField var f = 0
    @JvmField var g = false
    @JvmField var h = 0
    @JvmField var i = false
    @JvmField var j = -1
    @JvmField var k = -1
    @JvmField var l = -1
    @JvmField var m = -1
    @JvmField var n = 0f
    @JvmField var o = -1
    @JvmField var p = false
}

class x5_2
class ao_2(@JvmField val cues: List<x5_2>)

object c6_2 {
    @JvmField val a: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$")
    @JvmStatic fun c(id: String?, matcher: Matcher, buffer: nk0, styles: List<v5>): x5_2? = null
}

object f0_2 { @JvmStatic fun l(subtitle: Any?, output: androidx.camera.core.impl.b0_2) {} }

// More of the SDK's callbacks and its media player's stream seeking, as app.gateway.ResourceHolder (another class
// R8 merged) calls them; no stream ever reaches them here.
interface d0_2 { fun g(input: m0_2, targetTimestamp: Long): c0_2; fun zzb() }
interface tf0 { fun zza(target: Any?) }
interface tr_2 { fun zza() }

/** An input read by position (zzf) up to its length (zzd). */
open class m0_2 { open fun zzf(): Long = 0L; open fun zzd(): Long = 0L }
open class h0_2 : m0_2() { open fun n(target: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean = false }

/** A seek result: kind (-1 before, 0 at a position, -2 after), time and position; d = no timestamp found. */
class c0_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long) {
    companion object { @JvmField val d = c0_2(-3, -9223372036854775807L, -1L) }
}

object s1_2 {
    /** The big-endian int at position. */
    @JvmStatic fun I(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or (data[position + 3].toInt() and 0xFF)
}

/** A pack's clock reference; none is readable here, so it is unset. */
object w6_2 { @JvmStatic fun a(buffer: nk0): Long = -9223372036854775807L }
class ym0 { fun b(time: Long): Long = time }
/** f: an empty byte array; a: the platform's SDK level. */
object sn0 { @JvmField val f = ByteArray(0); @JvmField val a = android.os.Build.VERSION.SDK_INT }

/** The receivers' targets: two SDK listeners (no ad arrives, so they hold nothing to refresh), the battery monitor's
 * handler (w), the SDK's receiver registry (v: receiver to its filter). */
class ia_2 { fun c() {} }
class lb_2 { fun c(@Suppress("UNUSED_PARAMETER") reason: Int) {} }
class bf0 { @JvmField var w: Any? = null }
class dl0 { @JvmField val v = java.util.WeakHashMap<android.content.BroadcastReceiver, android.content.IntentFilter>() }

/** The SDK's network type observer: keeps the last network type that its receiver reports (f). */
class kj0 {
    @JvmField var networkType = 0
    companion object { @JvmStatic fun f(observer: kj0, networkType: Int) { observer.networkType = networkType } }
}

/** The observer's telephony callback, registered for a moment on 4G networks. */
class oi0(@JvmField val observer: kj0) : android.telephony.TelephonyCallback()
class ax0(@JvmField val data: ByteArray)
class yt_2(@JvmField val input: ax0, @JvmField val length: Int, @JvmField val source: wz0?) : wz0
class vh0 { @JvmField var v: Any? = null }
class lo_2
class ob0 { @JvmField var b: Any? = null }
open class kf_2(binder: IBinder?) : cb_2(binder, "", 0)
class t71
class la1
class o51
class p51(@JvmField val first: List<o51>, @JvmField val second: List<o51>)
class hf_2

/** A settable future (c = fail it) and the runnable that hands its result on (vr0). */
class ds_2 : eo_2() { fun c(error: Throwable) = i(error) }
class vr0(@JvmField val kind: Int, @JvmField val future: Any?, @JvmField val listener: Any?) : Runnable { override fun run() {} }
interface fs_2
interface es_2

/** The SDK's background executor (b). */
object rr_2 { @JvmField val b: java.util.concurrent.Executor = cs.e }

/** A module version choice: a = the local version, b = the remote one, c = which is used (-1 local, 1 remote, 0 none). */
class f_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}
