// c1: androidx.compose.foundation's background and border of packed colours, BorderStroke, Image, Canvas and the
// remembered scroll state under renamed names (n_2), in the decompiled call forms.
package c1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import j3.color
import j3.composeWith
import j3.omitted

object n_2 {
    /** Modifier.background with a packed colour. */
    @JvmStatic fun g(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /** Modifier.background(color) of a packed colour, R8's outlined form (colour first). */
    @JvmStatic fun h(color: Long, modifier: Modifier): Modifier = modifier.background(color(color))

    /** Modifier.border with a packed colour. */
    @JvmStatic fun i(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, color(color), shape)

    /** BorderStroke with a packed colour. */
    @JvmStatic fun a(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, color(color))

    /** Image of a painter; masks: 2 modifier, 3 alignment, 4 content scale, 5 alpha, 6 colour filter. */
    @JvmStatic
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (omitted(defaults, 5)) 1f else alpha, colorFilter
        )
    }

    /** Image of a painter, called from composable code. */
    @Composable
    @JvmStatic
    fun c(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) = Image(painter, contentDescription, modifier)

    /** Image of a bitmap, called from composable code. */
    @Composable
    @JvmStatic
    fun d(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) = Image(bitmap, contentDescription, modifier)

    /** Canvas drawing with [onDraw]. */
    @JvmStatic
    fun b(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        Canvas(modifier, onDraw as DrawScope.() -> Unit)
    }

    /** rememberScrollState(0). */
    @JvmStatic
    fun o(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composeWith(composer) { state = rememberScrollState() }
        return state!!
    }
}
