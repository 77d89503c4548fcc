// Maps the renamed platform names of app.callbacks3 onto the served androidx.compose.ui.platform: LocalDensity, and
// y2_2.a and ViewCompositionStrategies = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.
package app.callbacks3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity

object y2_2 {
    @JvmField
    val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/** The fragments' composition strategy under the names they read it by: disposed with the view tree's lifecycle (y2_2.a). */
object ViewCompositionStrategies : ViewCompositionStrategy by ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed {
    val forFragment: ViewCompositionStrategy get() = this
    val strategy: ViewCompositionStrategy get() = this
    val INSTANCE: ViewCompositionStrategy get() = this
    val DEFAULT: ViewCompositionStrategy get() = this
    val Default: ViewCompositionStrategy get() = this
    val disposeStrategy: ViewCompositionStrategy get() = this
}
