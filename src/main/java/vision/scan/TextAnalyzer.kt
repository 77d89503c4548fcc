/*
 * Serves four roles chosen by constructor, each giving the shared fields delegate, count, state
 * and config its own meaning, so each method needs an instance from its matching constructor. The
 * camera role throttles frames, crops them and submits them to a TextDetectorClient whose
 * listeners report results and close the frame. The frame-log role builds a log event in
 * createResult. The measurement role caches a complex event's main event in memory and in
 * main_event_params across mergeComplexEvent calls. The HTTP role records request metrics before
 * forwarding to a wrapped DataListener.
 */
package vision.scan

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import animation.CompanyListContinuation
import animation.ValueConverter
import app.camera.FrameImage
import app.camera.ImageProxyListener
import app.camera.ResizedImageProxy
import app.concurrent.AppController
import app.concurrent.EventParams
import app.concurrent.HoldAdapter
import app.concurrent.MeasurementLogger
import app.concurrent.SessionHolder
import app.config.RealTimeConfig
import app.content.ImageUtils
import app.mycollection.DispatchLambda
import app.options.LanguageOptionsBuilder
import app.ticket.data2.Company3
import app.ui8.BindingHolder
import app.ui8.ClientOptions
import app.ui8.DetectorComponents
import app.ui8.DetectorSettings
import app.ui8.ImageFormat
import app.ui8.LanguageOptions
import app.ui8.ModelType
import app.ui8.PixelFormat
import app.ui8.ResultCode
import app.ui8.ResultListener
import app.ui8.ScriptLanguage
import app.ui8.TicketComposables
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.firebase.perf.metrics.h_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.util.r_2
import components.ComponentContext
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executor
import listeners.CommuterPassStatus
import net.internal.CallImpl
import net.obderia.DataListener
import net.obderia.Duplicable
import okhttp3.Response
import net.obderia.RequestUrl
import perf.MetricTransport
import perf.MetricUtils
import tasks.ListenerExecutors
import norlalia.OnDeviceTextDetector
import norlalia.TextDetectorClient
import norlalia.TextDetectorHolder
import textoptions.TextOptions
import com.google.android.gms.common.internal.Preconditions

// Depending on the constructor used, this object scans camera frames for text, builds the
// recognition log event, merges complex measurement events or wraps an HTTP callback.
class TextAnalyzer : ImageProxyListener, ResultListener, DataListener {

    /**
     * Holds the detector, the text callback, the cached main event or the wrapped HTTP listener,
     * depending on the constructor.
     */
    var delegate: Any? = null
    /**
     * Holds the start time for the log event, the time of the last analyzed frame, the remaining
     * extra-event count, or the value d for the metric calls.
     */
    var count: Long = 0L
    /**
     * Holds the result code, the error callback, the cached main event's id, or the object built
     * from the metric transport.
     */
    var state: Any? = null
    /**
     * Holds the frame image, the SessionHolder, the detector client, or the value v handed to the
     * HTTP metric calls.
     */
    val config: Any?

    constructor(detector: OnDeviceTextDetector, startTime: Long, resultCode: ResultCode, image: FrameImage) {
        delegate = detector
        count = startTime
        state = resultCode
        config = image
    }

    /**
     * Only config is set here. Because delegate and state start null, the first extra event seen
     * by mergeComplexEvent always goes to the database lookup.
     */
    constructor(config: SessionHolder) {
        this.config = config
    }

    /**
     * count is left at 0, so the first frame always passes the one-second check. The detector
     * comes from the holder's cache for the default options, and the executor comes from its
     * selector's provider.
     */
    constructor(onTextDetected: CompanyListContinuation, onError: ValueConverter) {
        delegate = onTextDetected
        state = onError
        val options = TextOptions.DEFAULT
        val result = ComponentContext.getInstance().get(TextDetectorHolder::class.java) as TextDetectorHolder
        val detector = result.detectorCache.getOrCreate(options) as OnDeviceTextDetector
        val factory = result.executorSelector
        val executor = factory.provider.get() as Executor
        val clientOptions = ClientOptions.forKey(options.loggerKey())
        config = TextDetectorClient(detector, executor, clientOptions, options)
    }

    /**
     * The object built from transport goes into state and collects URL, method and timing in the
     * failure and response callbacks.
     */
    constructor(e: DataListener, transport: MetricTransport, v: r_2, d: Long) {
        delegate = e
        state = com.google.firebase.perf.metrics.f_2(transport)
        count = d
        config = v
    }

