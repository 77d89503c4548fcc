package app.ui8

import androidx.compose.ui.graphics.Color
import i2.q1_2

/**
 * Colour tokens that the screens read by name. Like the tokens in ColorTokensKt.kt, each ignores the
 * scheme and gives a fixed ARGB value, packed as Color.value.
 */
object ColorTokensKt {
    /** Container of a selected toggle. */
    @JvmStatic fun selectedToggleColor(colors: q1_2): Long = packed(0xFFE3F2FD)

    /** Container of a toggle that is not selected. */
    @JvmStatic fun unselectedToggleColor(colors: q1_2): Long = packed(0xFFFFFFFF)

    @JvmStatic fun toggleBorderColor(colors: q1_2): Long = packed(0xFFBDBDBD)

    private fun packed(argb: Long): Long = Color(argb).value.toLong()
}
