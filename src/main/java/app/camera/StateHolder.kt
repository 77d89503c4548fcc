/*
 * StateHolder is one class whose role is fixed by the integer `type` that each constructor stores.
 * The fields `instance`, `instanceB` and `flag` mean something different in each role. In the
 * ImageReader, listener-queue, lifecycle-registration and client-disconnect roles, `instanceB`
 * serves as the lock. In the selection, intent, callback and factory roles, it holds the
 * collaborator or data the methods work on. Each method casts these fields to the types it
 * expects, so it only works on an instance built by the matching constructor. The companion object
 * holds stateless helpers: intent extras for push messages, dynamic-range matching and constraint
 * narrowing, and an instantiability check used by findInstanceFactory.
 */
package app.camera

import adsclient.AdErrorInfo
import adsclient.ClientSettings
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.ImageReader
import android.os.Binder
import android.os.DeadObjectException
import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.e_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.compose.ui.input.pointer.PointerInputChange
import app.camera.util.DescriptionInfo2
import app.core2.FacilityUsageAdapter
import app.draw.ObjectHolder
import app.gesture.state.AdjustmentRule
import app.gesture.state.AdjustmentRules
import app.gesture.state.CrossState
import app.gesture.state.PointerSelectionHandler
import app.gesture.state.PreviousSelection
import app.gesture.state.SelectionController
import app.push.PushEventType
import app.push.PushMessage
import app.ui7.LogUploader
import com.google.android.gms.internal.ads.a11
import com.google.android.gms.internal.ads.a30_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.ads.gj0
import com.google.android.gms.internal.ads.hx0
import com.google.android.gms.internal.ads.jj0
import com.google.android.gms.internal.ads.mc_2
import com.google.android.gms.internal.ads.qb_2
import com.google.android.gms.internal.ads.rb_2
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.ur0
import com.google.android.gms.internal.ads.xe_2
import com.google.android.gms.internal.ads.ya0
import com.google.android.gms.internal.ads.zzeir
import com.google.android.gms.internal.location.f_2
import com.google.android.gms.internal.location.m_2
import com.google.android.gms.internal.location.p_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import compat.CharacteristicsCompat
import kotlinx.coroutines.Job
import creators.CollectionFactory
import dispatch.DispatchRunnable
import dynamicrange.DefaultRangeProfiles
import dynamicrange.RangeConstraintProvider
import editing.EditValue
import executors.SerialExecutor
import factories.ReflectiveInstanceFactory
import focus.FocusHandle
import gsonreflect.ReflectionSupport
import gsonsupport.AccessChecker
import gsonsupport.EnumInstanceFactory
import gsonsupport.FailingInstanceFactory
import gsonsupport.TypeHelper
import talterio.LongSparseMap
import io.karte.android.notifications.MessageReceiveActivity
import io.karte.android.notifications.MessageReceiver
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import zallato.`fun`.myroute.notification.MyRouteFirebaseMessagingService
import logging.Logger2
import player.YouTubePlayerView
import pointer.PointerId
import profiles.ProfilesWrapper
import quirks.DeviceQuirkRegistry
import remote.ListenerKey
import remote.RemoteCall
import repository.EntryExitStatusNoticeRepository
import tasks.Modifier2
import textinput.HandleMode
import textrange.PackedRange

// Each constructor sets [type], which selects the role this instance plays.
class StateHolder : ImageReaderProxy, ur0, RemoteCall, m_2, PointerSelectionHandler {

    /**
     * Every constructor sets this tag, but only toString reads it, to pick output for types 11 and
     * 18; all other methods rely on the constructor having set the fields they cast.
     */
    @JvmField
    var type: Int

    /**
     * Assigned exactly once in every constructor. Methods that synchronize on it need it non-null,
     * so the roles that only need a lock get a fresh private `Any()` here.
     */
    @JvmField
    val instanceB: Any?

    @JvmField
    var instance: Any? = null

    /**
     * Its meaning depends on the role. For the ImageReader it is true while no image listener is
     * installed. In drainListeners it marks a drain in progress, in invokeCallbacks it records
     * that callbacks already ran, and in the selection handler it records that a multi-click
     * selection is being kept.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Types 5, 8, 13 and 14 get specific setups. Any other value gets a private lock object, a
     * null `instance` and a false `flag`.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            5 -> {
                instanceB = rr_2.b
            }
            8 -> {
                instance = ArrayList<Any?>()
                instanceB = hx0.b
                flag = false
            }
            13 -> {
                instanceB = Any()
            }
            14 -> {
                // Type 14 pairs a lock with a list of zero-argument functions. invokeCallbacks
                // later runs that list once under the lock's protection.
                instance = ReentrantLock()
                instanceB = ArrayList<Function0<*>>()
            }
            else -> {
                instanceB = Any()
                instance = null
                flag = false
            }
        }
    }

    /**
     * Clears `flag` and reads the listener key held by the current h_2 in one block on this
     * object's monitor. This is the same monitor that accept and e use, so the three never see a
     * half-updated pair. The f_2 call is made outside the lock, and only when a key was present.
     */
    override fun zzb() {
        val clientHolderKey = synchronized(this) {
            flag = false
            (instance as com.google.android.gms.common.h_2).e as ListenerKey?
        }
        if (clientHolderKey != null) {
            (instanceB as f_2).d(clientHolderKey, 2441)
        }
    }

