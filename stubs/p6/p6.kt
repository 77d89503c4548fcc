// Stand-in for the androidx.databinding runtime (databinding-runtime is not served), under the renamed names the
// binding classes call: k = ViewDataBinding, d_2 = DataBindingComponent, e_2 = DataBindingUtil,
// l = ViewDataBindingKtx, m_2 = WeakListener, f_2 = CreateWeakListener. A binding maps its layout's views
// (root tag "layout/<name>_0", "binding_<n>" tags and ids), observes its flows and LiveData, and rebinds on the
// main thread. The descriptive names some binding classes use stand beside the renamed ones.
package p6

import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.c_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

interface d_2

/** Makes the listener that watches one observable field of a binding. */
fun interface f_2 {
    fun a(binding: k, localFieldId: Int, queue: ReferenceQueue<k>): m_2
}

/** Watches one observable for a binding: b is the local field id, c the observable. */
open class m_2(binding: k, @JvmField val b: Int, queue: ReferenceQueue<k>) : WeakReference<k>(binding, queue) {
    @JvmField var c: Any? = null
    private var owner: LifecycleOwner? = null
    private var job: Job? = null
    private val liveDataObserver = Observer<Any?> { get()?.h(b, 0, c) }

    val target: Any? get() = c

    fun setTarget(observable: Any?) {
        a()
        c = observable
        observable?.let { start(it) }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        if (owner === lifecycleOwner) return
        val observable = c
        stop()
        owner = lifecycleOwner
        if (observable != null) start(observable)
    }

    private fun start(observable: Any) {
        val lifecycleOwner = owner ?: return
        when (observable) {
            is LiveData<*> -> @Suppress("UNCHECKED_CAST") (observable as LiveData<Any?>).observe(lifecycleOwner, liveDataObserver)
            is Flow<*> -> job = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observable.collect { get()?.h(b, 0, c) }
                }
            }
        }
    }

    private fun stop() {
        (c as? LiveData<*>)?.removeObserver(liveDataObserver)
        job?.cancel()
        job = null
    }

    /** Stops watching; true when something was watched. */
    fun a(): Boolean {
        val had = c != null
        stop()
        c = null
        return had
    }

    fun unregister(): Boolean = a()
}

abstract class k(bindingComponent: Any?, root: View, localFieldCount: Int) {
    @JvmField val e: View = root
    /** The binding whose layout includes this one. */
    @JvmField var j: k? = null
    @JvmField val bindingComponent: Any? = bindingComponent
    @JvmField var localFieldObservers: Array<m_2?> = arrayOfNulls(localFieldCount)
    @JvmField var isRegisteringObserver = false
    @JvmField var pendingRebind = false
    private var executing = false
    private var currentOwner: LifecycleOwner? = null
    private var startObserver: DefaultLifecycleObserver? = null
    private val rebind = Runnable {
        synchronized(this) { pendingRebind = false }
        while (true) (referenceQueue.poll() as? m_2 ?: break).a()
        executePendingBindings()
    }

    val root: View get() = e

    // Each family of binding classes overrides one of these names; the others lead to it.
    open fun executeBindings() = c()
    open fun c() {}
    open fun hasPendingBindings(): Boolean = i()
    open fun i(): Boolean = false
    open fun invalidateAll() = k()
    open fun k() = requestRebind()
    open fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = n(localFieldId, fieldId, obj)
    open fun n(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = false
    open fun setVariable(variable: Any?): Boolean = t(variable)
    open fun t(variable: Any?): Boolean = false

    fun s(view: View) = setRootTag(view)
    fun setRootView(view: View) = setRootTag(view)
    fun setRootTag(view: View) = view.setTag(R.id.dataBinding, this)

    fun p() = requestRebind()
    fun scheduleRebind() = schedule()
    open fun requestRebind() = schedule()

    private fun schedule() {
        val container = j
        if (container != null) {
            container.schedule()
            return
        }
        val owner = lifecycleOwner
        if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        synchronized(this) {
            if (pendingRebind) return
            pendingRebind = true
        }
        handler.post(rebind)
    }

    open fun e() = executePendingBindings()

    /** An included binding runs through the binding that includes it, or at once while that one is running its own. */
    fun executePendingBindings() {
        val container = j
        if (container == null || container.executing) d() else container.executePendingBindings()
    }

    /** Runs this binding's pending work, and with it that of the bindings it includes. */
    fun d() {
        if (executing) {
            requestRebind()
            return
        }
        if (!hasPendingBindings()) return
        executing = true
        executeBindings()
        executing = false
    }

    /** Property changes reach no registered callback: nothing registers one. */
    fun a(fieldId: Int) {}
    fun notifyPropertyChanged(fieldId: Int) = a(fieldId)

    open fun r(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    /** The owner whose lifecycle the observed fields follow; bindings wait for it to start. */
    open var lifecycleOwner: LifecycleOwner?
        get() = currentOwner
        set(owner) {
            if (currentOwner === owner) return
            startObserver?.let { currentOwner?.lifecycle?.removeObserver(it) }
            currentOwner = owner
            if (owner != null) {
                val observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) = executePendingBindings()
                }
                startObserver = observer
                owner.lifecycle.addObserver(observer)
            }
            for (listener in localFieldObservers) listener?.setLifecycleOwner(owner)
        }

