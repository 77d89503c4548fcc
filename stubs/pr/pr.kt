// Renamed androidx.databinding ViewDataBinding.IncludedLayouts (stand-in in stubs/p6): b0 = setIncludes.
package pr

class b_2(bindingCount: Int, unused: Int) : p6.IncludedLayouts(bindingCount) {
    fun b0(index: Int, layouts: Array<String>, indexes: IntArray, layoutIds: IntArray) = setIncludes(index, layouts, indexes, layoutIds)
}
