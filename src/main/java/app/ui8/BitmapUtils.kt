/*
 * Holds two drawing helpers: a composable that paints a speech-bubble backdrop behind its content,
 * and an extension that renders a Drawable into a Bitmap at its intrinsic size. The bubble's tail
 * is sized from the width reported after layout, so the first frame uses zero and the tail appears
 * once that size arrives.
 */
package app.ui8

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Placeholder(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.highlight,
    fraction: Float = 0.5f,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val width = remember { mutableIntStateOf(0) }
    // The tail size follows the measured width.
    val tailWidth = width.intValue * 0.112f
    // Example: a measured width of 500 px gives a tail 56 px wide and 21.84 px tall.
    val tailHeight = 0.39f * tailWidth
    val tailHeightDp = with(LocalDensity.current) { tailHeight.toDp() }
    Box(
        contentAlignment = Alignment.Center,
        modifier =
        modifier
            .drawBehind {
                // The body stops above the tail, and the bottom padding of the same height keeps
                // the content inside the body.
                val bodyHeight = size.height - tailHeight
                drawRoundRect(
                    color = color,
                    size = Size(size.width, bodyHeight),
                    cornerRadius = CornerRadius(cornerRadius.toPx()),
                )
                // fraction places the tail tip along the width: 0.5 centers it, and smaller values
                // move it left.
                val tailCenterX = size.width * fraction
                val tail = Path().apply {
                    moveTo(tailCenterX - tailWidth / 2, bodyHeight)
                    lineTo(tailCenterX, size.height)
                    lineTo(tailCenterX + tailWidth / 2, bodyHeight)
                    close()
                }
                drawPath(tail, color)
            }
            .onSizeChanged { width.intValue = it.width }
            .padding(bottom = tailHeightDp),
    ) {
        content()
    }
}

fun Drawable.toBitmap(): Bitmap {
    val width = intrinsicWidth
    val height = intrinsicHeight
    // A BitmapDrawable returns its own bitmap when the sizes already match, and makes a scaled
    // copy only when they differ.
    if (this is BitmapDrawable) {
        if (this.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        return if (width == bitmap.width && height == bitmap.height) {
            bitmap
        } else {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }
    // Other drawables are drawn into a new ARGB_8888 bitmap. Their bounds are set to the bitmap's
    // size for the draw and then restored. A width or height that is not positive makes
    // createBitmap throw.
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
