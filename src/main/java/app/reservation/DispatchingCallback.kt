/*
 * Implements twelve callback interfaces in one class, and kind picks the behavior where a method
 * has more than one. onMapClick, onError, onConfigureTab and onEvent do nothing. construct picks a
 * collection type by kind, and onApplyWindowInsets copies the top inset into the view's top
 * padding. onComplete stores a successful string result in CacheHolder as the FCM token. then
 * either maps a string task result or logs an enqueued Crashlytics report and deletes its file.
 */
package app.reservation

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.perf.metrics.h_2
import com.google.firebase.inject.Provider as ComponentProvider
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor
import com.google.gson.internal.LinkedTreeMap as InsertionOrderMap
import com.google.gson.internal.ObjectConstructor as ObjectFactory
import com.google.firebase.crashlytics.internal.Logger as CrashLogger
import errors.ErrorCallback
import event.Event
import event.EventListener
import com.google.android.gms.tasks.OnFailureListener as FailureHandler
import androidx.arch.core.util.Function as Mapper
import com.google.android.gms.maps.GoogleMap.OnMapClickListener as MapClickHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId as EnqueuedReport
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import source.DataSource
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.google.android.gms.tasks.Continuation as TaskContinuation
import app.core2.EventSender
import java.io.File
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class DispatchingCallback(val kind: Int) : MapClickHandler, ErrorCallback, EventListener, OnApplyWindowInsetsListener,
    TaskContinuation<Any?, Any?>, ComponentProvider<Any>, OnCompleteListener<Any?>, FailureHandler, RegistrarProcessor,
    TabConfigurer, Mapper<Any?, Any?>, ObjectFactory<Any> {

    /**
     * The DataSource is not kept, and this constructor always yields kind 20.
     */
    constructor(source: DataSource) : this(20)

    override fun onMapClick(position: LatLng) {}

    override fun apply(input: Any?): Any? {
        // The cast throws if input is not a List. Otherwise the result is always null.
        input as List<*>
        return null
    }

    override fun onError(e: Exception) {}

    /**
     * Returns the registrar's components unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    override fun onConfigureTab(tab: TabItem, position: Int) {}

    /**
     * Kinds 21 to 28 each choose a map, list or set type. Any other kind, including 20, builds an
     * ArrayDeque.
     */
    override fun construct(): Any = when (kind) {
        21 -> InsertionOrderMap<Any, Any>(true)
        22 -> LinkedHashMap<Any?, Any?>()
        23 -> TreeMap<Any?, Any?>()
        24 -> ConcurrentHashMap<Any, Any>()
        25 -> ConcurrentSkipListMap<Any, Any>()
        26 -> ArrayList<Any?>()
        27 -> LinkedHashSet<Any?>()
        28 -> TreeSet<Any?>()
        else -> ArrayDeque<Any>()
    }

    override fun onEvent(event: Event?) {}

    /**
     * Throws for every kind.
     */
    override fun get(): Any = throw IllegalStateException()

    /**
     * Pads the view's top by the top inset.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // EventSender receives the view and insets before the padding changes.
        EventSender.send(view, insets)
        // Only the top of the inset type selected by the mask is used. Left, right and bottom
        // padding keep their values.
        val insetValues = insets.getInsets(519)
        val top = insetValues.top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        return insets
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Only kind 8 logs the failure; every other kind ignores it.
            8 -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // On failure the method returns before touching the cache.
        if (!task.isSuccessful) {
            task.exception
            h_2.G()
            return
        }
        val prefs: AppPrefs = AppPrefs
        // The result must be a String or the cast throws.
        CacheHolder.setFcmToken(task.result as String)
    }

    override fun then(task: Task<Any?>): Any? = when (kind) {
        // Kind 11 yields the result string on success, which may be null, and an empty string on
        // failure.
        11 -> if (task.isSuccessful) task.result as String? else ""

        else -> {
            // Other kinds return true only after a successful enqueue. The report file is then
            // deleted, and a failed delete only logs a warning without changing the result.
            val enqueued: Boolean
            if (task.isSuccessful) {
                val report = task.result as EnqueuedReport
                val logger = CrashLogger.getLogger()
                logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                val reportFile: File = report.reportFile
                enqueued = true
                if (reportFile.delete()) {
                    logger.d("Deleted report file: " + reportFile.path)
                } else {
                    logger.w("Crashlytics could not delete report file: " + reportFile.path, null)
                }
            } else {
                // On failure the task's exception is logged and the result is false.
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.exception
                )
                enqueued = false
            }
            enqueued
        }
    }
}
