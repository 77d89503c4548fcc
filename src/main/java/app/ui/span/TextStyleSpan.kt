/*
 * Applies a DrawStyle to text as a character span. DefaultCanvas gives plain filled text, while
 * Stroke switches the paint to outline mode and copies width, miter, join, cap and path effect
 * onto it.
 */
package app.ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.DefaultCanvas
import app.draw.DrawStyle
import app.draw.Stroke

internal class TextStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

  override fun updateDrawState(paint: TextPaint?) {
    // A null paint is left untouched, so the span then has no effect.
    if (paint == null) {
      return
    }

    when (val style = this.style) {
      DefaultCanvas -> paint.style = Paint.Style.FILL
      is Stroke -> {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = style.width
        paint.strokeMiter = style.miter
        // Join and cap are stored as numeric codes; unknown codes fall back to the defaults.
        paint.strokeJoin = when (style.join) {
          0 -> Paint.Join.MITER
          1 -> Paint.Join.ROUND
          2 -> Paint.Join.BEVEL
          else -> Paint.Join.MITER
        }
        paint.strokeCap = when (style.cap) {
          0 -> Paint.Cap.BUTT
          1 -> Paint.Cap.ROUND
          2 -> Paint.Cap.SQUARE
          else -> Paint.Cap.BUTT
        }
        // A null pathEffect on the style clears any effect already set on the paint.
        paint.pathEffect = style.pathEffect?.nativePathEffect
      }
    }
  }
}
