// n3: androidx.compose.ui.draw under its renamed name: i_2.d drawBehind, i_2.f drawWithContent, taking the decompiled draw lambdas.
package n3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNCHECKED_CAST")
object i_2 {
    /** Modifier.drawBehind(onDraw); the block is a decompiled draw lambda of one argument. */
    @JvmStatic fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind { (onDraw as (DrawScope) -> Unit)(this) }

    /** Modifier.drawWithContent(onDraw) */
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent { (onDraw as (ContentDrawScope) -> Unit)(this) }
}
