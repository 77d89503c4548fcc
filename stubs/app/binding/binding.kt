// Renamed androidx.databinding runtime classes (stand-in in stubs/p6): c_2 = DataBinderMapper; the other names are
// the binding base class and its parts under the names some callers use.
package app.binding

import android.view.View

/** The layouts of one module, and the mappers of the modules it depends on. */
abstract class c_2 {
    abstract fun a(): List<c_2>
    abstract fun b(view: View, layoutId: Int): p6.k?
    abstract fun c(views: Array<View>, layoutId: Int): p6.k?
}

abstract class BaseBinding(component: Any?, root: View, localFieldCount: Int) : p6.k(component, root, localFieldCount)

interface BindingComponent : p6.d_2

typealias ViewDataBinding = p6.k
typealias k = p6.k
typealias DataBindingBase = p6.k
typealias BindingBase = p6.k
typealias DataBindingComponent = p6.d_2
typealias ObserverSlot = p6.m_2
