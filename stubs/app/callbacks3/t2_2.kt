// Maps compose-ui's renamed ViewCompositionStrategy companion (t2_2; c, the strategy that disposes a ComposeView's
// composition when its view tree's lifecycle ends) to the served class.
package app.callbacks3

import androidx.compose.ui.platform.ViewCompositionStrategy

object t2_2 {
    @JvmField
    val c: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
