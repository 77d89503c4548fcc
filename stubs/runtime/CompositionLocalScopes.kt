// runtime.{LocalScope, Locals}: Compose runtime's CompositionLocalAccessorScope (the scope of a computed composition local's default)
// and its currentValue read under renamed names.
package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope

typealias LocalScope = CompositionLocalAccessorScope

object Locals {
    fun <T> currentValue(scope: LocalScope, local: CompositionLocal<T>): T = with(scope) { local.currentValue }
}