    /**
     * Success path for type 7: the gj0 is marked with `c(true)` and passed to the jj0. `g()`
     * follows only when the constructor's flag was true. i(throwable) is the matching failure
     * path.
     */
    override fun zzb(status: Any?) {
        val task = instanceB as gj0
        task.c(true)
        val handler = instance as jj0
        handler.a(task)
        if (flag) {
            handler.g()
        }
    }

    /**
     * For type 5 a runnable receiving this instance and the context is submitted to the shared
     * executor before the constructor returns. At that point `instance` is still null and `flag`
     * still false.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            5 -> {
                val executor: Executor = rr_2.b
                instanceB = executor
                executor.execute(DispatchRunnable(3, this, context))
            }
            else -> {
                instanceB = Any()
            }
        }
    }

    /**
     * Type 6 is used by reportError and sendError. `flag` starts false so the first reported error
     * is sent.
     */
    constructor(instance: ya0, instanceB: ds_2) {
        type = 6
        this.instance = instance
        this.instanceB = instanceB
        flag = false
    }

    /**
     * Type 7 is used by zzb(status) and i(throwable). The flag passed here decides whether those
     * paths also call `g()` on the handler.
     */
    constructor(instance: jj0, instanceB: gj0, flag: Boolean) {
        type = 7
        this.instance = instance
        this.instanceB = instanceB
        this.flag = flag
    }

    /**
     * Type 9 starts with `flag` true. accept passes `flag` on as its unregister argument, and zzb
     * clears it.
     */
    constructor(instanceB: f_2, instance: com.google.android.gms.common.h_2) {
        type = 9
        this.instanceB = instanceB
        flag = true
        this.instance = instance
    }

    /**
     * Type 15 keeps the view together with an empty insertion-ordered set.
     */
    constructor(targetView: YouTubePlayerView) {
        type = 15
        instance = targetView
        instanceB = LinkedHashSet<Any?>()
    }

