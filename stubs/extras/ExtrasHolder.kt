// extras.ExtrasHolder: a holder of an extras map (set, clear, get) that app/ui6/TabIndicatorHelper.kt (an R8-merged class)
// implements; the interface with the members it overrides.
package extras

interface ExtrasHolder {
    fun setExtras(reloadable: Map<*, *>?)
    fun clear()
    fun getExtras(): Map<*, *>?
}
