// app.input: one renamed class holding androidx.core's WindowInsetsControllerCompat (built from a window and its
// decor view) and Hilt's SavedStateHandleHolder (built from a kind and a flag; holds the creation extras).
package app.input

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.CreationExtras

class InputContentHolder private constructor(private val controller: WindowInsetsControllerCompat?) {

    constructor(window: Window, view: View) : this(WindowInsetsControllerCompat(window, view))

    constructor(kind: Int, flag: Boolean) : this(null)

    /** Creation extras of the activity-retained component; cleared when the activity is destroyed. */
    var extras: CreationExtras? = null

    fun setStatusBarLight(light: Boolean) {
        controller!!.isAppearanceLightStatusBars = light
    }

    fun setNavigationBarLight(light: Boolean) {
        controller!!.isAppearanceLightNavigationBars = light
    }
}
