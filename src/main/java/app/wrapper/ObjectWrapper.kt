/*
 * Wraps one untyped target object together with an integer kind, and almost every method casts
 * target to the type it needs and forwards to it. A method therefore works only on an instance
 * built around a matching object, and any other target fails with ClassCastException. The
 * constructors pick the kind and sometimes build the target themselves: a table of arc segments, a
 * copied Bundle, spring animation objects, a HashSet or a session token. A large group of methods
 * reads notification parameters from a wrapped Bundle through getString, and the typed parsers
 * built on it log malformed values and return null. Apart from the single-Int constructor, kind is
 * read only by onMenuItemSelected, onMenuModeChange and onApplyWindowInsets; the other methods go
 * by target alone.
 */
package app.wrapper

import accessibility.CollectRouteMapStateBlock
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.f1_2
import androidx.compose.ui.text.AnnotatedString
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.v0_2
import androidx.navigation.NavBackStackEntry
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.k
import animation.ArcSegment
import animation.CertificateInfoAdapter
import animation.CouponAdapter
import animation.DelegateWrapper
import animation.FloatSpec
import animation.RoutePoint
import animation.SpringFloatSpec
import appbar.ToolbarCallbackAdapter
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import ui.binding.EditFormBinding
import binding.EditFormBindingImpl
import cache.CacheKey
import cache.CacheValue
import cache.ImageCacheListener
import camera.ImageProxyHandle
import com.apollographql.apollo.exception.ApolloGraphQLException
import com.google.android.gms.internal.ads.qq
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.i_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import compat.Modifier2
import fab.ButtonSize
import format.EnumNameMap
import concurrent.futures.FutureCallbackListener
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import helpers.GraphUtils
import helpers.Logger
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import jp.co.toyota.myroute.R
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import listeners.ChangeListener
import main.ReselectListener
import maps.MapSettingsDelegate
import menu.AccountNoticeRepository
import menu.Alignment
import navigation.ActivityDestination
import navigation.DestinationNames
import app.navigation2.NavGraph
import navigation.NavOptions
import navimpl.NavContext
import navui.NavItemSelectedListener
import offset.ContentsRepository
import org.json.JSONArray
import org.json.JSONException
import parcel.FacilityParcelCreator
import query.BindingTarget
import query.IndexedCollector
import remote.RemoteDelegate
import room.Descriptor
import stats.CacheStatsTracker
import util.BitmapSizes
import util.DestinationMatcher
import com.google.android.gms.common.internal.Preconditions

/**
 * Each interface method assumes its own target type. Several of them are empty or return constants
 * no matter what target holds. target is a public, mutable, nullable field; kind is fixed once the
 * instance is built.
 */
