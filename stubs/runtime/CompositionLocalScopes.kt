// runtime.Locals: Compose runtime's CompositionLocalAccessorScope.currentValue read under a renamed name.
package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope

object Locals {
    fun <T> currentValue(scope: CompositionLocalAccessorScope, local: CompositionLocal<T>): T = with(scope) { local.currentValue }
}
