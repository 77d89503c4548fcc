// s2.x1_2: Compose runtime's CompositionLocalAccessorScope (the scope of a computed composition local's default) under its renamed name.
package s2

typealias x1_2 = androidx.compose.runtime.CompositionLocalAccessorScope
