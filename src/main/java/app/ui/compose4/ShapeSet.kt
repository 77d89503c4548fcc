package app.ui.compose4

import s1.a_2
import s1.f_2
import s1.g_2

/**
 * ShapeSet's small and medium default to g_2.b(4), and large to g_2.b(0).
 */
data class ShapeSet(
    val small: f_2 = g_2.b(4),
    val medium: f_2 = g_2.b(4),
    val large: a_2 = g_2.b(0),
) {
    /**
     * toString prints the name Shapes, not ShapeSet.
     */
    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}
