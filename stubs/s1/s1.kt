// s1: androidx.compose.foundation.shape under renamed names: g_2 makes its CircleShape and RoundedCornerShapes.
package s1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** a the circle; b one radius for all corners; d a radius a corner, with a defaults mask (0 top start .. 3 bottom start). */
object g_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun b(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
    @JvmStatic fun d(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (j3.omitted(defaults, 0)) 0.dp else topStart.dp,
            if (j3.omitted(defaults, 1)) 0.dp else topEnd.dp,
            if (j3.omitted(defaults, 2)) 0.dp else bottomEnd.dp,
            if (j3.omitted(defaults, 3)) 0.dp else bottomStart.dp
        )
}
