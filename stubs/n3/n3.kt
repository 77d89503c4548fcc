// n3: androidx.compose.ui.draw under its renamed name: i_2.b clip, i_2.c clipToBounds, i_2.d drawBehind, i_2.f drawWithContent.
package n3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNCHECKED_CAST")
object i_2 {
    /** Modifier.clip(shape) */
    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.clipToBounds() */
    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** Modifier.drawBehind(onDraw); the block is a decompiled draw lambda of one argument. */
    @JvmStatic fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind { (onDraw as (DrawScope) -> Unit)(this) }

    /** Modifier.drawWithContent(onDraw) */
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent { (onDraw as (ContentDrawScope) -> Unit)(this) }
}