    /**
     * Merges an extra-parameter event with its main event, using the fields as a cache of the
     * current main event, its id and its remaining child count. It returns null when the name or
     * main event cannot be resolved.
     */
    fun mergeComplexEvent(event: n9_2, appId: String): n9_2? {
        var eventName: String? = event.y()
        var params = event.v() as List<q9_2>
        val sessionInfo = config as SessionHolder
        val settings = sessionInfo.service
        val eventInfo = sessionInfo.service
        val appMeasurementSdk = sessionInfo.app as AppController
        settings.checkUtils()
        val eventIdParam = EventParams.findParam(event, "_eid")
        // When _eid is missing, nothing is merged and the event is rebuilt with its own name and
        // parameters.
        val eventId = (if (eventIdParam == null) null else EventParams.paramValue(eventIdParam)) as Long?
        if (eventId != null) {
            // _ep marks an extra-parameter event, whose real name comes from its _en parameter.
            if (eventName == "_ep") {
                settings.checkUtils()
                val nameParam = EventParams.findParam(event, "_en")
                eventName = (if (nameParam == null) null else EventParams.paramValue(nameParam)) as String?
                if (TextUtils.isEmpty(eventName)) {
                    val logger = appMeasurementSdk.logger
                    AppController.checkComponent(logger)
                    logger.warn.logWithArg(eventId, "Extra parameter without an event name. eventId")
                    return null
                }
                // The cached main event is reused only when its id equals this eventId. Otherwise
                // the row for appId and eventId is loaded and replaces the cache.
                if (delegate as n9_2? == null || state as Long? == null || eventId != state as Long) {
                    val settings3 = settings.store
                    HoldAdapter.ensureInitialized(settings3)
                    val controller = settings3.app as AppController
                    settings3.checkOnWorkerThread()
                    settings3.checkInitialized()
                    var cursor: Cursor? = null
                    var mainEventInfo: Pair<n9_2, Long>? = null
                    try {
                        // Only the first row is read: the serialized main event and how many extra
                        // events are still expected.
                        cursor = settings3.database.rawQuery("select main_event, children_to_process from main_event_params where app_id=? and event_id=?", arrayOf(appId, eventId.toString()))
                        if (!cursor.moveToFirst()) {
                            val logger = controller.logger
                            AppController.checkComponent(logger)
                            logger.verbose.logMessage("Main event not found")
                        } else {
                            val blob = cursor.getBlob(0)
                            val childrenToProcess = cursor.getLong(1)
                            try {
                                // A blob that fails to parse leaves mainEventInfo null, which ends
                                // in the warning and null result below.
                                val mainEvent = (EventParams.mergeFrom(n9_2.J(), blob) as m9_2).e() as n9_2
                                mainEventInfo = Pair.create(mainEvent, childrenToProcess)
                            } catch (mergeError: IOException) {
                                val logger = controller.logger
                                AppController.checkComponent(logger)
                                logger.error.logWithThreeArgs("Failed to merge main event. appId, eventId", MeasurementLogger.formatAppId(appId), eventId, mergeError)
                            }
                        }
                    } catch (queryError: SQLiteException) {
                        val logger = controller.logger
                        AppController.checkComponent(logger)
                        logger.error.logWithArg(queryError, "Error selecting main event")
                    } finally {
                        // The cursor is closed on every path, including a failed query.
                        cursor?.close()
                    }
                    val first = mainEventInfo?.first
                    if (mainEventInfo == null || first == null) {
                        val logger2 = appMeasurementSdk.logger
                        AppController.checkComponent(logger2)
                        logger2.warn.logWithTwoArgs(eventName, "Extra parameter without existing main event. eventName, eventId", eventId)
                        return null
                    }
                    // The cache now holds the loaded event and its stored count, and state is
                    // re-read from the event's own _eid parameter.
                    delegate = first
                    count = mainEventInfo.second
                    eventInfo.checkUtils()
                    state = EventParams.getParamValue(delegate as n9_2, "_eid") as Long?
                }
                // Each extra event uses up one child. For example, a stored count of 2 drops to 1
                // and is saved; the next extra event drops it to 0 and clears the rows.
                count += -1L
                if (count <= 0L) {
                    val settings3 = eventInfo.store
                    HoldAdapter.ensureInitialized(settings3)
                    val controller = settings3.app as AppController
                    settings3.checkOnWorkerThread()
                    val logger4 = controller.logger
                    AppController.checkComponent(logger4)
                    logger4.verbose.logWithArg(appId, "Clearing complex main event info. appId")
                    try {
                        // Deletes every main_event_params row for appId, not only the row for this
                        // eventId.
                        settings3.database.execSQL("delete from main_event_params where app_id=?", arrayOf(appId))
                    } catch (clearError: SQLiteException) {
                        val logger3 = controller.logger
                        AppController.checkComponent(logger3)
                        logger3.error.logWithArg(clearError, "Error clearing complex main event")
                    }
                } else {
                    val settings4 = eventInfo.store
                    HoldAdapter.ensureInitialized(settings4)
                    // Saving the lowered count lets a later reload resume from the right number.
                    settings4.saveMainEventParams(appId, eventId, count, delegate as n9_2)
                }
                // Keeps only the main event parameters that the extra event does not carry itself.
                val list = ArrayList<q9_2>()
                // Main-event parameters come first, followed by the extra event's own. For
                // example, main a,b with extra b,c gives a,b,c, where b is the extra event's
                // value.
                for (param in (delegate as n9_2).v() as List<q9_2>) {
                    eventInfo.checkUtils()
                    if (EventParams.findParam(event, param.u()) == null) {
                        list.add(param)
                    }
                }
                // When the main event adds nothing new, only a warning is logged and the extra
                // event keeps its own parameters.
                if (!list.isEmpty()) {
                    list.addAll(params)
                    params = list
                } else {
                    val logger5 = appMeasurementSdk.logger
                    AppController.checkComponent(logger5)
                    logger5.warn.logWithArg(eventName, "No unique parameters in main event. eventName")
                }
            } else {
                // An event with an id but not named _ep starts a group. It is cached whatever its
                // _epc value.
                state = eventId
                delegate = event
                settings.checkUtils()
                val extraParamCount = EventParams.findParam(event, "_epc")
                // A missing or null _epc parameter counts as 0.
                count = if (extraParamCount == null) 0L else EventParams.paramValue(extraParamCount) as Long? ?: 0L
                // A count of zero or less is only logged, so no row is stored for later reloads.
                if (count <= 0L) {
                    val logger = appMeasurementSdk.logger
                    AppController.checkComponent(logger)
                    logger.warn.logWithArg(eventName, "Complex event with zero extra param count. eventName")
                } else {
                    val settings2 = settings.store
                    HoldAdapter.ensureInitialized(settings2)
                    settings2.saveMainEventParams(appId, eventId, count, event)
                }
            }
        }
        // The result copies the incoming event, with the resolved eventName and the possibly
        // merged params written into the builder.
        val builder = event.k() as m9_2
        builder.p(eventName)
        builder.b()
        (builder.e as n9_2).N()
        builder.b()
        (builder.e as n9_2).M(params)
        return builder.e() as n9_2
    }

