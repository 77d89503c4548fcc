// Renamed androidx.databinding ViewDataBinding.IncludedLayouts (stand-in in stubs/p6).
package layouts

class IncludedLayoutInfo(bindingCount: Int, unused: Int) : p6.IncludedLayouts(bindingCount)
