// mathutil.Rounding: the Kotlin standard library's Float.roundToInt under a renamed name.
package mathutil

import kotlin.math.roundToInt

object Rounding {
    fun round(value: Float): Int = value.roundToInt()
}