class ObjectWrapper(@JvmField var target: Any?, @JvmField val kind: Int) : CertificateInfoAdapter, CouponAdapter,
    IndexedCollector, AccountNoticeRepository, f1_2, Modifier2, CollectRouteMapStateBlock,
    Adapter, ChangeListener, FacilityParcelCreator, FutureCallbackListener, ContentsRepository, ImageCacheListener,
    com.google.android.gms.common.internal.b_2, ButtonSize {

    /**
     * Preconditions.checkNotNull throws NullPointerException on null before the primary
     * constructor stores the delegate, with kind 13.
     */
    constructor(delegate: RemoteDelegate) : this(delegate.also { Preconditions.checkNotNull(it) }, 13)

    constructor(format: EnumNameMap) : this(format, 11)

    /**
     * Kind 12. read, write and writeList use this adapter for each element of a list.
     */
    constructor(wrappedAdapter: Adapter) : this(wrappedAdapter, 12)

    /**
     * target is null until the when block runs. Kind 20 gets a fresh AutocompleteSessionToken,
     * which renewSessionToken can later replace; every other kind gets an empty HashSet.
     */
    constructor(kind: Int) : this(null, kind) {
        target = when (kind) {
            20 -> AutocompleteSessionToken.newInstance()
            else -> HashSet<Any?>()
        }
    }

    // One row of arc segments for every interval between two consecutive times.
    constructor(arcModes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(null, 1) {
        // Two times give one interval, and three times give two. times needs at least one entry,
        // because an empty array makes count -1 and arrayOfNulls throws. arcModes needs count
        // entries and values needs times.size rows.
        val count = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
        // lastMode remembers the last direction chosen by codes 1, 2 or 3, so code 3 can flip it.
        // A code outside 0 to 5 leaves mode as it was for the previous interval.
        var lastMode = 1
        var mode = 1
        for (index in 0 until count) {
            when (arcModes[index]) {
                // Code 0 sets mode 3 without touching lastMode, so a later code 3 still flips from
                // the earlier direction.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // Trace: arcModes [3, 3, 1, 3] gives modes 2, 1, 1, 2. lastMode starts at 1, the
                // first 3 flips it to 2, the second flips it back to 1, then 1 keeps it at 1 and
                // the last 3 flips it to 2.
                3 -> {
                    // Alternates between the two directions on every use
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            // Each row is read as x, y pairs, and the end row must be at least as long as the
            // start row.
            val start = values[index]
            val end = values[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // A row of four values gives two segments, one built from indices 0 and 1 and one from
            // indices 2 and 3.
            val segmentCount = start.size / 2 + start.size % 2
            val segments = arrayOfNulls<ArcSegment>(segmentCount)
            for (segment in 0 until segmentCount) {
                val xIndex = segment * 2
                val yIndex = xIndex + 1
                segments[segment] = ArcSegment(mode, startTime, endTime, start[xIndex], start[yIndex], end[xIndex], end[yIndex])
            }
            arcs[index] = segments
        }
        // target becomes an array with one row of segments for each interval, in time order.
        target = arcs
    }

    /**
     * Kind 29. A null bundle throws NullPointerException with the message "data".
     */
    constructor(bundle: Bundle?) : this(null, 29) {
        if (bundle == null) {
            throw NullPointerException("data")
        }
        // The copy means that later puts or removes on the caller's bundle are not seen by
        // getString or filterBundle.
        target = Bundle(bundle)
    }

    /**
     * Kind 3. With a threshold the inner object is a DelegateWrapper; without one it is a kind-2
     * ObjectWrapper holding a SpringFloatSpec. PanoramaData0Befo, getValueFromNanos,
     * getVelocityFromNanos and getEndVelocity all forward to the object built here.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: RoutePoint?) : this(null, 3) {
        val animations: CouponAdapter = if (visibilityThreshold != null) {
            DelegateWrapper(dampingRatio, stiffness, visibilityThreshold)
        } else {
            ObjectWrapper(dampingRatio, stiffness)
        }
        target = qq(animations)
    }

    /**
     * Kind 2, with a fixed third argument of 0.01f. get returns this spec whatever index it is
     * asked for.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(SpringFloatSpec(dampingRatio, stiffness, 0.01f), 2)

    companion object {
        // @Volatile makes writes to this field visible to other threads without locking. No code
        // in this class reads or writes it.
        @Volatile
        @JvmField
        var instance: ObjectWrapper? = null

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun receivedTransition2(value: String): String {
            return if (value.startsWith("gcm.n.")) value.substring("gcm.n.".length) else value
        }
    }

    /**
     * buffer, pixelStride and rowStride all need target to be an Image.Plane.
     */
    val buffer: ByteBuffer
        get() {
            return (target as Image.Plane).buffer
        }

    val pixelStride: Int
        get() {
            return (target as Image.Plane).pixelStride
        }

    val rowStride: Int
        get() {
            return (target as Image.Plane).rowStride
        }

    // Width in the upper 32 bits, height in the lower 32 bits.
    val dimensions: Long
        get() {
            // The height mask stops sign extension from filling the upper half. For example, width
            // 100 and height 50 give 0x0000006400000032.
            val magnifier = target as Magnifier
            return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
        }

    // Copy of the data that keeps only the analytics keys and the sender.
    val filterBundle: Bundle
        get() {
            // The loop walks the original bundle's keys and removes from the copy, so the key set
            // being iterated is never changed. Only keys that start with "google.c.a." and the
            // exact key "from" survive.
            val bundle = target as Bundle
            val fromBundle = Bundle(bundle)
            for (key in bundle.keySet()) {
                if (!key.startsWith("google.c.a.") && key != "from") {
                    fromBundle.remove(key)
                }
            }
            return fromBundle
        }

    private fun onMenuIgnored(menu: Alignment) {}

    /**
     * Passes the bitmap's byte count from BitmapSizes along with the key and extras, so the
     * tracker does not have to measure it.
     */
    override fun onBitmapCached(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        (target as CacheStatsTracker).onCached(key, bitmap, extras, BitmapSizes.byteCount(bitmap))
    }

    /**
     * Each element is read with the wrapped element adapter, and an empty JSON array yields an
     * empty list. On ApolloGraphQLException the remaining elements are skipped and the array is
     * closed before rethrowing, so the reader is left positioned after the array.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<Any?> {
        reader.beginArray()
        val list = ArrayList<Any?>()
        try {
            while (reader.hasNext()) {
                list.add((target as Adapter).read(reader, customScalarAdapters))
            }
            reader.endArray()
            return list
        } catch (e: ApolloGraphQLException) {
            while (reader.hasNext()) {
                reader.skipValue()
            }
            reader.endArray()
            throw e
        }
    }

    /**
     * Only "1" or any casing of "true" gives true. A missing key gives false, because
     * parseBoolean(null) is false.
     */
    fun getBoolean(key: String): Boolean {
        val s = getString(key)
        return "1" == s || java.lang.Boolean.parseBoolean(s)
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * A missing or empty value returns null without logging. "12" gives 12, while "1.5" or "abc"
     * logs a warning and gives null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                Integer.parseInt(value!!)
            } catch (nfe: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${receivedTransition2(key)}($value) into an int")
                null
            }
        }
        return null
    }

    /**
     * Same pattern as getInteger: a missing or empty value gives null silently, and text that does
     * not parse as a JSON array logs a warning and gives null.
     */
    fun getJsonArray(str: String): JSONArray? {
        val value = getString(str)
        return if (!TextUtils.isEmpty(value)) {
            try {
                JSONArray(value!!)
            } catch (je: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key ${receivedTransition2(str)}: $value, falling back to default")
                null
            }
        } else {
            null
        }
    }

    /**
     * value must be a List, or the cast throws ClassCastException.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        writeList(writer, customScalarAdapters, value as List<*>)
    }

    /**
     * Expects a three-element array of a color string and two ints. For example, ["#FF0000", 100,
     * 200] gives the parsed red color followed by 100 and 200. optInt yields 0 for an element that
     * is not numeric.
     */
    fun parseLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        try {
            // Any length other than 3 lands in the JSONException handler, which logs and returns
            // null.
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            } else {
                // Color.parseColor throws IllegalArgumentException for an unrecognised color
                // string, and the second handler catches it.
                val color = Color.parseColor(lightSettings.optString(0))
                if (color == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                } else {
                    result[0] = color
                    result[1] = lightSettings.optInt(1)
                    result[2] = lightSettings.optInt(2)
                    return result
                }
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. ${e.message}. Skipping setting LightSettings")
        }

        return null
    }

    /**
     * Reads the "<key>_loc_args" JSON array and turns each element into a string with optString,
     * so ["a", 2] becomes ["a", "2"].
     */
    fun getLocalizedArgs(str: String): Array<out Any?>? {
        val array = getJsonArray("${str}_loc_args") ?: return null
        val length = array.length()
        val strArray = arrayOfNulls<String>(length)
        for (index in 0 until length) {
            strArray[index] = array.optString(index)
        }
        return strArray
    }

    fun getLocalizedKey(str: String): String? {
        return getString("${str}_loc_key")
    }

    /**
     * A missing value gives null silently, and a non-numeric value logs a warning and gives null.
     */
    fun getEventTime(): Long? {
        val eventTime = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                return java.lang.Long.parseLong(eventTime!!)
            } catch (nfe: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${receivedTransition2("gcm.n.event_time")}($eventTime) into a long")
                return null
            }
        }
        return null
    }

    // Plain value first, otherwise the string resource named by the "_loc_key" entry.
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        // A missing or empty "_loc_key" entry returns null without logging.
        val resourceKey = getLocalizedKey(key)
        if (TextUtils.isEmpty(resourceKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource by that name exists in the package.
        val identifier = resources.getIdentifier(resourceKey, "string", packageName)
        if (identifier == 0) {
            Log.w("NotificationParams",
                "${receivedTransition2("${key}_loc_key")} resource not found: $key Default value will be used.")
            return null
        }
        // Without "_loc_args" the resource is returned unformatted. With args, a resource "Hello
        // %1$s" and args ["x"] give "Hello x".
        val args = getLocalizedArgs(key) ?: return resources.getString(identifier)
        try {
            return resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams",
                "Missing format argument for ${receivedTransition2(key)}: ${Arrays.toString(args)} Default value will be used.", e)
            return null
        }
    }

    // Falls back to the long "gcm.notification." form of a "gcm.n." key.
    fun getString(key: String): String? {
        // target must be a Bundle, as it is after the Bundle constructor.
        val bundle = target as Bundle
        var lookupKey = key
        // The long form is used only when the short key is absent and the long key is present. For
        // example, a lookup for "gcm.n.title" reads "gcm.notification.title" if only that key
        // exists. If neither key is present, getString returns null.
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val str = if (!lookupKey.startsWith("gcm.n.")) lookupKey else lookupKey.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(str)) {
                lookupKey = str
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * At least two entries are required. For example, [0, 200] gives a LongArray of 0 and 200,
     * while an array of zero or one entry throws into the handler and the method returns null.
     * optLong yields 0 for an element that is not numeric.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (jsonArray.length() > 1) {
                val length = jsonArray.length()
                val result = LongArray(length)
                for (index in 0 until length) {
                    result[index] = jsonArray.optLong(index)
                }
                return result
            } else {
                throw JSONException("vibrateTimings have invalid length")
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings.")
        }

        return null
    }

    /**
     * Replaces the whole target, so any earlier token held elsewhere is no longer the wrapper's.
     */
    fun renewSessionToken() {
        target = AutocompleteSessionToken.newInstance()
    }

    /**
     * The flag is written as the int 1 or 0. A RemoteException from either delegate call is
     * rethrown as the unchecked RuntimeRemoteException.
     */
    fun writeBoolean(value: Boolean) {
        try {
            val delegate = target as MapSettingsDelegate
            val data = delegate.p1()
            data.writeInt(if (value) 1 else 0)
            delegate.H3(data, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each item goes through the wrapped element adapter between beginArray and endArray, so an
     * empty list writes an empty JSON array.
     */
    fun writeList(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<*>) {
        writer.beginArray()
        for (item in value) {
            (target as Adapter).write(writer, customScalarAdapters, item)
        }
        writer.endArray()
    }

    /**
     * Height, width and layout params all use the collapsed size, so the reported box is square.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun isInfinite(): Boolean {
        target as qq
        return false
    }

    /**
     * This method and the three other animation methods that take RoutePoint values expect target
     * to hold the object built by the three-argument spring constructor.
     */
    override fun PanoramaData0Befo(initialValue: RoutePoint, targetValue: RoutePoint, initialVelocity: RoutePoint): Long {
        return (target as qq).c(initialValue, targetValue, initialVelocity)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: RoutePoint, targetValue: RoutePoint, initialVelocity: RoutePoint): RoutePoint {
        return (target as qq).e(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun lookup(key: CacheKey): CacheValue? {
        return null
    }

    override fun getEndVelocity(initialValue: RoutePoint, targetValue: RoutePoint, initialVelocity: RoutePoint): RoutePoint {
        return (target as qq).g(initialValue, targetValue, initialVelocity)
    }

    /**
     * index is ignored, so every index returns the same spec.
     */
    override fun get(index: Int): FloatSpec {
        return target as SpringFloatSpec
    }

    /**
     * Width and height of the params are both the collapsed size of the button.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.collapsedSize, button.collapsedSize)
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Slot 0 is skipped; positions run from 1 to bindingTypes.size - 1 and read the matching entry
     * of each parallel array. Type code 1 binds a long, 2 a double, 3 a string, 4 a blob and 5
     * null. Any other code leaves that position unbound. Codes 3 and 4 need a non-null value, or
     * !! throws.
     */
    override fun bindTo(statement: BindingTarget) {
        val query = target as Descriptor
        val length = query.bindingTypes.size
        for (index in 1 until length) {
            when (query.bindingTypes[index]) {
                1 -> statement.bindLong(index, query.longBindings[index])
                2 -> statement.bindDouble(index, query.doubleBindings[index])
                3 -> statement.bindString(index, query.stringBindings[index]!!)
                4 -> statement.bindBlob(index, query.blobBindings[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    /**
     * Kind 5 reports true only when the view's K0 is set and either toolbar.Q0 or the window
     * callback, called with feature id 0, handles the item. Kind 6 always returns false. Any other
     * kind treats target as a BottomNavigationView.
     */
    override fun onMenuItemSelected(menu: Alignment, item: MenuItem): Boolean {
        when (kind) {
            5 -> {
                val callback = (target as ActionMenuView).K0
                var handled = false
                if (callback != null) {
                    val toolbar = (callback as DelegateWrapper).delegate as Toolbar
                    val selected: Boolean
                    if (toolbar.Q0.onMenuItemSelected(item)) {
                        selected = true
                    } else {
                        val windowCallback = toolbar.S0
                        selected = if (windowCallback != null) {
                            (windowCallback as ToolbarCallbackAdapter).host.windowCallback.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (selected) {
                        handled = true
                    }
                }
                return handled
            }
            6 -> return false
            else -> {
                val navigationView = target as BottomNavigationView
                val reselectedListener = navigationView.H
                // This branch handles a reselection, meaning the tapped item is already selected
                // and H is set. It returns true without running the normal selection path below.
                if (reselectedListener != null && item.itemId == navigationView.selectedItemId) {
                    val activity = (navigationView.H as ReselectListener).activity
                    val graph = activity.navController.backStack.graph
                    val itemId = item.itemId
                    // An item id with no matching node in the graph throws
                    // IllegalArgumentException.
                    val node = graph.findNode(itemId)
                        ?: throw IllegalArgumentException("No destination for $itemId was found in $graph")
                    // For a nested graph the pop goes to that graph's start destination; for any
                    // other node it goes to the item id itself. The popBackStack call keeps that
                    // destination on the stack, because inclusive is false.
                    val destinationId = if (node is NavGraph) {
                        GraphUtils.findStartDestination(node).impl.id
                    } else {
                        item.itemId
                    }
                    val popped = activity.navController.backStack.popBackStack(destinationId, false)
                    // Newest back stack entry that shows the reselected item
                    val entry = (activity.navController.backStack.state.entries.value as Iterable<*>).reversed()
                        .firstOrNull { (it as NavBackStackEntry).destination.impl.id == item.itemId } as NavBackStackEntry?
                    if (!popped && entry == null) {
                        activity.navController.popBackStack(R.id.initialFragment, false)
                        return true
                    }
                    return true
                }

                // This is the normal selection path. It runs only when w is set, and it navigates
                // with options built from the item.
                val selectedListener = navigationView.w
                if (selectedListener != null) {
                    val navController = (selectedListener as NavItemSelectedListener).navController
                    val backStack = navController.backStack
                    // The !! operators throw when there is no current destination or when that
                    // destination has no parent graph.
                    val parent = backStack.currentDestination!!.parent!!
                    val enterAnim: Int
                    val exitAnim: Int
                    val popEnterAnim: Int
                    val popExitAnim: Int
                    // An ActivityDestination target uses the anim resources, and every other
                    // destination uses the animator resources of the same names.
                    if (parent.findNode(item.itemId) is ActivityDestination) {
                        enterAnim = R.anim.nav_default_enter_anim
                        exitAnim = R.anim.nav_default_exit_anim
                        popEnterAnim = R.anim.nav_default_pop_enter_anim
                        popExitAnim = R.anim.nav_default_pop_exit_anim
                    } else {
                        enterAnim = R.animator.nav_default_enter_anim
                        exitAnim = R.animator.nav_default_exit_anim
                        popEnterAnim = R.animator.nav_default_pop_enter_anim
                        popExitAnim = R.animator.nav_default_pop_exit_anim
                    }
                    val popUpTo: Int
                    val saveState: Boolean
                    // Items outside the secondary order categories pop up to the start destination
                    if ((item.order and 0x30000) == 0) {
                        popUpTo = GraphUtils.findStartDestination(backStack.graph).impl.id
                        saveState = true
                    } else {
                        popUpTo = -1
                        saveState = false
                    }
                    // popUpTo and saveState come from the order check above, and -1 is passed as
                    // popUpTo when the item falls in a secondary category.
                    val options = NavOptions(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
                    try {
                        navController.navigate(item.itemId, null, options)
                        val current = backStack.currentDestination ?: return true
                        if (!DestinationMatcher.matches(item.itemId, current)) {
                            return true
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.i("NavigationUI",
                            "Ignoring onNavDestinationSelected for MenuItem " +
                                DestinationNames.displayName(NavContext(navController.context), item.itemId) +
                                " as it cannot be found from the current destination " + backStack.currentDestination,
                            e)
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Hands value to the wrapped OnMapLoadedCallback's accept unchanged.
     */
    override fun j(value: Any?) {
        (target as OnMapLoadedCallback).accept(value)
    }

    /**
     * The offset is ignored: every offset maps to the length of the text, and
     * transformedToOriginal does the same.
     */
    override fun originalToTransformed(offset: Int): Int {
        return (target as AnnotatedString).text.length
    }

    /**
     * Kind 5 forwards to F0 when it is set. Kind 6 hands the menu to every entry of menuProviders
     * unless D0 exists and q() returns true, then notifies Y0 if it is set. Other kinds do
     * nothing.
     */
    override fun onMenuModeChange(menu: Alignment) {
        when (kind) {
            5 -> {
                val callback = (target as ActionMenuView).F0
                callback?.onMenuModeChange(menu)
            }
            6 -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.d.D0
                if (presenter == null || !presenter.q()) {
                    for (provider in toolbar.Q0.menuProviders) {
                        (provider as v0_2).a.A(menu)
                    }
                }
                val modeCallback = toolbar.Y0
                modeCallback?.onMenuModeChange(menu)
            }
            else -> {
            }
        }
    }

    /**
     * The view passed in must be a ViewPager2. When the pager is at currentItem 3, d is called
     * with 2 and true, but only if B0 is set. The method returns true either way.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val accessibility = target as k
        val previousItem = pager.currentItem - 1
        val viewPager = accessibility.d
        if (viewPager.B0) {
            viewPager.d(previousItem, true)
        }
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // Kind 8 takes the CoordinatorLayout branch; every other kind is handled as the
            // bottom-sheet dialog branch below.
            8 -> {
                val insetsImpl = insets.impl
                val layout = target as CoordinatorLayout
                // Only insets that differ from the stored x0 cause any work, so repeated identical
                // dispatches skip the drawing update and the layout request.
                if (!Objects.equals(layout.x0, insets)) {
                    layout.x0 = insets
                    val hasTopInset = insets.systemWindowInsetTop > 0
                    layout.y0 = hasTopInset
                    // The layout draws only when it has a top system inset or a background, since
                    // otherwise drawing is switched off with setWillNotDraw.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    if (!insetsImpl.isConsumed()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows &&
                                (child.layoutParams as androidx.coordinatorlayout.widget.e_2).a != null &&
                                insetsImpl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                // Any kind other than 8 treats target as the bottom-sheet dialog class.
                val dialog = target as com.google.android.material.bottomsheet.j_2
                val edgeToEdgeCallback = dialog.u0
                // The old u0 is removed from L.Y before a new one built from X and the insets
                // replaces it, so repeated inset dispatches do not pile up registered entries. The
                // insets are returned unchanged.
                if (edgeToEdgeCallback != null) {
                    dialog.L.Y.remove(edgeToEdgeCallback)
                }
                dialog.u0 = i_2(dialog.X, insets)
                dialog.u0.e(dialog.window)
                dialog.L.w(dialog.u0)
                return insets
            }
        }
    }

    /**
     * Start and end padding both return the button's collapsed padding.
     */
    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun onError(e: Throwable) {
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    /**
     * When the future fails, the wrapped ImageProxyHandle is closed.
     */
    override fun onFailure(t: Throwable) {
        (target as ImageProxyHandle).close()
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: RoutePoint, targetValue: RoutePoint, initialVelocity: RoutePoint): RoutePoint {
        return (target as qq).p(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getSql(): String {
        return (target as Descriptor).sql
    }

    override fun onStateChanged(state: Int) {}

    override fun onComplete(result: Any?) {
        (target as com.google.android.gms.internal.location.n_2).e.zzb()
    }

    /**
     * Copies the first-name field's current text into the view model. When no view model is bound,
     * the text is dropped.
     */
    override fun onTextChanged() {
        val binding: EditFormBinding = target as EditFormBindingImpl
        val firstName = (binding.firstNameInput as TextView).text.toString()
        val viewModel = binding.viewModel
        viewModel?.setFirstName(firstName)
    }

    /**
     * x and y are passed straight through to the wrapped object's methods of the same names.
     */
    override fun x(cause: Int) {
        (target as com.google.android.gms.common.api.g_2).x(cause)
    }

    override fun y() {
        (target as com.google.android.gms.common.api.g_2).y()
    }

    override fun transformedToOriginal(offset: Int): Int {
        return (target as AnnotatedString).text.length
    }
}