    /**
     * Builds the recognition log event from the fields set by the first constructor: detector,
     * start time, result code and frame image.
     */
    override fun createResult(): androidx.appcompat.widget.a0_2 {
        val detector = delegate as OnDeviceTextDetector
        val startTime = count
        val resultCode = state as ResultCode
        val image = config as FrameImage
        val detectorOptions = BindingHolder()
        val realTimeOptions = RealTimeConfig(23, false)
        // Clearing the sign bit keeps the value non-negative; -1 becomes Long.MAX_VALUE.
        realTimeOptions.durationMs = startTime and 0x7fffffffffffffffL
        realTimeOptions.resultCode = resultCode
        realTimeOptions.sharedState = OnDeviceTextDetector.sharedState
        realTimeOptions.enabled = true
        // active copies enabled, so both are true.
        realTimeOptions.active = realTimeOptions.enabled
        detectorOptions.inferenceInfo = DetectorSettings(realTimeOptions)
        val format = image.format
        val allocationByteCount: Int
        // Format -1 is the bitmap case, mapped to BITMAP below, and its size is the bitmap's
        // allocation.
        if (format == -1) {
            val bitmap = image.bitmap
            Preconditions.checkNotNull(bitmap)
            allocationByteCount = bitmap.allocationByteCount
        } else {
            if (format == 17 || format == 842094169) {
                Preconditions.checkNotNull(null)
                throw NullPointerException()
            }
            if (format != 35) {
                // Formats other than -1 and 35 report a size of zero.
                allocationByteCount = 0
            } else {
                val planes = image.planes
                Preconditions.checkNotNull(planes)
                // Adds half the luma plane for 4:2:0 chroma. For example, a 640x480 first plane
                // with limit 307200 gives 460800.
                allocationByteCount = planes[0].buffer.limit() * 3 / 2
            }
        }
        val imageInfo = Company3()
        imageInfo.format = when (format) {
            -1 -> PixelFormat.BITMAP
            35 -> PixelFormat.YUV_420_888
            842094169 -> PixelFormat.YV12
            16 -> PixelFormat.NV16
            17 -> PixelFormat.NV21
            else -> PixelFormat.UNKNOWN_FORMAT
        }
        // Masking with Int.MAX_VALUE keeps the logged size non-negative even if the product above
        // overflowed.
        imageInfo.sizeBytes = allocationByteCount and 2147483647
        detectorOptions.imageInfo = ImageFormat(imageInfo)
        val languageOptions = LanguageOptionsBuilder()
        languageOptions.script = ScriptLanguage.LATIN
        detectorOptions.languageOptions = LanguageOptions(languageOptions)
        val components = DetectorComponents(detectorOptions)
        val logEvent = TicketComposables(18, false)
        // The model type follows whether the detector's options use the thick client.
        logEvent.kind = if ((detector.options as TextOptions).usesThickClient()) ModelType.TYPE_THICK else ModelType.TYPE_THIN
        logEvent.payload = components
        return androidx.appcompat.widget.a0_2(logEvent, 0, 0.toByte())
    }

