/*
 * Adapts one wrapped object, held in target, to several interfaces: each constructor fills target
 * from its own source, and most members cast target to the single type they need, so a member only
 * works on an instance built with a matching target. Barcode accessors read a BarcodeResult, and
 * the history callbacks store an item as a fragment result before sending an event.
 * buildFacilityInfo turns a Facility into display texts through a ResourceProvider. The crash
 * members drive a CrashController or ControllerHolder, and onComplete copies a finished Task into
 * a TaskFuture.
 */
package facilitymap

import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.widget.EditText
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.o1_2
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import io.ktor.client.HttpClient
import app.banner.LinkTarget
import barcode.BarcodeSource
import camera.DeviceQuirkRegistry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.core2.EventSender
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import continuation.ResultContinuation
import crashreport.CrashController
import crashreport.TaskAwaiter
import crashreport.UncaughtExceptionCall
import crashsupport.TaskContinuation
import futures.FutureBase
import futures.FutureFailure
import futures.TaskFuture
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`66`.MoreHistoryFragment
import logfactory.LoggerRegistry
import org.slf4j.Logger
import logging.LogWriter
import mapping.Mapper
import app.ui8.FragmentResultsKt
import org.slf4j.helpers.CallerLookup as Util
import org.slf4j.helpers.g_2
import org.slf4j.helpers.j_2
import app.resources.ResourceProvider
import app.search.MapSearchHistory
import app.ui7.BarcodeResult
import app.spot.FacilityReserveInfo
import app.myroute.spothistory.ItemActionListener
import startup.ControllerHolder
import java.util.Optional
import java.util.concurrent.TimeoutException

/**
 * Holds a single target object; each member casts it to the type that member works with.
 */
class MapSearchPresenter : LogWriter, OnCompleteListener<Any?>, BarcodeSource, ItemActionListener, Mapper, ResultContinuation {