    /** Called by a field's listener when the field changes. */
    fun h(localFieldId: Int, fieldId: Int, obj: Any?) {
        if (isRegisteringObserver) return
        if (onFieldChange(localFieldId, fieldId, obj)) requestRebind()
    }

    /** Watches a LiveData as local field localFieldId. */
    fun u(localFieldId: Int, observable: LiveData<*>?): Boolean = updateRegistration(localFieldId, observable, CREATE_LISTENER)
    fun updateLiveDataRegistration(localFieldId: Int, observable: LiveData<*>?): Boolean = u(localFieldId, observable)

    fun updateRegistration(localFieldId: Int, observable: Any?, creator: f_2): Boolean {
        if (observable == null) return localFieldObservers[localFieldId]?.a() ?: false
        val listener = localFieldObservers[localFieldId]
        if (listener == null) {
            registerTo(localFieldId, observable, creator)
            return true
        }
        if (listener.c === observable) return false
        listener.a()
        registerTo(localFieldId, observable, creator)
        return true
    }

    fun registerTo(localFieldId: Int, observable: Any?, creator: f_2) {
        if (observable == null) return
        val listener = localFieldObservers[localFieldId] ?: creator.a(this, localFieldId, referenceQueue).also {
            localFieldObservers[localFieldId] = it
            it.setLifecycleOwner(lifecycleOwner)
        }
        listener.setTarget(observable)
    }

    companion object {
        @JvmField val o: Int = Build.VERSION.SDK_INT
        @JvmField val SDK_INT: Int = o
        @JvmField val referenceQueue = ReferenceQueue<k>()
        private val handler = Handler(Looper.getMainLooper())
        @JvmField val CREATE_LISTENER = f_2 { binding, id, queue -> m_2(binding, id, queue) }

        /** The views of a bound layout: slot 0 the root, then the "binding_<n>" tags, ids and includes. */
        @JvmStatic
        fun m(root: View, count: Int, includes: IncludedLayouts?, viewsWithIds: SparseIntArray?): Array<Any?> {
            val bindings = arrayOfNulls<Any?>(count)
            mapBindings(root, bindings, includes, viewsWithIds, true)
            return bindings
        }

        @JvmStatic
        fun mapBindings(root: View, count: Int, includes: IncludedLayouts?, viewsWithIds: SparseIntArray?): Array<Any?> =
            m(root, count, includes, viewsWithIds)

        private fun mapBindings(view: View, bindings: Array<Any?>, includes: IncludedLayouts?, viewsWithIds: SparseIntArray?, isRoot: Boolean) {
            if (view.getTag(R.id.dataBinding) is k) return
            val tag = view.tag as? String
            var indexInIncludes = -1
            var bound = false
            if (isRoot && tag != null && tag.startsWith("layout")) {
                val index = tag.substringAfterLast('_').toIntOrNull()
                if (index != null) {
                    if (bindings[index] == null) bindings[index] = view
                    if (includes != null) indexInIncludes = index
                    bound = true
                }
            } else if (tag != null && tag.startsWith("binding_")) {
                val index = tag.removePrefix("binding_").toInt()
                if (bindings[index] == null) bindings[index] = view
                if (includes != null) indexInIncludes = index
                bound = true
            }
            if (!bound && view.id > 0 && viewsWithIds != null) {
                val index = viewsWithIds.get(view.id, -1)
                if (index >= 0 && bindings[index] == null) bindings[index] = view
            }
            if (view !is ViewGroup) return
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val childTag = child.tag as? String
                val include = if (indexInIncludes >= 0 && childTag != null && childTag.startsWith("layout/") && childTag.endsWith("_0"))
                    includes!!.find(indexInIncludes, childTag.substring(7, childTag.length - 2)) else -1
                if (include >= 0) {
                    val slot = includes!!.indexes[indexInIncludes]!![include]
                    bindings[slot] = e_2.bind(child, includes.layoutIds[indexInIncludes]!![include])
                } else {
                    mapBindings(child, bindings, includes, viewsWithIds, false)
                }
            }
        }

