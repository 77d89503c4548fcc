/*
 * Serves many single-method callback interfaces from one class: each instance pairs a target
 * object with an integer kind, and every override casts target to the type its branch expects.
 * Methods that contain a when on kind choose their branch by it, and any unmatched kind falls to
 * the else branch; the other methods ignore kind. A target of the wrong type for the called method
 * and kind fails with ClassCastException at the cast. The branches range from fragment wiring to
 * reflective instantiation, an HTTP upload that maps its outcomes to status codes, and a latch
 * countdown.
 */
package app.support

import android.content.Context
import android.util.Log
import android.view.View
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.w0_2
import androidx.fragment.app.k
import app.dispatch3.ResultCallback
import app.dispatch5.DispatchTask
import app.map.support.RouteDetailCoroutine
import app.memo.creation.PeltaRiaLambda
import app.reservation.ShareMapCallback
import app.reservation.ShareMapCollector
import app.route.search.NearestSearchViewModel
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.encoders.EncodingException
import app.compat.view.h1_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jp.co.toyota.myroute.R
import k5.h_2
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import app.map.support.NearbyTrafficPermissionCallback
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import o70.j0
import o70.n0_2
import o70.v1_2
import tc.m_2
import tc.u_2
import app.lifecycle.ext.b1_2
import app.lifecycle.ext.y_2
import app.ui7.ab_2
import app.ui7.cb_2
import app.ui8.ef

