// bg: h_2 = Material's ExtendedFloatingActionButton.Size (package-private in the served library, so a stand-in interface with the same members: a = height, E/o = the extended start/end padding).
package bg

import android.view.ViewGroup

interface h_2 {
    fun getWidth(): Int
    fun a(): Int
    fun E(): Int
    fun o(): Int
    fun getLayoutParams(): ViewGroup.LayoutParams
}