    /**
     * Assigned exactly once by whichever constructor runs; its runtime type decides which members
     * can be called, since a member whose cast does not match throws ClassCastException.
     */
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Variant 9 stores the ExtraCroppingQuirk from DeviceQuirkRegistry.quirks, or null; every
     * other value stores an slf4j Logger named after HttpClient, which write() later uses.
     */
    constructor(variant: Int) {
        target = when (variant) {
            9 -> DeviceQuirkRegistry.quirks.c(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            else -> {
                val name = HttpClient::class.java.name
                val logger = LoggerRegistry.getProvider().getLoggerFactory().getLogger(name)
                if (LoggerRegistry.detectLoggerNameMismatch) {
                    var securityManager: j_2? = Util.a
                    var callingClass: Class<*>? = null
                    // Construction of j_2 is attempted at most once: Util.b is set even when the
                    // constructor throws SecurityException, so later calls reuse a null Util.a and
                    // skip the stack lookup.
                    if (securityManager == null && !Util.b) {
                        try {
                            securityManager = j_2()
                        } catch (e: SecurityException) {
                        }
                        Util.a = securityManager
                        Util.b = true
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.classContext
                        val utilName = Util::class.java.name
                        var index = 0
                        // Stops at the first entry named after Util; e.g. a context of [A, Util,
                        // B, C] stops at index 1 and picks C at index 3.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // the caller sits two frames above the helper class
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        callingClass = classContext[index + 2]
                    }
                    // Only warns, never throws, when the calling class is neither HttpClient nor a
                    // supertype of it; the logger is returned either way.
                    if (callingClass != null && !callingClass.isAssignableFrom(HttpClient::class.java)) {
                        g_2.f("Detected logger name mismatch. Given name: \"" + logger.name
                                + "\"; computed name: \"" + callingClass.name + "\".")
                        g_2.f("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                logger
            }
        }
    }

    constructor(resourceProvider: ResourceProvider) {
        target = resourceProvider
    }

    /**
     * Variant 8 stores the CaptureSessionOnClosedNotCalledQuirk or null; any other value stores
     * field a of AeFpsRangeLegacyQuirk, or null when quirks.c returns null.
     */
    constructor(quirks: o1_2, variant: Int) {
        target = when (variant) {
            8 -> quirks.c(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
            else -> {
                val quirk = quirks.c(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                if (quirk == null) null else quirk.a
            }
        }
    }

    constructor(text: EditText) {
        target = EmojiEditTextHelper(text)
    }

    override fun flush() {}

    override fun map(input: Any?): Any? {
        // Optional.ofNullable turns a null result from the wrapped Mapper into Optional.empty(),
        // so callers get a non-null Optional for every input.
        return Optional.ofNullable((target as Mapper).map(input))
    }

    override fun getBoundingBox(): Rect? {
        // Derives the smallest Rect holding every corner point: e.g. points (3,5), (10,2) and
        // (7,9) give left 3, top 2, right 10, bottom 9. An empty array returns Rect(Int.MAX_VALUE,
        // Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE), and null corner points return null.
        val barcode = target as BarcodeResult
        if (barcode.cornerPoints != null) {
            var index = 0
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            while (true) {
                val points = barcode.cornerPoints
                if (index >= points.size) {
                    return Rect(left, top, right, bottom)
                }
                val point = points[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
                index++
            }
        }
        return null
    }

    override fun getRawValue(): String? {
        // getRawValue, getValueType, getFormat and getCornerPoints each return the matching
        // BarcodeResult property unchanged.
        return (target as BarcodeResult).rawValue
    }

    override fun getValueType(): Int {
        return (target as BarcodeResult).valueType
    }

    override fun onSelect(item: MapSearchHistory) {
        // Stores the item under "more_look_result_item" before EventSender sends; onDelete and
        // onRetry keep the same order under "more_look_result_add" and "more_look_result_guide".
        val fragment = target as MoreHistoryFragment
        FragmentResultsKt.setResult(fragment, "more_look_result_item", item)
        EventSender.of(fragment).send()
    }

    /**
     * Logs each message at info level on the Logger that the variant constructor's non-9 branch
     * stores.
     */
    override fun write(message: String) {
        (target as Logger).info(message)
    }

    override fun getFormat(): Int {
        return (target as BarcodeResult).format
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as BarcodeResult).cornerPoints
    }

    override fun onDelete(item: MapSearchHistory) {
        val fragment = target as MoreHistoryFragment
        FragmentResultsKt.setResult(fragment, "more_look_result_add", item)
        EventSender.of(fragment).send()
    }

    override fun onRetry(item: MapSearchHistory) {
        val fragment = target as MoreHistoryFragment
        FragmentResultsKt.setResult(fragment, "more_look_result_guide", item)
        EventSender.of(fragment).send()
    }

    /**
     * Starts from blank texts and a zero count, then fills only the fields that apply to the
     * facility; target must be a ResourceProvider.
     */
    fun buildFacilityInfo(facility: Facility): FacilityReserveInfo {
        val resources = target as ResourceProvider
        // A null msgList becomes an empty list, and isInApp is true only for LinkTarget.IN_APP.
        val info = FacilityReserveInfo(
            msgList = facility.msgList ?: emptyList(),
            availabilityText = "",
            availableCycleText = "",
            availableParkingText = "",
            availableCycleNumber = 0,
            cautionText = "",
            searchTime = "",
            isInApp = facility.reserveDisplayMethod == LinkTarget.IN_APP
        )

        // Accepts an optional minus, digits and an optional decimal part, e.g. "12", "-3" or
        // "4.5"; "1." and blanks fail.
        val regexNum = "-?\\d+(\\.\\d+)?".toRegex()
        val bizCompanyCd = facility.mobBizId ?: ""
        // The facility counts as a cycle share when mobBizId equals one of eleven BizCompany
        // codes; a null id is compared as an empty string.
        val isCycleShare = bizCompanyCd == BizCompany.DOCOMO_BIKE_SHARE.bizCompanyCd ||
            bizCompanyCd == BizCompany.HELLO_CYCLING.bizCompanyCd ||
            bizCompanyCd == BizCompany.DOCOMO_BIKE_SHARE_CARITECO.bizCompanyCd ||
            bizCompanyCd == BizCompany.CYCLO_CITY.bizCompanyCd ||
            bizCompanyCd == BizCompany.MERCHARI.bizCompanyCd ||
            bizCompanyCd == BizCompany.MERCHARI_KUMAMOTO.bizCompanyCd ||
            bizCompanyCd == BizCompany.PIPPA_PIP.bizCompanyCd ||
            bizCompanyCd == BizCompany.PIPPA_PTK.bizCompanyCd ||
            bizCompanyCd == BizCompany.PIPPA_PTS.bizCompanyCd ||
            bizCompanyCd == BizCompany.SHARE_CYCLE.bizCompanyCd ||
            bizCompanyCd == BizCompany.LUUP.bizCompanyCd
        if (isCycleShare) {
            // When both counts are non-numeric (null is tested as ""), the result holds only
            // cautionText, with searchTime and availability left blank. E.g. avlCycle "-" with
            // avlParking null returns early, while avlCycle "2" with avlParking "-" goes on.
            if (
                !regexNum.matches(facility.avlCycle ?: "") &&
                !regexNum.matches(facility.avlParking ?: "")
            ) {
                return info.copy(cautionText = resources.getString(R.string.map_search_bottom_sheet_caution_note))
            }
        }

        val searchTimeInfo = info.copy(
            searchTime = resources.formatString(R.string.map_search_bottom_sheet_search_time, facility.searchTime ?: "")
        )

        // The type code chooses which texts are filled; any other code, including null, keeps only
        // the search time.
        val resultInfo = when (facility.type) {
            "101",
            "107" -> {
                // Null counts are shown as "0", but non-numeric strings go into the text as they
                // are.
                val cycleText = resources.formatString(R.string.map_search_bottom_sheet_rental_avl, facility.avlCycle ?: "0")
                val parkingText = resources.formatString(R.string.map_search_bottom_sheet_rental_return_avl, facility.avlParking ?: "0")
                // Parses through Double so decimal strings work: "3.7" gives 3, while "abc" or
                // null gives 0.
                val cycleNum = facility.avlCycle?.takeIf { regexNum.matches(it) }?.toDouble()?.toInt() ?: 0

                searchTimeInfo.copy(
                    availableCycleText = cycleText,
                    availableParkingText = parkingText,
                    availableCycleNumber = cycleNum
                )
            }
            "100",
            "103",
            "104" -> {
                // Only the exact string "1" shows the available text; null or any other value
                // shows unavailable.
                when (facility.available) {
                    "1" -> searchTimeInfo.copy(availabilityText = resources.getString(R.string.map_search_bottom_sheet_parking_available))
                    else -> searchTimeInfo.copy(availabilityText = resources.getString(R.string.map_search_bottom_sheet_parking_unavailable))
                }
            }
            else -> searchTimeInfo
        }

        return resultInfo
    }

    /**
     * Runs under the controller's monitor, so concurrent uncaught exceptions are handled one at a
     * time; the calling thread stays here until TaskAwaiter.await returns or throws.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider?, thread: Thread, throwable: Throwable?) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            CrashlyticsWorkers.checkBlockingThread()
            val timestamp = System.currentTimeMillis()
            val worker = controller.workers.defaultWorker
            val call = UncaughtExceptionCall(controller, timestamp, throwable, thread, settingsProvider)
            // queue the handling behind the worker's current tail task
            val task = synchronized(worker.lock) {
                // Reading and replacing worker.tail under worker.lock keeps two threads from
                // chaining onto the same tail and losing one link; the new tail is the task
                // awaited below.
                worker.tail = worker.tail.h(worker.executor, TaskContinuation(call, 4))
                worker.tail
            }
            // Failures are logged and swallowed: a TimeoutException gets a fixed message with no
            // throwable, any other Exception is logged with its stack trace, and nothing is
            // rethrown.
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * When task.k() is true the future is cancelled without interrupting; otherwise a success
     * stores its result and a failure stores a FutureFailure wrapping the exception.
     */
    override fun onComplete(task: Task<Any?>) {
        val future = target as TaskFuture
        if (task.k()) {
            future.cancel(false)
            return
        }
        if (task.isSuccessful) {
            val result = task.result
            // a null result is stored as a marker value so the future still counts as set
            val value = result ?: FutureBase.NULL_VALUE
            // The compare-and-set from null lets only the first writer win; if the future already
            // holds a value, nothing is stored and TaskFuture.complete is not called.
            if (FutureBase.valueUpdater.compareAndSetValue(future, null, value)) {
                TaskFuture.complete(future)
                return
            }
        } else {
            // An unsuccessful task with a null exception throws IllegalStateException instead of
            // completing the future.
            val exception = task.exception ?: throw IllegalStateException()
            val failure = FutureFailure(exception)
            if (FutureBase.valueUpdater.compareAndSetValue(future, null, failure)) {
                TaskFuture.complete(future)
            }
        }
    }

    /**
     * Null settings log a warning and return a completed Task of null without sending anything.
     */
    override fun then(settings: Any?): Task<*> {
        val holder = target as ControllerHolder
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = holder.controller as CrashController
        // Settings are applied to the controller before cached reports are sent through the
        // default worker, and unsentReports is completed with null only after that send call.
        CrashController.onSettingsLoaded(controller)
        controller.reportSender.send(null, controller.workers.defaultWorker)
        controller.unsentReports.complete(null)
        return Tasks.forResult(null)
    }
}
