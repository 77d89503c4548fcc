// Renamed androidx.databinding ViewDataBinding.IncludedLayouts (stand-in in stubs/p6).
package app.databinding.includes

class LayoutIncludes(bindingCount: Int, unused: Int) : p6.IncludedLayouts(bindingCount)