        /** A Boolean that may be null, as false. */
        @JvmStatic fun q(value: Boolean?): Boolean = value ?: false
        @JvmStatic fun unboxBoolean(value: Boolean?): Boolean = q(value)

        @JvmStatic
        fun j(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: Any?): k? =
            e_2.inflate(inflater, layoutId, parent, attachToParent)

        @JvmStatic
        fun inflateInternal(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: Any?): k? =
            j(inflater, layoutId, parent, attachToParent, component)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: Any?): k? =
            j(inflater, layoutId, parent, attachToParent, component)

        @JvmStatic fun f(view: View, colorId: Int): Int = view.context.getColor(colorId)
        @JvmStatic fun getColorFromResource(view: View, colorId: Int): Int = f(view, colorId)
        @JvmStatic fun getColorStateList(view: View, colorId: Int): ColorStateList = view.context.getColorStateList(colorId)

        /** The first element of a list, or null. */
        @JvmStatic fun g(list: List<*>?): Any? = list?.firstOrNull()
    }
}

/** Which layouts a binding's layout includes, and in which slots their bindings go. */
open class IncludedLayouts(bindingCount: Int) {
    @JvmField val layouts = arrayOfNulls<Array<String>>(bindingCount)
    @JvmField val indexes = arrayOfNulls<IntArray>(bindingCount)
    @JvmField val layoutIds = arrayOfNulls<IntArray>(bindingCount)

    fun setIncludes(index: Int, layouts: Array<String>, indexes: IntArray, layoutIds: IntArray) {
        this.layouts[index] = layouts
        this.indexes[index] = indexes
        this.layoutIds[index] = layoutIds
    }

    internal fun find(index: Int, layout: String): Int = layouts[index]?.indexOf(layout) ?: -1
}

/** Turns layouts into bindings through the app's mappers. */
object e_2 {
    /** The app's mapper, found by name as the library finds the one the build generates. */
    @JvmField val a: c_2 = MergedDataBinderMapper(Class.forName("zallato.fun.myroute.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as c_2)

    @JvmStatic
    fun <T : k?> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
        @Suppress("UNCHECKED_CAST")
        return bind(root, layoutId) as T
    }

    @JvmStatic
    fun <T : k?> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, component: Any?): T =
        inflate(inflater, layoutId, parent, attachToParent)

    @JvmStatic
    fun bind(root: View, layoutId: Int): k? = a.b(root, layoutId)

    @JvmStatic
    fun <T : k?> bind(root: View): T {
        @Suppress("UNCHECKED_CAST")
        (root.getTag(R.id.dataBinding) as? k)?.let { return it as T }
        val tag = root.tag as? String ?: throw IllegalArgumentException("View is not a binding layout")
        val layoutId = root.resources.getIdentifier(tag.substring(7, tag.length - 2), "layout", root.context.packageName)
        @Suppress("UNCHECKED_CAST")
        return bind(root, layoutId) as T
    }
}

/** ViewDataBindingKtx: b watches a flow as one local field of a binding. */
object l {
    @JvmStatic fun b(binding: k, localFieldId: Int, flow: Flow<*>?): Boolean =
        binding.updateRegistration(localFieldId, flow, k.CREATE_LISTENER)
}

/** The app's mapper with every mapper it depends on. */
class MergedDataBinderMapper(first: c_2) : c_2() {
    private val mappers = ArrayList<c_2>()

    init { add(first) }

    private fun add(mapper: c_2) {
        if (mappers.any { it.javaClass == mapper.javaClass }) return
        mappers.add(mapper)
        mapper.a().forEach { add(it) }
    }

    override fun a(): List<c_2> = mappers
    override fun b(view: View, layoutId: Int): k? = mappers.firstNotNullOfOrNull { it.b(view, layoutId) }
    override fun c(views: Array<View>, layoutId: Int): k? = mappers.firstNotNullOfOrNull { it.c(views, layoutId) }
}