    override fun onImageProxy(image: ResizedImageProxy) {
        try {
            val currentTimestamp = System.currentTimeMillis()
            // Analyzes at most one frame per second.
            if (currentTimestamp - count < 1000L) {
                // A skipped frame is closed here, because no completion listener is attached to
                // it.
                image.close()
                return
            }
            // A proxy without an image ends the call without touching count.
            val frame = image.proxy.image ?: return
            val converted = ImageUtils.toBitmap(frame)

            // The crop is 210 wide and 360 tall. After the 90-degree rotation the bitmap is
            // 360x210, and a source smaller than 420x420 throws into the catch below.
            val rect = Rect(210, 60, 420, 420)
            val matrix = Matrix()
            matrix.preRotate(90F)

            val croppedBitmap = Bitmap.createBitmap(converted, rect.left, rect.top, rect.width(), rect.height(), matrix, true)
            val timestamp = SystemClock.elapsedRealtime()
            val imageInfo = FrameImage(croppedBitmap)
            FrameImage.logCreation(-1, 1, timestamp, croppedBitmap.height, croppedBitmap.width, croppedBitmap.allocationByteCount, 0)
            val client = config as TextDetectorClient
            // The detector call is asynchronous. The success and failure listeners run on
            // ListenerExecutors.DEFAULT, and the completion listener closes the frame after either
            // outcome.
            val task = client.process(imageInfo)
            val successListener = CommuterPassStatus(DispatchLambda(this, 19), 17)
            val executor = ListenerExecutors.DEFAULT
            task.addSuccessListener(executor, successListener)
            task.addFailureListener(executor, CommuterPassStatus(this, 18))
            task.addOnCompleteListener(CloseOnCompleteListener(image, 1))

            // count is updated only after the task is set up, so a frame that throws does not
            // start a new one-second window.
            count = currentTimestamp

        } catch (e: Exception) {
            // The frame is closed and the exception is handed to the error callback kept in state.
            image.close()
            h_2.j(arrayOf<Any>())
            (state as ValueConverter).invoke(e)
        }
    }

    /**
     * The URL and method are recorded when the request has them, then timing and the failure are
     * recorded, and only then is the wrapped listener called.
     */
    override fun onFailure(call: Duplicable, e: IOException) {
        val metricBuilder = state as com.google.firebase.perf.metrics.f_2
        val request = (call as CallImpl).request
        if (request != null) {
            val url = request.url as RequestUrl?
            if (url != null) {
                metricBuilder.i(url.toUrl().toString())
            }

            val method = request.method as String?
            if (method != null) {
                metricBuilder.b(method)
            }
        }

        // count, stored as d by the HTTP constructor, is passed to the metric object before the
        // failure is recorded with config.
        metricBuilder.e(count)
        MetricUtils.recordFailure(config as r_2, metricBuilder, metricBuilder)

        (delegate as DataListener).onFailure(call, e)
    }

    @Throws(FileNotFoundException::class)
    override fun onResponse(call: Duplicable, response: Response) {
        val durationMicros = (config as r_2).durationMicros
        FirebasePerfOkHttpClient.a(
            response,
            state as com.google.firebase.perf.metrics.f_2,
            count,
            durationMicros
        )
        (delegate as DataListener).onResponse(call, response)
    }
}
