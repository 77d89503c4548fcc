// Maps the renamed text-unit names of app.core2 (sp, TextUnits) onto the served androidx.compose.ui.unit.
package app.core2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp as servedSp

val Int.sp: TextUnit get() = servedSp
val Float.sp: TextUnit get() = servedSp
val Double.sp: TextUnit get() = servedSp

/** TextUnits: text units in their packed form (we.k8_2's): sp and of give sp, Unspecified is the unspecified unit, areEqual compares two. */
object TextUnits {
    @JvmField val Unspecified: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL
    @JvmStatic fun sp(value: Int): Long = we.k8_2.b(value)
    @JvmStatic fun of(value: Int): Long = we.k8_2.b(value)
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
}