// Several callbacks share this class; [kind] selects the branch each one runs on [target].
class CompositeCallback(@JvmField val target: Any?, @JvmField val kind: Int) : g0.a_2, r.a_2, g6.o_2, k5.i_2,
    th.d_2, rc.e_2, bf.g_2, androidx.camera.core.impl.v0_2, ti.a_2, g.c_2, lf.f_2, lf.c_2, zj.o_2 {


    /**
     * Ignores kind. The result of target's invoke is cast to ListenableFuture, so any other result
     * type throws ClassCastException here.
     */
    override fun apply(o: Any?): ListenableFuture<*> {
        val function = target as k
        return function.invoke(o) as ListenableFuture<*>
    }

    override fun apply_2(o: Any?): Any? {
         // Kind 1 expects an IndexedCollector back from target's invoke. Every other kind requires
         // target to be an sj.l and o to be an sj.o0_2, logs the event type's name at debug level,
         // and returns the string from sj.p0_2.b.j as UTF-8 bytes.
         when (kind) {
             1 -> {
                 val function = target as k
                 return function.invoke(o) as IndexedCollector
             }

             else -> {
                 val logger = target as sj.l
                 val event = o as sj.o0_2
                 val json = sj.p0_2.b.j(event)
                 Log.d("FirebaseSessions", "Session Event Type: ${event.a.name}")
                 return json.toByteArray(Charsets.UTF_8)
             }
         }

    }

    override fun a(o: Any?) {
         when (kind) {
             // o must be a non-null Boolean in both branches, because a null o fails the cast.
             16 -> {
                 // The nearby traffic list's permission answer, moved to its own callback.
                 NearbyTrafficPermissionCallback(target as MainMapNearbyTrafficFragment).onActivityResult(o as Boolean)
                 return

             }

             else -> {
                 val fragment = target as PeltaRiaFragment
                 // A false result is dropped without any call, so onPermissionResult only ever
                 // receives true.
                 if (o as Boolean) {
                     fragment.onPermissionResult(o)
                 }
                 return
             }
         }

    }

    override fun b() {
         when (kind) {
             8 -> {
                 // mapFragment!! throws when the map fragment is not yet set, and
                 // viewLifecycleOwner throws when the fragment has no view. This branch must
                 // therefore run after both exist. It starts two ShareMapCollector variants, 1 and
                 // 3.
                 val fragment = target as ShareReserveMapFragment
                 val mapFragment = fragment.mapFragment!!
                 mapFragment.onCameraMove = ShareMapCallback(fragment, 0)
                 val viewLifecycleOwner = fragment.viewLifecycleOwner
                 j0.q(b1_2.i(viewLifecycleOwner), null, null, ShareMapCollector(fragment, null , 1), 3)
                 val viewLifecycleOwner2 = fragment.viewLifecycleOwner
                 j0.q(b1_2.i(viewLifecycleOwner2), null, null, ShareMapCollector(fragment, null , 3), 3)
                 return

             }

             else -> {
                 val fragment = target as RouteDetailFragment
                 // Each read of the current view lifecycle owner is null-checked on its own. When
                 // there is no owner, the RouteDetailCoroutine variants 3 and 5 are both skipped
                 // without error.
                 val value = fragment.viewLifecycleOwnerLiveData.d() as y_2?
                 if (value != null) {
                     j0.q(b1_2.i(value), null, null, RouteDetailCoroutine(fragment, null , 3), 3)
                 }
                 val value2 = fragment.viewLifecycleOwnerLiveData.d() as y_2?
                 if (value2 != null) {
                     j0.q(b1_2.i(value2), null, null, RouteDetailCoroutine(fragment, null , 5), 3)
                 }
                 return
             }
         }

    }

    override fun c(w0: w0_2?) {
        val zslControl = target as v.a1_2
        try {
            // A null argument throws at w0!!. Only an IllegalStateException from p() is caught and
            // logged, and a null image is skipped.
            val image = w0!!.p()
            if (image != null) {
                zslControl.b.D(image)
            }
        } catch (ex: IllegalStateException) {
            ab_2.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${ex.message}")
        }

    }

    override fun d(o: Any?) {
        val callback = target as PeltaRiaLambda
        callback.invoke(o)
    }

    override fun e(): Any? {
         when (kind) {
             // Kind 22 calls the target's no-argument constructor. Each reflective failure is
             // rethrown as a RuntimeException that names the constructor through ck.c_2.b.
             22 -> {
                 val constructor = target as Constructor<*>
                 try {
                     return constructor.newInstance()
                 } catch (ex: InstantiationException) {
                     throw RuntimeException("Failed to invoke constructor '" + ck.c_2.b(constructor) + "' with no args", ex)
                 } catch (ex: InvocationTargetException) {
                     // The cause is the exception thrown inside the constructor, not the
                     // InvocationTargetException wrapper.
                     throw RuntimeException("Failed to invoke constructor '" + ck.c_2.b(constructor) + "' with no args", ex.cause)
                 } catch (ex: IllegalAccessException) {
                     val reflectionState = ck.c_2.a
                     throw RuntimeException(
                         "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                         ex
                     )
                 }
             }

             else -> {
                 // Every other kind passes a Class to zj.x_2.a.a. Any Exception it throws is
                 // rewrapped with the type in the message.
                 val type = target as Class<*>
                 try {
                     return zj.x_2.a.a(type)
                 } catch (ex: Exception) {
                     throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex)
                 }
             }
         }

    }

    override fun f(b: ti.b_2?) {
         when (kind) {
             // Debug logging is gated on Log.isLoggable at level 3, which is Log.DEBUG. b!! throws
             // on a null argument.
             14 -> {
                 val nativeProxy = target as wh.a_2
                 if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                     Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                 }
                 nativeProxy.b.set(b!!.get() as wh.a_2)
                 return
             }

             else -> {
                 val subscriber = target as wh.b_2
                 // The subscriber is added to handler.v before ai.a_2 is attached to the task, so
                 // it is already in the set whenever that continuation runs on handler.i.
                 val handler = ((b!!.get() as qj.a_2) as nj.g_2).a("firebase").k
                 (handler.v as MutableSet<Any?>).add(subscriber)
                 val task = (handler.d as oj.b_2).b()
                 task.e(handler.i as Executor, ai.a_2(handler, task, subscriber, 7))
                 if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                     Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                 }
                 return
             }
         }

    }

    override fun g(c: h_2?): Any {
         // Each branch hands c to its target and returns a fixed label. Only kind 3 requires a
         // non-null c, and only the else label includes the listener's toString.
         when (kind) {
             3 -> {
                 val deferred: v1_2 = target as n0_2
                 deferred.v0(ResultCallback(15, c!!, deferred))
                 return "Deferred.asListenableFuture"
             }

             4 -> {
                 (target as r0.s_2).k.set(c)
                 return "textureViewImpl_waitForNextFrame"
             }

             10 -> {
                 val control = target as v.g_2
                 control.c.execute(DispatchTask(17, control, c))
                 return "updateSessionConfigAsync"
             }

             else -> {
                 val listener = target as v.e_2
                 listener.c = c
                 return "RequestCompleteListener[$listener]"
             }
         }

    }

    /**
     * Sends the request body as a gzip-compressed JSON POST. The connect timeout is 30000 ms and
     * the read timeout comes from backend.g. The API key header is sent only when request.v is
     * non-null. Redirects are not followed, so the caller receives them.
     */
    override fun h(request: pe.e_2): b0_2 {
        val backend = target as sc.b_2
        val url = request.e as URL
        val requestTag = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.v as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only failures while writing the gzipped JSON body are mapped to a 500 or 400 response.
        try {
            // The inner use closes the GZIPOutputStream first, which writes the gzip trailer
            // before the connection's output stream is closed.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.a
                    val requestBody = request.i as m_2
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.e as oi.d_2
                    val jsonWriter = oi.e_2(writer, config.a, config.b, config.c, config.d)
                    jsonWriter.h(requestBody)
                    jsonWriter.j()
                    jsonWriter.b.flush()
                }
            }
        } catch (ex: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so their
            // 500 clauses must stay above the IOException clause, or they would be reported as
            // 400.
            ef.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return b0_2(500, null, 0L)
        } catch (ex: UnknownHostException) {
            ef.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return b0_2(500, null, 0L)
        } catch (ex: EncodingException) {
            ef.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return b0_2(400, null, 0L)
        } catch (ex: IOException) {
            ef.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return b0_2(400, null, 0L)
        }

        val responseCode = connection.getResponseCode()
        val statusTag = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        ef.d(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        ef.d(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Worked outcomes: a 200 response parses the body and returns its delay as
        // nextRequestMillis; a 404 returns (404, null, 0); a 301, 302 or 307 returns the Location
        // header as a URL. Other codes, such as 303 or 308, take the non-200 path with no URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return b0_2(responseCode, null, 0L)
            }
            return connection.getInputStream().use { inputStream ->
                val stream: InputStream
                // The stream is unzipped only when the response's Content-Encoding is exactly
                // "gzip"; otherwise the raw stream is read.
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    stream = GZIPInputStream(inputStream)
                } else {
                    stream = inputStream
                }
                stream.use {
                    val nextRequestMillis = u_2.a(BufferedReader(InputStreamReader(stream))).a
                    b0_2(responseCode, null, nextRequestMillis)
                }
            }
        }

        return b0_2(responseCode, URL(connection.getHeaderField("Location")), 0L)

    }

    override fun l(container: v.o0_2?): Any? {
         // Kind 5 builds ri.c_2 from container lookups and requires a non-null container. Any
         // other kind returns target itself and never reads the container.
         when (kind) {
             5 -> {
                 val qualified = target as th.o_2
                 return ri.c_2(container!!.a(Context::class.java) as Context, (container.a(mh.h_2::class.java) as mh.h_2).f(),
                     container.g(th.o_2.b(ri.d_2::class.java)), container.c(mj.b_2::class.java), container.e(qualified) as Executor)
             }

             else -> return target
         }

    }

    override fun n(view: View, insets: h1_2): h1_2 {
        // Left, right and bottom padding are kept as they were. The insets are returned unchanged
        // after the view is updated.
        val fragment = target as UsingTicketFragment
        cb_2.b(arrayOf<Any?>(fragment, view, insets))
        // Pad the view's top by the top edge of the requested insets.
        val topInset = insets.a.g(519).b
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
        view.setBackgroundColor(fragment.requireContext().getColor(R.color.light_primary_100))
        return insets
    }

    override fun then(task: Task<*>?): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
