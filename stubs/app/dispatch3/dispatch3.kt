// app.dispatch3: androidx.activity's ComponentActivity, EdgeToEdge.enable and SystemBarStyle under renamed names.
package app.dispatch3

import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

typealias MenuHostActivity = androidx.activity.ComponentActivity

/** SystemBarStyle(lightScrim, darkScrim, nightMode, detectDarkMode): nightMode 1 is always light, 2 always dark. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ToggleValue(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: Any): SystemBarStyle = when (nightMode) {
    1 -> SystemBarStyle.light(lightScrim, darkScrim)
    2 -> SystemBarStyle.dark(darkScrim)
    else -> SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode as (Resources) -> Boolean)
}

object SystemBars {
    @JvmStatic
    fun setBarColors(activity: androidx.activity.ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}
