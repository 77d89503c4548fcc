// q3: androidx.compose.ui.graphics under renamed names: Color (boxed and packed), shapes, a tinting ColorFilter, Path,
// PathEffect and ImageBitmap.
package q3

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A colour from its ARGB value. */
fun Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)

/** A colour filter that blends [color] (packed) into the image with blend mode number [blendMode]. */
fun m_2(blendMode: Int, color: Long): ColorFilter =
    androidx.compose.ui.graphics.ColorFilter.tint(j3.color(color), BlendModes.first { it.hashCode() == blendMode })

private val BlendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity
)

/** An image bitmap over an Android bitmap. */
fun e_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

/** Path's factory. */
object l {
    @JvmStatic fun a(): Path = Path()
}

/**
 * Path's members under their renamed names: g moveTo, f lineTo, i quadraticTo (control point, end point), c close,
 * a its android.graphics.Path, b the rectangle that its arcs reuse (kept beside the path, the served field being private).
 */
fun Path.g(x: Float, y: Float) = moveTo(x, y)
fun Path.f(x: Float, y: Float) = lineTo(x, y)
fun Path.i(x1: Float, y1: Float, x2: Float, y2: Float) = quadraticTo(x1, y1, x2, y2)
fun Path.c() = close()
val Path.a: android.graphics.Path get() = asAndroidPath()
private val arcRects = java.util.WeakHashMap<Path, RectF>()
var Path.b: RectF?
    get() = arcRects[this]
    set(value) { arcRects[this] = value }

/** A Compose path effect over an Android one (AndroidPathEffect's constructor). */
fun i_2(effect: android.graphics.PathEffect): androidx.compose.ui.graphics.PathEffect = effect.toComposePathEffect()

/**
 * Color boxed: a is the packed value. The companion holds packed constants (d white, g transparent,
 * h unspecified, b black) and two helpers (b: the colour at another alpha, c: equality).
 */
class t_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is t_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = j3.color(a).toString()

    companion object {
        @JvmField val b: Long = j3.packed(androidx.compose.ui.graphics.Color.Black)
        @JvmField val d: Long = j3.packed(androidx.compose.ui.graphics.Color.White)
        @JvmField val g: Long = j3.packed(androidx.compose.ui.graphics.Color.Transparent)
        @JvmField val h: Long = j3.packed(androidx.compose.ui.graphics.Color.Unspecified)
        @JvmStatic fun b(alpha: Float, color: Long): Long = j3.packed(j3.color(color).copy(alpha = alpha))
        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second
    }
}

/** Graphics helpers: b the rectangle shape, c and d colours from ARGB, o a blur, h a transform origin, D a rectangle. */
object z_2 {
    @JvmField val b: Shape = RectangleShape
    @JvmStatic fun c(argb: Int): Long = j3.packed(androidx.compose.ui.graphics.Color(argb))
    @JvmStatic fun d(argb: Long): Long = j3.packed(androidx.compose.ui.graphics.Color(argb))
    @JvmStatic fun o(modifier: Modifier, radius: Dp): Modifier = modifier.blur(radius)
    @JvmStatic fun o(modifier: Modifier, radius: Float): Modifier = modifier.blur(radius.dp)
    @JvmStatic fun h(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
    @JvmStatic fun D(rect: RectF): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)
}