    /**
     * Type 17 keeps the repository and an insertion-ordered map whose values cancelAll treats as
     * coroutine jobs.
     */
    constructor(entryExitStatusNoticeRepository: EntryExitStatusNoticeRepository) {
        type = 17
        instance = entryExitStatusNoticeRepository
        instanceB = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Type 1 is used by isSelectedAt, which reads the pointer change list from the a30_2.
     */
    constructor(instance: LongSparseMap, instanceB: a30_2) {
        type = 1
        this.instance = instance
        this.instanceB = instanceB
        this.flag = false
    }

    /**
     * Type 0 wraps an ImageReader. Every ImageReaderProxy method locks on the private object in
     * `instanceB`. `flag` starts true because no image listener is installed yet.
     */
    constructor(reader: ImageReader) {
        type = 0
        instanceB = Any()
        flag = true
        instance = reader
    }

    /**
     * Type 18 holds the instance creators keyed by type, whether Unsafe allocation may be used,
     * and the reflection filter list. findInstanceFactory reads all three.
     */
    constructor(instance: Map<*, *>, flag: Boolean, instanceB: List<*>) {
        type = 18
        this.instance = instance
        this.flag = flag
        this.instanceB = instanceB
    }

    /**
     * When the device quirk registry lists LowMemoryQuirk, the executor is wrapped in a
     * SerialExecutor; otherwise it is kept as given. `flag` records whether
     * IncorrectJpegMetadataQuirk is present.
     */
    constructor(executor: Executor) {
        type = 10
        val quirks: Quirks = DeviceQuirkRegistry.quirks
        if (DeviceQuirkRegistry.quirks.get(LowMemoryQuirk::class.java) != null) {
            instance = SerialExecutor(executor)
        } else {
            instance = executor
        }
        instanceB = quirks
        flag = (instanceB as Quirks).contains(IncorrectJpegMetadataQuirk::class.java)
    }

    constructor(characteristics: CharacteristicsCompat) {
        type = 16
        instance = characteristics
        val profiles =
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
        val holder: ObjectHolder? = if (profiles == null) {
            null
        } else {
            ObjectHolder(ProfilesWrapper(profiles))
        }
        // If the characteristics do not report dynamic range profiles, the default standard
        // profiles are used instead, so `instanceB` is never null for type 16.
        instanceB = holder ?: DefaultRangeProfiles.standard
        val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var supported = false
        if (capabilities != null) {
            for (capability in capabilities) {
                // 18 is the ten-bit dynamic range capability
                if (capability == 18) {
                    supported = true
                    break
                }
            }
        }
        // `flag` stays false when the capabilities array is missing or lacks the value checked
        // above.
        flag = supported
    }

    /**
     * Type 2 builds a push intent. `isTest` is kept in `flag` and later selects the receiver class
     * in setReceiverClass.
     */
    constructor(service: MyRouteFirebaseMessagingService, intent: Intent = Intent(), isTest: Boolean = false) {
        type = 2
        instance = service
        instanceB = intent
        flag = isTest
    }

    /**
     * Type 11 is a selection layout entry. `flag` is printed as isStartHandle by toString, and
     * `instanceB` supplies the anchors compared by getCrossedState and hasDifferentSelection.
     */
    constructor(flag: Boolean, instance: PreviousSelection?, instanceB: a11) {
        type = 11
        this.flag = flag
        this.instance = instance
        this.instanceB = instanceB
    }

    /**
     * Type 12 is a drag handler over a SelectionController. `flag` starts true, and `instance`
     * gets a PackedRange only when onStart sees two or more clicks.
     */
    constructor(instanceB: SelectionController) {
        type = 12
        this.instanceB = instanceB
        flag = true
    }

    companion object {

        /**
         * Under the lock in `instanceB`, calls `e()` on the held client, then drops the reference.
         * A second call therefore does nothing. Binder.flushPendingCommands runs only when a
         * client was actually released.
         */
        @JvmStatic
        fun disconnectClient(holder: StateHolder) {
            synchronized(holder.instanceB!!) {
                val client = holder.instance as mc_2?
                if (client != null) {
                    client.e()
                    holder.instance = null
                    Binder.flushPendingCommands()
                }
            }
        }

        @JvmStatic
        fun copyInfoToIntent(holder: StateHolder, message: PushMessage) {
            val data = message.data
            val eventValues = message.eventValues
            val dataText = data.toString()
            val intent = holder.instanceB as Intent
            Logger2.debug("Karte.Notifications.Intent", "copyInfoToIntent() data: $dataText, intent: $intent", null)
            if (message.isTargetPush) {
                intent.putExtra("krt_push_notification", "true")
                intent.putExtra("krt_campaign_id", message.campaignId)
                intent.putExtra("krt_shorten_id", message.shortenId)
                intent.putExtra("krt_event_values", eventValues)
                return
            }
            if (message.isMassPush) {
                intent.putExtra("krt_mass_push_notification", "true")
                intent.putExtra("krt_event_values", eventValues)
            }
        }

        @JvmStatic
        fun setReceiverClass(holder: StateHolder) {
            val intent = holder.instanceB as Intent
            val receiverClass: Class<*> =
                if (holder.flag) MessageReceiveActivity::class.java else MessageReceiver::class.java
            val component: ComponentName? = intent.component
            if (component != null) {
                intent.putExtra("krt_component_name", component.flattenToString())
            }
            intent.setClass(holder.instance as MyRouteFirebaseMessagingService, receiverClass)
        }

        @JvmStatic
        fun putEventType(holder: StateHolder, eventType: PushEventType) {
            Logger2.debug("Karte.Notifications.Intent", "put event type: $eventType", null)
            (holder.instanceB as Intent).putExtra("krt_event_name", eventType.eventName())
        }

        /**
         * The candidate's full specification is checked through checkArgument. For encoding, a
         * specified 0 accepts any candidate, and a specified 2 accepts any candidate except
         * encoding 1; other values must be equal. For bit depth, a specified 0 accepts any value;
         * otherwise the values must be equal. Example: specified (2, 0) against candidate (3, 10)
         * matches, specified (2, 0) against candidate (1, 8) does not, and specified (3, 10)
         * against candidate (3, 8) does not.
         */
        @JvmStatic
        fun isFullySpecifiedMatch(
            specifiedRange: BoxLayoutPolicy,
            candidateRange: BoxLayoutPolicy
        ): Boolean {
            // The candidate range has to be fully specified.
            val candidateSpecified = candidateRange.isFullySpecified()
            val candidateEncoding = candidateRange.encoding
            FacilityUsageAdapter.checkArgument(
                ("Fully specified range is not actually fully specified."),
                (candidateSpecified)
            )
            val specifiedEncoding = specifiedRange.encoding

            // Automatically matched encodings
            val matchesEncoding = (!(specifiedEncoding == 2 && candidateEncoding == 1)
                    && (specifiedEncoding == 2 || specifiedEncoding == 0 || specifiedEncoding == candidateEncoding))
            if (!matchesEncoding) {
                return false
            }

            val specifiedBits = specifiedRange.bitDepth
            val candidateBits = candidateRange.bitDepth
            // Automatically matched bits
            val matchesBits = (specifiedBits == 0
                    || (specifiedBits == candidateBits))
            return matchesBits
        }

        /**
         * Membership uses the set's equality lookup on BoxLayoutPolicy. A candidate outside the
         * constraints is logged and rejected before any encoding or bit-depth comparison.
         */
        @JvmStatic
        fun isCandidateAllowed(
            rangeToResolve: BoxLayoutPolicy, candidateRange: BoxLayoutPolicy, constraints: HashSet<BoxLayoutPolicy>
        ): Boolean {
            if (!constraints.contains(candidateRange)) {
                LogUploader.logDebug(
                    "DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\n"
                            + "Dynamic range to resolve:\n" + "  " + rangeToResolve + "\n"
                            + "Candidate dynamic range:\n" + "  " + candidateRange
                )
                return false
            }
            return isFullySpecifiedMatch(rangeToResolve, candidateRange)
        }

        /**
         * Interfaces are tested first because reflection also reports interfaces as abstract;
         * checking abstract first would give interfaces the abstract-class message. Returns null
         * for a concrete class, which means no problem was found.
         */
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                        type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        type.name + "\nSee " +
                        ("https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class")
            }
            return null
        }

