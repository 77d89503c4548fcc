// app.dispatch3: androidx.activity's EdgeToEdge.enable under a renamed name (the bar styles come as the app's copy of SystemBarStyle, ToggleValue), and kotlinx's default dispatcher.
package app.dispatch3

import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

object SystemBars {
    @JvmStatic
    fun setBarColors(activity: androidx.activity.ComponentActivity, statusBarStyle: ToggleValue, navigationBarStyle: ToggleValue) =
        activity.enableEdgeToEdge(style(statusBarStyle), style(navigationBarStyle))

    /**
     * The app's ToggleValue is SystemBarStyle(lightScrim = offValue, darkScrim = onValue, nightMode = mode,
     * detectDarkMode = onChange): mode 1 is always light, 2 always dark.
     */
    @Suppress("UNCHECKED_CAST")
    private fun style(value: ToggleValue): SystemBarStyle = when (value.mode) {
        1 -> SystemBarStyle.light(value.offValue, value.onValue)
        2 -> SystemBarStyle.dark(value.onValue)
        else -> SystemBarStyle.auto(value.offValue, value.onValue, value.onChange as (Resources) -> Boolean)
    }
}

/** kotlinx's default dispatcher under the name the section list's paging adapter reads (its worker dispatcher). */
object CoroutineDispatchers {
    @JvmStatic
    val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default
}
