// Renamed androidx.databinding runtime classes (stand-in in stubs/p6): LayoutBinding = ViewDataBinding under the
// names one family of binding classes uses, BindingComponent = DataBindingComponent.
package base

import android.view.View

abstract class LayoutBinding(component: Any?, root: View, localFieldCount: Int) : p6.k(component, root, localFieldCount)

interface BindingComponent : p6.d_2
