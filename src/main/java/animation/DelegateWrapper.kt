/*
 * Adapts one wrapped object, held in delegate, to many unrelated callback and adapter interfaces,
 * and the integer type picks the behaviour where one method serves several roles. Most methods
 * cast delegate to the type they expect, so calling a method meant for a different role fails at
 * that cast. The larger routines wrap camera images, look up and key Coil's memory cache, and turn
 * raw pointer input into pointer changes. The rest forward to menu presenters, Play services
 * clients, pager and app bar views, data bindings and Apollo adapters.
 */
package animation

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.internal.ads.a30_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.location.LocationResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import databinding.LastNameBinding
import databinding.LastNameBindingImpl
import databinding.TextEntryBinding
import databinding.TextEntryBindingImpl
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.math.abs
import app.ui8.la_2

open class DelegateWrapper : Animations, i9.b_2, o.u_2, androidx.appcompat.widget.q_2, h6.n_2,
    androidx.camera.core.impl.p1_2, bc.a_2<Any?>, bg.h_2, p6.f_2, g0.c_2,
    com.google.android.gms.common.internal.d_2, com.google.android.gms.common.internal.c_2, lf.g_2, de.h_2,
    g6.o_2, com.google.android.material.button.b_2, androidx.camera.core.impl.w0_2 {

    /**
     * Selects the branch taken in a, d, get, getWidth, onFailure and v. Constructors with a fixed
     * role set it themselves, for example to 20, 21, 2, 19, 9, 18 or 0.
     */
    @JvmField
    val type: Int

    /**
     * Its runtime type must match whatever the called method casts it to. It is mutable and
     * nullable, so it can also be set after construction.
     */
    @JvmField
    var delegate: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    constructor(adapter: AbstractAdViewAdapter, listener: sd.j_2) {
        type = 20
        delegate = listener
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    constructor(client: com.google.android.gms.common.internal.e_2) {
        type = 21
        delegate = client
    }

    constructor(openHelper: j9.c_2) {
        type = 2
        delegate = openHelper
    }

    constructor(imageLoader: coil.ImageLoader, requestService: na.e_2) {
        type = 19
        delegate = imageLoader
    }

    constructor(wrappedAdapter: bc.a_2<Any?>) {
        type = 9
        delegate = wrappedAdapter
    }

    /**
     * Starts with an empty x0.w_2 map, which producePointerEvent uses to remember each pointer's
     * last down state from one event to the next.
     */
    constructor() {
        type = 18
        delegate = x0.w_2<Any?>(null)
    }

    /**
     * Builds one FloatSpringSpec per vector component. All of them share the damping and
     * stiffness, and each takes the threshold at its own index, so get(i) returns the spec for
     * dimension i.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector) {
        type = 0
        val size = visibilityThreshold.b()
        delegate = Array(size) { FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold.a(it)) }
    }

    companion object {
        /**
         * A null image is passed through as null. Any other image is wrapped with a Size taken
         * from getWidth() and a(), together with info built around its p0().b(); K and p use this
         * to wrap what they return.
         */
        @JvmStatic
        fun wrapImageProxy(image: c0.s0_2?): c0.d1_2? {
            if (image == null) {
                return null
            }
            val tagBundle = androidx.camera.core.impl.e2_2.b
            return c0.d1_2(
                image,
                Size(image.getWidth(), image.a()),
                h0.c_2(ff.l(null, tagBundle, image.p0().b()))
            )
        }

        /**
         * Builds the result for a memory cache hit: the bitmap is wrapped in a BitmapDrawable
         * using the request context's resources and is reported with source MEMORY_CACHE. A
         * missing or differently typed extra gives a null disk key or a false sampled flag, and
         * the placeholder flag is true only when a chain is given and its e is set.
         */
        @JvmStatic
        fun createSuccessResult(
            chain: androidx.camera.core.impl.i0_2?,
            request: eb.k,
            key: cb.b_2,
            value: cb.c_2
        ): eb.q_2 {
            val bitmap = value.a
            val resources = request.a.getResources()
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = va.f_2.MEMORY_CACHE
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = chain != null && chain.e
            return eb.q_2(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    private fun ignoreFailure(e: Throwable) {}

    override fun C(fileName: String): i9.a_2 {
        return a9.a_2((delegate as j9.c_2).i0())
    }

    override fun E(): Int {
        return (delegate as ExtendedFloatingActionButton).Z0
    }

    override fun G(result: com.google.android.gms.common.b_2) {
        (delegate as com.google.android.gms.common.api.h_2).G(result)
    }

    /**
     * Only Optional.Present values are accepted; any other value fails the cast before anything is
     * written.
     */
    override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Any?) {
        writePresent(writer, customScalarAdapters, value as com.apollographql.apollo3.api.Optional.Present<Any?>)
    }

    /**
     * A submenu that is the presenter's own i is refused with false. Otherwise the presenter
     * records F0 from the submenu, and the answer comes from the callback w, or is false when w is
     * unset.
     */
    override fun I(subMenu: o.j_2): Boolean {
        val presenter = delegate as androidx.appcompat.widget.n_2
        if (subMenu === presenter.i) {
            return false
        }
        presenter.F0 = (subMenu as o.b0_2).A.a
        val callback = presenter.w
        if (callback != null) {
            return callback.I(subMenu)
        }
        return false
    }

    override fun J(): Int {
        return (delegate as c0.c_2).J()
    }

    override fun K(): c0.s0_2? {
        return wrapImageProxy((delegate as c0.c_2).K())
    }

    /**
     * The delegate does not get the listener itself but a wrapper made by ad.k around this object
     * and the listener.
     */
    override fun L(listener: androidx.camera.core.impl.v0_2, executor: Executor) {
        (delegate as c0.c_2).L(ad.k(10, this, listener), executor)
    }

    /**
     * Returns a value only when request.p.a() allows reading, an entry exists for the key and it
     * passes the checks below; every other path returns null.
     */
    fun readFromMemoryCache(
        request: eb.k,
        cacheKey: cb.b_2,
        size: fb.h_2,
        scale: fb.g_2
    ): cb.c_2? {
        if (request.p.a()) {
            val memoryCache = (delegate as coil.ImageLoader).c.value as cb.d_2?
            var cacheValue: cb.c_2?
            if (memoryCache != null) {
                cacheValue = memoryCache.a.f(cacheKey)
                if (cacheValue == null) {
                    // Fall back to the bitmaps that are only weakly referenced.
                    val weakCache = memoryCache.b
                    // The weak cache is read only after the strong cache misses, and under the
                    // weak cache's lock. The first entry whose bitmap has not been cleared wins;
                    // if every entry is cleared, the result stays null.
                    synchronized(weakCache) {
                        val values = (weakCache.i as LinkedHashMap<*, *>)[cacheKey] as ArrayList<*>?
                        cacheValue = null
                        if (values != null) {
                            val count = values.size
                            for (i in 0 until count) {
                                val weakValue = values[i] as cb.g_2
                                val bitmap = weakValue.b.get() as Bitmap?
                                val candidate: cb.c_2? = if (bitmap != null) {
                                    cb.c_2(bitmap, weakValue.c)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    cacheValue = candidate
                                    break
                                }
                            }
                            // The counter rises on each lookup that finds entries for the key, and
                            // f() runs whenever its value before the increase was 10 or more.
                            if (weakCache.e++ >= 10) {
                                weakCache.f()
                            }
                        }
                    }
                }
            } else {
                cacheValue = null
            }
            val value = cacheValue
            if (value != null) {
                val bitmap = value.a
                val config = bitmap.config
                // The checks run in order and the first decisive one wins. The config must pass
                // na.e_2.z, with a null config tested as ARGB_8888. Size fb.h_2.c accepts only
                // unsampled bitmaps. A recorded transformation size must equal size.toString().
                // Otherwise the dimensions are compared, and a dimension that is not fb.a_2 counts
                // as unbounded (Int.MAX_VALUE).
                val isValid = run validity@{
                    if (!na.e_2.z(request, config ?: Bitmap.Config.ARGB_8888)) {
                        return@validity false
                    }
                    val isSampled = value.b["coil#is_sampled"] as? Boolean ?: false
                    if (size == fb.h_2.c) {
                        return@validity !isSampled
                    }
                    val transformationSize = cacheKey.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        return@validity transformationSize == size.toString()
                    }
                    // Ensure the bitmap's size fits the requested size.
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.a
                    val dstWidth = if (widthDimension is fb.a_2) widthDimension.a else Int.MAX_VALUE
                    val heightDimension = size.b
                    val dstHeight = if (heightDimension is fb.a_2) heightDimension.a else Int.MAX_VALUE
                    val multiplier = la_2.a(width, height, dstWidth, dstHeight, scale)
                    val allowInexactSize = jb.e_2.a(request)
                    // When inexact sizes are allowed, the multiplier is capped at 1.0 and either
                    // scaled side within one pixel of its target passes; for example, 200 px wide
                    // at 0.5 against a 100 px target gives 0. When they are not allowed, each side
                    // must be unbounded or within one pixel. Failing both, the bitmap is accepted
                    // only for a multiplier of exactly 1.0 or with inexact sizes allowed, and
                    // never when it is sampled and would need enlarging.
                    if (allowInexactSize) {
                        val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                        if (abs(dstWidth - width * downsampleMultiplier) <= 1.0 ||
                            abs(dstHeight - downsampleMultiplier * height) <= 1.0
                        ) {
                            return@validity true
                        }
                    } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                            abs(dstWidth - width) <= 1) && (dstHeight == Int.MIN_VALUE ||
                            dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                    ) {
                        return@validity true
                    }
                    (multiplier == 1.0 || allowInexactSize) && (!(multiplier > 1.0) || !isSampled)
                }
                if (isValid) {
                    return value
                }
            }
        }
        return null
    }

    /**
     * An explicit key on the request is returned unchanged. Otherwise the loader's keyers supply a
     * base, and the transformations add extras that readFromMemoryCache compares later.
     */
    fun computeCacheKey(request: eb.k, data: Any, options: eb.n_2, eventListener: ta.c_2): cb.b_2? {
        val memoryCacheKey = request.e
        val transformations = request.h
        if (memoryCacheKey != null) {
            return memoryCacheKey
        }

        // Compute the base key from the first keyer that handles the data type.
        val keyers = (delegate as coil.ImageLoader).g.c
        val keyerCount = keyers.size
        var base: String? = null
        // The keyers are (keyer, class) pairs tried in order. A keyer is asked only when its class
        // accepts the data's class, and the first non-null answer is used; if none gives one, null
        // is returned.
        for (index in 0 until keyerCount) {
            val pair = keyers[index] as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.first as ab.b_2<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.a(data, options)
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) {
            return null
        }

        val parameters = request.z.d
        val memoryCacheKeys: Map<String, String>
        if (parameters.isEmpty()) {
            memoryCacheKeys = emptyMap()
        } else {
            memoryCacheKeys = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!.javaClass
                throw ClassCastException()
            }
        }
        if (transformations.isEmpty() && memoryCacheKeys.isEmpty()) {
            return cb.b_2(base)
        }

        val extras = memoryCacheKeys.toMutableMap()
        // Each transformation adds an entry keyed by its position, for example
        // coil#transformation_0 and coil#transformation_1 for two. The options' size is also
        // recorded, so that a later hit can be checked against the requested size.
        if (transformations.isNotEmpty()) {
            for (index in transformations.indices) {
                val transformation = transformations[index] as hb.a_2
                extras["coil#transformation_$index"] = transformation.e
            }
            extras["coil#transformation_size"] = options.d.toString()
        }
        return cb.b_2(base, extras)
    }

    fun invalidateToggleGroup() {
        (delegate as MaterialButtonToggleGroup).invalidate()
    }

    /**
     * Pairs each pointer in the event with its last record in the map held by delegate, builds a
     * PointerInputChange keyed by pointer id and updates the map for the next event. The returned
     * c0.c_2 bundles the changes with the original event.
     */
    fun producePointerEvent(pointerEvent: a30_2, positionCalculator: j4.w_2): c0.c_2 {
        @Suppress("UNCHECKED_CAST")
        val previousPointerInputData = delegate as x0.w_2<Any?>
        val pointers = pointerEvent.e as List<*>
        val changes = x0.w_2<Any?>(pointers.size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as c4.w_2
            val id = data.a
            val previousData = previousPointerInputData.c(id) as c4.v_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no record counts as newly seen: its previous time and position equal
            // the current ones, and it was not down before.
            if (previousData == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                previousTime = previousData.a
                previousDown = previousData.c
                previousPosition = positionCalculator.I(previousData.b)
            }
            val changeId = data.a
            changes.g(
                androidx.compose.ui.input.pointer.PointerInputChange(
                    changeId, data.b, data.d, data.e, data.f, previousTime, previousPosition, previousDown,
                    data.g, data.i, data.j, data.k, data.l, data.m
                ),
                changeId
            )
            // Only pointers that are still down are remembered. A released pointer's record is
            // removed, so if it appears again it starts fresh.
            val down = data.e
            if (down) {
                previousPointerInputData.g(c4.v_2(data.b, data.c, down), id)
            } else {
                previousPointerInputData.h(id)
            }
        }
        return c0.c_2(changes, pointerEvent)
    }

    fun writePresent(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.apollographql.apollo3.api.Optional.Present<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (delegate as bc.a_2<Any?>).H(writer, customScalarAdapters, value.a)
    }

    /**
     * Type 12 reports the extended FAB's measured height; every other type forwards to the camera
     * image delegate.
     */
    override fun a(): Int {
        return when (type) {
            12 -> (delegate as ExtendedFloatingActionButton).measuredHeight
            else -> (delegate as c0.c_2).a()
        }
    }

    override fun close() {
        (delegate as c0.c_2).close()
    }

    /**
     * Type 15 ignores the result; every other type runs the delegate as l0.g_2.
     */
    override fun d(result: Any?) {
        when (type) {
            15 -> return
            else -> (delegate as l0.g_2).run()
        }
    }

    /**
     * Type 0 returns the spring spec for the given dimension; every other type returns the
     * delegate itself for any index.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return when (type) {
            @Suppress("UNCHECKED_CAST")
            0 -> (delegate as Array<FloatSpringSpec>)[index]
            else -> delegate as FloatAnimationSpec
        }
    }

    // Both dimensions wrap their content.
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getSurface(): Surface? {
        return (delegate as c0.c_2).getSurface()
    }

    /**
     * For type 12 the width leaves out horizontal padding but adds Z0 and a1, the values that E
     * and o return. For example, measured 200 with padding 16 and 16, Z0 12 and a1 20 gives 200.
     */
    override fun getWidth(): Int {
        return when (type) {
            12 -> {
                val fab = delegate as ExtendedFloatingActionButton
                fab.measuredWidth - fab.paddingStart - fab.paddingEnd + fab.Z0 + fab.a1
            }
            else -> (delegate as c0.c_2).getWidth()
        }
    }

    /**
     * Menus of type o.b0_2 first get c(false) applied to z.k(); the close is then passed to the
     * callback w, if one is set.
     */
    override fun h(menu: o.j_2, allMenusAreClosing: Boolean) {
        if (menu is o.b0_2) {
            menu.z.k().c(false)
        }
        val callback = (delegate as androidx.appcompat.widget.n_2).w
        callback?.h(menu, allMenusAreClosing)
    }

    /**
     * On success the client's l is called with null and m(). On failure the result goes to the p
     * listener, and nothing happens when p is null.
     */
    override fun l(result: com.google.android.gms.common.b_2) {
        val client = delegate as com.google.android.gms.common.internal.e_2
        if (result.isSuccess()) {
            client.l(null, client.m())
            return
        }
        val listener = client.p
        listener?.G(result)
    }

    /**
     * Moves the pager forward by one item, but only when the provider's pager has B0 set; it
     * reports the event as handled either way.
     */
    override fun m(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = delegate as androidx.viewpager2.widget.k
        val item = pager.getCurrentItem() + 1
        val viewPager = provider.d
        if (viewPager.B0) {
            viewPager.d(item, true)
        }
        return true
    }

    /**
     * Insets are kept only when the app bar fits system windows; otherwise null is stored. Work
     * happens only when the stored value changes: the bar then draws only if G0 is set and its top
     * inset is positive, and layout is requested. The incoming insets are returned unchanged.
     */
    override fun n(view: View, insets: g6.h1_2): g6.h1_2 {
        val appBar = delegate as AppBarLayout
        val newInsets: g6.h1_2? = if (appBar.getFitsSystemWindows()) {
            insets
        } else {
            null
        }
        if (!Objects.equals(appBar.L, newInsets)) {
            appBar.L = newInsets
            appBar.setWillNotDraw(!(appBar.G0 != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun o(): Int {
        return (delegate as ExtendedFloatingActionButton).a1
    }

    /**
     * The delegate acts as a binder proxy: call code 2 is sent with no reply parcel and flags 1,
     * and the data parcel is recycled whether or not the call throws.
     */
    override fun onCanceled() {
        val callbacks = delegate as com.google.android.gms.common.internal.m_2
        try {
            val proxy: cb_2 = callbacks as com.google.android.gms.common.internal.t0_2
            val data = proxy.p1()
            try {
                proxy.e.transact(2, data, null, 1)
            } finally {
                data.recycle()
            }
        } catch (e: RemoteException) {
            // The remote side is gone; nothing to notify.
        }
    }

    /**
     * Type 15 closes the wrapped image on failure; other types ignore the failure.
     */
    override fun onFailure(t: Throwable) {
        when (type) {
            15 -> (delegate as c0.s0_2).close()
            else -> return
        }
    }

    override fun p(): c0.s0_2? {
        return wrapImageProxy((delegate as c0.c_2).p())
    }

    override fun q(): Int {
        return (delegate as c0.c_2).q()
    }

    override fun r(): androidx.camera.core.impl.l0_2 {
        return delegate as androidx.camera.core.impl.l0_2
    }

    override fun t() {
        (delegate as c0.c_2).t()
    }

    override fun u(listener: Any?) {
        (listener as com.google.android.gms.location.d_2).a(delegate as LocationResult)
    }

    /**
     * Copies the input's current text into the bound model. Type 13 passes it to the view model's
     * text receiver, and every other type sets it as the user's last name; a null view model,
     * receiver or user means nothing is updated.
     */
    override fun v() {
        when (type) {
            13 -> {
                val binding: TextEntryBinding = delegate as TextEntryBindingImpl
                val text = (binding.textInput as TextView).text.toString()
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val receiver = viewModel.textReceiver
                    receiver?.receive(text)
                }
            }
            else -> {
                val binding: LastNameBinding = delegate as LastNameBindingImpl
                val text = (binding.lastNameInput as TextView).text.toString()
                val user = binding.user
                user?.setLastName(text)
            }
        }
    }

    /**
     * Reads through the wrapped adapter and always wraps the result in Optional.Present, mirroring
     * what H unwraps.
     */
    override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Any? {
        @Suppress("UNCHECKED_CAST")
        return com.apollographql.apollo3.api.Optional.Present<Any?>((delegate as bc.a_2<Any?>).w(reader, customScalarAdapters))
    }
}
