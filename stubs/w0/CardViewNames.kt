// w0: androidx.cardview's card delegate (a_2: d = the background, e = the card view, b = shadow padding), rounded-rect
// background (b_2) and shadow padding math (c_2) under their renamed names; the served ones are package-private.
package w0

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

open class a_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    fun b(left: Int, top: Int, right: Int, bottom: Int) {
        (e as? View)?.setPadding(left, top, right, bottom)
    }
}

class b_2(backgroundColor: ColorStateList?, @JvmField var e: Float) : Drawable() {
    @JvmField var h: ColorStateList = backgroundColor ?: ColorStateList.valueOf(0)
    @JvmField val b = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    @JvmField var a = 0f
    @JvmField var f = false
    @JvmField var g = true
    private val rect = RectF()

    init {
        b.color = h.getColorForState(state, h.defaultColor)
    }

    fun b(bounds: Rect?) {
        val area = bounds ?: getBounds()
        rect.set(area.left.toFloat(), area.top.toFloat(), area.right.toFloat(), area.bottom.toFloat())
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        b(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, e, e, b)
    }

    override fun setAlpha(alpha: Int) { b.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { b.colorFilter = colorFilter }

    @Deprecated("Drawable's")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

object c_2 {
    private const val COS_45 = 0.7071067811865476

    /** Horizontal shadow padding: the shadow, plus the corner's inset when corners may overlap the content. */
    @JvmStatic fun a(radius: Float, shadow: Float, addCorners: Boolean): Float =
        if (addCorners) (shadow + (1 - COS_45) * radius).toFloat() else shadow

    /** Vertical shadow padding: one and a half shadows, plus the corner's inset when corners may overlap the content. */
    @JvmStatic fun b(radius: Float, shadow: Float, addCorners: Boolean): Float =
        if (addCorners) (shadow * 1.5f + (1 - COS_45) * radius).toFloat() else shadow * 1.5f
}