        /**
         * A range whose encoding is 1 is never resolved here and yields null. Otherwise the
         * children are tried in the set's insertion order, so the first allowed child wins. For
         * example, if the first child is outside the constraints and the second matches, the
         * second is returned. Each child is checked to be non-null and fully specified. Children
         * with encoding 1 are skipped, and null comes back when none is allowed.
         */
        @JvmStatic
        fun resolveDynamicRange(
            rangeToResolve: BoxLayoutPolicy,
            allChildRanges: LinkedHashSet<BoxLayoutPolicy>,
            constraints: HashSet<BoxLayoutPolicy>
        ): BoxLayoutPolicy? {
            if (rangeToResolve.encoding == 1) {
                return null
            }
            // Find the highest priority range that can be used as a resolution
            for (childRange in allChildRanges) {
                FacilityUsageAdapter.checkNotNull(childRange, "Fully specified DynamicRange cannot be null.")
                val childEncoding = childRange.encoding
                FacilityUsageAdapter.checkArgument(
                    ("Fully specified DynamicRange must have"
                            + " fully defined encoding."), (childRange.isFullySpecified())
                )
                if (childEncoding == 1) {
                    continue
                }
                if (isCandidateAllowed(rangeToResolve, childRange, constraints)) {
                    return childRange
                }
            }
            return null
        }

