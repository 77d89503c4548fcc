// Stand-in for the tutorial-spotlight library's Circle shape (app.shape.Circle): the hole punched into the overlay.
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** A round hole of [radius] pixels, drawn at [value] (0 to 1) of its size while it opens. */
class Circle(val radius: Float) {
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }
}
