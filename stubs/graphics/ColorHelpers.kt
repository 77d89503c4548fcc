// Maps graphics.ColorFactory / graphics.ColorKt (renamed Compose Color helpers that Java callers use on a color's packed
// long value) to androidx.compose.ui.graphics.Color.
package graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    /** The packed value of the color with these ARGB bits (Compose's Color(Long)). */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

object ColorKt {
    @JvmStatic
    fun valueEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun valueToString(value: Long): String = Color(value.toULong()).toString()
}
