// Maps the renamed platform names of app.callbacks3 onto the served androidx.compose.ui.platform: LocalDensity, and
// y2_2.a = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.
package app.callbacks3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity

object y2_2 {
    @JvmField
    val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