        /**
         * Narrows `constraints` in place to its intersection with the provider's constraints for
         * `rangeToApply`. An empty provider set means no restriction and leaves `constraints`
         * untouched. The input must not already be empty.
         */
        @JvmStatic
        fun applyConstraints(
            constraints: HashSet<BoxLayoutPolicy>, rangeToApply: BoxLayoutPolicy, extensionStrengths: ObjectHolder
        ) {
            FacilityUsageAdapter.checkArgument(
                ("Cannot update already-empty constraints."),
                !constraints.isEmpty()
            )
            val rangeExtenderConstraints: Set<*> =
                (extensionStrengths.target as RangeConstraintProvider).constraintsFor(rangeToApply)

            // If extension dictates specific constraints, check that the constraints are acceptable
            if (!rangeExtenderConstraints.isEmpty()) {
                // Save copy of existing set of constraints
                val existingConstraints: Set<BoxLayoutPolicy> = HashSet<BoxLayoutPolicy>(constraints)
                // The copy taken just above is used only for the error message, since retainAll
                // has already changed `constraints` by the time require checks it. If require
                // throws, the set is left empty.
                constraints.retainAll(rangeExtenderConstraints)

                // Check that the new constraints can be merged with existing constraints.
                require(!constraints.isEmpty()) {
                    String.format(
                        ("Constraints of dynamic range cannot be combined "
                                + "with existing constraints.\n"
                                + "Dynamic range:\n" + "  " + "%s\n"
                                + "Constraints:\n" + "  " + "%s\n"
                                + "Existing constraints:\n" + "  " + "%s"),
                        rangeToApply,
                        TextUtils.join("\n  ", rangeExtenderConstraints),
                        TextUtils.join("\n  ", existingConstraints)
                    )
                }
            }
        }
    }

    /**
     * Returns null until addListener or register has created the provider; otherwise returns the
     * provider's `d` read under the lock.
     */
    val activity: Activity?
        get() {
            synchronized(instanceB!!) {
                val activityCallbackProvider = (instance as qb_2?) ?: return null
                return activityCallbackProvider.d
            }
        }

    /**
     * Sends at most one error per instance. The first call sets `flag` on this object's monitor,
     * and later calls return at once. sendError is synchronized on the same monitor and is simply
     * re-entered.
     */
    @Synchronized
    fun reportError(code: Int) {
        if (flag) {
            return
        }
        flag = true
        val message = "Error from: " + (instance as ya0).a + ", code: " + code
        sendError(AdErrorInfo(code, message, "undefined", null, null))
    }

    /**
     * Creates the deque lazily on first use; listeners then queue in arrival order for
     * drainListeners.
     */
    fun enqueueListener(listener: Modifier2) {
        synchronized(instanceB!!) {
            if (instance as ArrayDeque<*>? == null) {
                instance = ArrayDeque<Modifier2>()
            }
            (instance as ArrayDeque<Modifier2>).add(listener)
        }
    }

    /**
     * The first synchronized block claims the drain by setting `flag`. A concurrent or nested call
     * sees `flag` and returns, leaving its listeners to the running loop. Each listener is polled
     * under the lock but run outside it, so onComplete may enqueue more listeners, and the same
     * loop picks them up. `flag` is cleared in the same locked step that finds the queue empty. A
     * listener added afterwards therefore waits for the next drainListeners call.
     */
    fun drainListeners(task: Task<*>) {
        synchronized(instanceB!!) {
            if (instance as ArrayDeque<*>? == null || flag) {
                return
            }
            flag = true
        }

        while (true) {
            val listener = synchronized(instanceB!!) {
                val next = (instance as ArrayDeque<*>).poll() as Modifier2?
                if (next == null) {
                    flag = false
                    return
                }
                next
            }
            listener.onComplete(task)
        }
    }

    /**
     * Takes the lock in `instanceB` first and the provider's own lock `i` second. Any other code
     * taking both locks must use the same order.
     */
    fun addListener(callback: rb_2) {
        synchronized(instanceB!!) {
            if (instance as qb_2? == null) {
                instance = qb_2()
            }

            val provider = (instance as qb_2)
            synchronized(provider.i) {
                provider.H.add(callback)
            }
        }
    }

    /**
     * Runs its setup at most once per instance, because `flag` is set only at the end of a
     * successful pass. If the context cannot be turned into an Application, the method logs and
     * returns with `flag` still false, so a later call tries again. The provider's own `Q` keeps
     * lifecycle callbacks from being registered twice on the same provider.
     */
    fun register(application: Context) {
        synchronized(instanceB!!) {
            if (!flag) {
                // The passed context is used as a fallback when it reports no application context.
                var applicationContext: Context? = application.applicationContext
                if (applicationContext == null) {
                    applicationContext = application
                }
                val myApp: Application? = if (applicationContext is Application) {
                    applicationContext
                } else {
                    null
                }
                if (myApp == null) {
                    sm_2.s("Can not cast Context to Application")
                    return
                }

                if (instance as qb_2? == null) {
                    instance = qb_2()
                }

                val provider = (instance as qb_2)
                if (!provider.Q) {
                    myApp.registerActivityLifecycleCallbacks(provider)
                    // When registration is started from an Activity, that Activity is handed to
                    // the provider straight away, since its lifecycle callbacks for creation have
                    // already happened.
                    if (application is Activity) {
                        provider.a(application)
                    }
                    provider.e = myApp

                    val key: xe_2 = bf_2.I0
                    provider.X = ClientSettings.shared.flags.get(key) as Long?
                    provider.Q = true
                }

                flag = true
            }
        }
    }

    /**
     * The error code wrapped in zzeir is 3 when the boolean client setting for G4 is on and 1
     * otherwise. The result goes to the ds_2 held in `instanceB`.
     */
    @Synchronized
    fun sendError(error: AdErrorInfo) {
        val key: xe_2 = bf_2.G4
        val code = if (ClientSettings.shared.flags.get(key) as Boolean) 3 else 1
        val failure = zzeir(code, error)
        (instanceB as ds_2).c(failure)
    }

    /**
     * This getter and the other ImageReaderProxy getters below hold the private lock while reading
     * the reader, so they cannot overlap with close or with a listener change.
     */
    override fun getMaxImages(): Int {
        synchronized(instanceB!!) {
            return (instance as ImageReader).maxImages
        }
    }

    /**
     * A RuntimeException carrying exactly the message "ImageReaderContext is not initialized" is
     * treated as no image available and returns null; any other RuntimeException is rethrown. A
     * returned image is wrapped in an AndroidImageProxy.
     */
    override fun acquireNextImage(): AnalyticsUtil? {
        synchronized(instanceB!!) {
            val image = try {
                (instance as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return AndroidImageProxy(image)
            }
        }
        return null
    }

    /**
     * Clearing `flag` marks a listener as installed. The ImageAvailableHandler receives this
     * instance together with the executor and listener, and the reader delivers its callbacks on
     * the handler from DescriptionInfo2.
     */
    override fun setOnImageAvailableListener(
        listener: ImageReaderProxy.OnImageAvailableListener,
        executor: Executor
    ) {
        synchronized(instanceB!!) {
            flag = false

            val imageAvailableListener =
                ImageAvailableHandler(this@StateHolder, executor, listener)
            (instance as ImageReader).setOnImageAvailableListener(
                imageAvailableListener,
                DescriptionInfo2.handler()
            )
        }
    }

    override fun getHeight(): Int {
        synchronized(instanceB!!) {
            return (instance as ImageReader).height
        }
    }

    /**
     * The listener key is read and removed from the h_2 under this object's monitor. After one
     * accept has taken the key, a later accept finds null and completes the task with false
     * instead of calling the location client. `unregister` is the `flag` value captured in the
     * same step.
     */
    @Throws(DeadObjectException::class)
    override fun accept(client: Any?, taskCompletionSource: Any?) {
        val locationClient = client as p_2
        val completionSource = taskCompletionSource as TaskCompletionSource<Any?>
        var listener: ListenerKey? = null
        var unregister = false

        synchronized(this) {
            listener = (instance as com.google.android.gms.common.h_2).e as ListenerKey?
            unregister = flag
            (instance as com.google.android.gms.common.h_2).e = null
        }

        if (listener == null) {
            completionSource.setResult(false)
            return
        }

        locationClient.A(listener, unregister, completionSource)
    }

    /**
     * Proceeds only when selection is enabled, the text is non-empty and a layout result exists;
     * otherwise it returns false and changes nothing. It requests focus, records the drag start,
     * resets previousRawDragOffset to -1, enters selection mode and seeks as the start handle. On
     * a double or triple click (clickCount 2 or more), the resulting range is kept in `instance`
     * with `flag` true so onDragDone can restore it.
     */
    override fun onStart(offset: Long, adjustment: AdjustmentRule, clickCount: Int): Boolean {
        val selectionManager = instanceB as SelectionController
        if (selectionManager.enabled() && selectionManager.currentValue().content.text.length != 0) {
            val state = selectionManager.state
            if (state != null && state.layoutResult() != null) {
                val focusHandle = selectionManager.focusHandle
                if (focusHandle != null) {
                    FocusHandle.request(focusHandle)
                }
                selectionManager.dragBeginPosition = offset
                selectionManager.previousRawDragOffset = -1
                selectionManager.enterSelectionMode(true)
                val newSelection =
                    seekInternal(selectionManager.currentValue(), selectionManager.dragBeginPosition, true, adjustment)
                if (clickCount >= 2) {
                    flag = true
                    instance = PackedRange(newSelection)
                }
                return true
            }
        }
        return false
    }

    /**
     * Moves the end handle to `offset` without any adjustment rule, under the same enabled,
     * non-empty and layout checks as onStart.
     */
    override fun onExtend(offset: Long): Boolean {
        val selectionManager = instanceB as SelectionController
        if (selectionManager.enabled() && selectionManager.currentValue().content.text.length != 0) {
            val state = selectionManager.state
            if (state != null && state.layoutResult() != null) {
                seekInternal(selectionManager.currentValue(), offset, false, AdjustmentRules.none)
                return true
            }
        }
        return false
    }

    override fun close() {
        synchronized(instanceB!!) {
            (instance as ImageReader).close()
        }
    }

    /**
     * Reapplies the range saved by onStart only while `flag` is still true. seekInternal clears
     * `flag` once a drag produces a different range.
     */
    override fun onDragDone() {
        if (flag) {
            SelectionController.applyDragResult(instanceB as SelectionController, instance as PackedRange)
        }
    }

    /**
     * When a different h_2 is installed, the old one's key is cleared first. After that, only the
     * new holder's key is visible to accept and zzb.
     */
    @Synchronized
    override fun e(value: com.google.android.gms.common.h_2) {
        val current = instance as com.google.android.gms.common.h_2
        if (current !== value) {
            current.e = null
            instance = value
        }
    }

    /**
     * Like onExtend, but moves the end handle using the caller's adjustment rule instead of none.
     */
    override fun onDrag(offset: Long, adjustment: AdjustmentRule): Boolean {
        val selectionManager = instanceB as SelectionController
        if (selectionManager.enabled() && selectionManager.currentValue().content.text.length != 0) {
            val state = selectionManager.state
            if (state != null && state.layoutResult() != null) {
                seekInternal(selectionManager.currentValue(), offset, false, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Unlike onExtend, this does not require non-empty text. It also resets previousRawDragOffset
     * and requests focus before moving the end handle.
     */
    override fun onExtendDrag(offset: Long): Boolean {
        val selectionManager = instanceB as SelectionController
        val state = selectionManager.state
        if (state != null && state.layoutResult() != null && selectionManager.enabled()) {
            selectionManager.previousRawDragOffset = -1
            val focusHandle = selectionManager.focusHandle
            if (focusHandle != null) {
                FocusHandle.request(focusHandle)
            }
            seekInternal(selectionManager.currentValue(), offset, false, AdjustmentRules.none)
            return true
        }
        return false
    }

    override fun getSurface(): Surface? {
        synchronized(instanceB!!) {
            return (instance as ImageReader).surface
        }
    }

    override fun getWidth(): Int {
        synchronized(instanceB!!) {
            return (instance as ImageReader).width
        }
    }

    /**
     * Failure path for type 7, taken only when `zzj()` on the task returns true. The throwable is
     * recorded and the task is marked with `c(false)` before it reaches the handler. `g()` follows
     * only when `flag` is true.
     */
    override fun i(throwable: Throwable?) {
        val handler = instance as jj0
        val task = instanceB as gj0
        if (task.zzj()) {
            task.d(throwable)
            task.c(false)
            handler.a(task)
            if (flag) {
                handler.g()
            }
        }
    }

    /**
     * Scans the a30_2's pointer changes in order and takes the first whose id equals `anchor`.
     * Returns that change's pressed state, or false when no change matches.
     */
    fun isSelectedAt(anchor: Long): Boolean {
        val changes = (instanceB as a30_2).e as List<*>
        var info: PointerInputChange? = null
        for (index in 0 until changes.size) {
            val change = changes[index] as PointerInputChange
            if (PointerId.areEqual(change.id, anchor)) {
                info = change
                break
            }
        }
        return info?.pressed ?: false
    }

    /**
     * Cancels every stored job before clearing the map, so no job is dropped while still running.
     * An empty map is simply left empty.
     */
    fun cancelAll() {
        val jobs = instanceB as LinkedHashMap<*, *>
        for (job in jobs.values) {
            (job as Job).cancel(null)
        }
        jobs.clear()
    }

    /**
     * Same error handling as acquireNextImage, but asks the reader for its newest image.
     */
    override fun acquireLatestImage(): AnalyticsUtil? {
        synchronized(instanceB!!) {
            val image = try {
                (instance as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return AndroidImageProxy(image)
            }
        }
        return null
    }

    override fun getImageFormat(): Int {
        synchronized(instanceB!!) {
            return (instance as ImageReader).imageFormat
        }
    }

    /**
     * Sets `flag` before removing the reader's listener, marking that no listener is installed.
     */
    override fun clearOnImageAvailableListener() {
        synchronized(instanceB!!) {
            flag = true
            (instance as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    /**
     * Type 11 prints its handle side, crossed state and anchors, type 18 prints the creator map,
     * and every other type uses the default.
     */
    override fun toString(): String {
        when (this.type) {
            11 -> {
                return "SingleSelectionLayout(isStartHandle=" + flag +
                        ", crossed=" + getCrossedState() +
                        ", info=\n\t" + (instanceB as a11) + ")"
            }
            18 -> {
                return (instance as Map<*, *>).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Resolution order: a registered instance creator for the type, then for the raw type, then
     * EnumSet/EnumMap, then the no-args constructor, then default collection and map types, then
     * the abstract/interface check, then Unsafe. Failures come back as
     * FailingInstanceFactory instead of being thrown here.
     */
    fun findInstanceFactory(token: TypeToken<*>, useUnsafe: Boolean): ObjectConstructor<Any?> {
        val type = token.type
        val rawType: Class<*> = token.rawType
        val creators = instance as Map<Any?, Any?>
        // The exact generic type is looked up before the raw class. A creator registered for
        // List<String> therefore wins over one registered for List.
        val typeCreator = creators[type] as InstanceCreator<*>?
        if (typeCreator != null) {
            return ObjectConstructor { typeCreator.createInstance(type) }
        }
        val rawTypeCreator = creators[rawType] as InstanceCreator<*>?
        if (rawTypeCreator != null) {
            return ObjectConstructor { rawTypeCreator.createInstance(type) }
        }
        // Any EnumSet subclass gets the factory variant 1, while only EnumMap itself gets variant
        // 0. Both receive the full generic type so the enum class can be taken from its argument.
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var collectionFactory: CollectionFactory? = null
        val enumFactory: EnumInstanceFactory? = if (assignableFrom) {
            EnumInstanceFactory(1, type)
        } else if (rawType == EnumMap::class.java) {
            EnumInstanceFactory(0, type)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        // The access-filter result is computed once and used both for the no-args constructor and
        // for the later Unsafe step.
        val filterResult = TypeHelper.filterResult(instanceB as List<*>, rawType)
        var factory: ObjectConstructor<Any?>? = null
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val allow = ReflectionAccessFilter.FilterResult.ALLOW
                // A non-ALLOW filter blocks the constructor when it is not accessible as is, or
                // when the filter is BLOCK_ALL and the constructor is not public. A blocked
                // constructor returns a failing factory immediately; the default-collection
                // fallbacks are not tried.
                if (filterResult != allow && (!AccessChecker.instance.canAccess(null, declaredConstructor)
                            || filterResult == ReflectionAccessFilter.FilterResult.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers))
                ) {
                    val message = "Unable to invoke no-args constructor of " + rawType +
                            "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."
                    factory = FailingInstanceFactory(message, 1)
                } else {
                    var failure: String? = null
                    // setAccessible is attempted only under ALLOW. Other permitted results use the
                    // constructor with its existing accessibility.
                    if (filterResult == allow) {
                        failure = try {
                            declaredConstructor.isAccessible = true
                            null
                        } catch (e: Exception) {
                            "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) +
                                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                    e.message + ReflectionSupport.hint(e)
                        }
                    }
                    factory = if (failure != null) {
                        FailingInstanceFactory(failure, 2)
                    } else {
                        ReflectiveInstanceFactory(declaredConstructor, 22)
                    }
                }
            }
        }
        if (factory != null) {
            return factory
        }
        // Each check asks whether the declared type is a supertype of a default implementation.
        // For example, List or Collection gets the ArrayList factory and Set gets LinkedHashSet.
        // SortedSet is not a supertype of either, so it gets TreeSet, and Queue falls through to
        // ArrayDeque.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionFactory = CollectionFactory(26)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionFactory = CollectionFactory(27)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionFactory = CollectionFactory(28)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionFactory = CollectionFactory(29)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // String-keyed maps get the ordered tree map
            var useOrderedTreeMap = false
            // A raw Map, or one whose first type argument is String, gets the ordered tree map.
            // Map<Integer, V> is switched away from it and falls through to LinkedHashMap.
            if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
                useOrderedTreeMap = true
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    if (actualTypeArguments.size == 0 || TypeHelper.rawTypeOf(actualTypeArguments[0]) != String::class.java) {
                        useOrderedTreeMap = false
                    }
                }
            }
            if (useOrderedTreeMap) {
                collectionFactory = CollectionFactory(21)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionFactory = CollectionFactory(22)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionFactory = CollectionFactory(23)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionFactory = CollectionFactory(24)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionFactory = CollectionFactory(25)
            }
        }
        if (collectionFactory != null) {
            return collectionFactory
        }
        // Reached only when no creator, enum factory, constructor or default collection applies.
        // Interfaces and abstract classes stop here with their specific message.
        val problem = checkInstantiable(rawType)
        if (problem != null) {
            return FailingInstanceFactory(problem, 0)
        }
        if (!useUnsafe) {
            val message = "Unable to create instance of " + rawType +
                    "; Register an InstanceCreator or a TypeAdapter for this type."
            return FailingInstanceFactory(message, 3)
        }
        // Unsafe allocation needs three things: `useUnsafe` must be true, the filter must be
        // ALLOW, and this instance's `flag` must be true. Each missing condition yields its own
        // failing factory.
        if (filterResult != ReflectionAccessFilter.FilterResult.ALLOW) {
            val message = "Unable to create instance of " + rawType +
                    "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
            return FailingInstanceFactory(message, 4)
        }
        val unsafeFactory: ObjectConstructor<Any?>
        if (this.flag) {
            unsafeFactory = ReflectiveInstanceFactory(rawType, 23)
        } else {
            val message = "Unable to create instance of " + rawType +
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            // The message passed on differs when the class declares no constructors at all.
            val fullMessage = if (rawType.declaredConstructors.size == 0) {
                e_2.k(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
            } else {
                message
            }
            unsafeFactory = FailingInstanceFactory(fullMessage, 5)
        }
        return unsafeFactory
    }

    /**
     * Compares the a11's `b` and `c` anchors. For example, b = 3 and c = 7 gives NOT_CROSSED, b =
     * 7 and c = 3 gives CROSSED, and equal anchors give COLLAPSED.
     */
    fun getCrossedState(): CrossState {
        val state = instanceB as a11
        val startAnchor = state.b
        val endAnchor = state.c
        return when {
            startAnchor < endAnchor -> CrossState.NOT_CROSSED
            startAnchor > endAnchor -> CrossState.CROSSED
            else -> CrossState.COLLAPSED
        }
    }

    /**
     * Runs the pending callbacks at most once. `flag` is checked again after taking the lock so
     * that only one caller wins. The list is copied and cleared under the lock, but the callbacks
     * run after unlocking, so a callback that touches this holder does not run while the lock is
     * held.
     */
    fun invokeCallbacks() {
        val callbacks = instanceB as ArrayList<*>
        if (!flag) {
            val lock = instance as ReentrantLock
            lock.lock()
            val pending: List<Any?> = try {
                if (flag) {
                    return
                }
                flag = true
                val copy = callbacks.toList()
                callbacks.clear()
                copy
            } finally {
                lock.unlock()
            }
            for (callback in pending) {
                (callback as Function0<*>).invoke()
            }
        }
    }

    /**
     * Returns false only when this holder has a previous selection, `other` is non-null, both
     * sides agree on `flag` and both anchors are equal. For example, anchors (2, 5) against (2, 6)
     * report a difference.
     */
    fun hasDifferentSelection(other: StateHolder?): Boolean {
        if (instance as PreviousSelection? == null) {
            return true
        }
        if (other == null) {
            return true
        }

        if (flag != other.flag) {
            return true
        }

        val startAnchor = (instanceB as a11).b
        val endAnchor = (instanceB as a11).c
        val startAnchorOther = (other.instanceB as a11).b
        val endAnchorOther = (other.instanceB as a11).c

        if (startAnchor != startAnchorOther
            || endAnchor != endAnchorOther
        ) {
            return true
        }

        return false
    }

    /**
     * Delegates the move to SelectionController.updateSelection and gets back a packed range. When
     * that range no longer matches the one saved by onStart, `flag` is cleared so onDragDone will
     * not restore the old selection. A collapsed range switches the handles to cursor mode; any
     * other range switches them to selection mode.
     */
    fun seekInternal(
        offsetMapping: EditValue,
        offset: Long,
        isStartHandle: Boolean,
        adjustment: AdjustmentRule
    ): Long {
        val selectionManager = instanceB as SelectionController

        val cursorOffset = SelectionController.updateSelection(
            selectionManager,
            offsetMapping,
            offset,
            isStartHandle,
            false,
            adjustment,
            false,
            null
        )
        if (!PackedRange.matches(instance as PackedRange?, cursorOffset)) {
            flag = false
        }

        val mode = if (PackedRange.isCollapsed(cursorOffset)) {
            HandleMode.Cursor
        } else {
            HandleMode.Selection
        }
        selectionManager.setHandleMode(mode)

        return cursorOffset
    }

    /**
     * Reads the current h_2 on the same monitor that e uses to replace it.
     */
    @Synchronized
    override fun zza(): com.google.android.gms.common.h_2? {
        return instance as com.google.android.gms.common.h_2?
    }
}
