/*
 * Holds small, medium and large shapes, which default to g_2.b(4), g_2.b(4) and g_2.b(0).
 */
package app.ui.compose4

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import s1.g_2

data class ShapeSet(
    val small: RoundedCornerShape = g_2.b(4),
    val medium: RoundedCornerShape = g_2.b(4),
    val large: CornerBasedShape = g_2.b(0),
) {
    /**
     * Prints under the name Shapes, not ShapeSet.
     */
    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}
