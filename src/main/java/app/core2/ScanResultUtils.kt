/*
 * Geometry helpers for ML Kit text results: pick a rotated box from a text geometry, expand it
 * into four corner points, and reduce points to an integer Rect. The types line up, so a box from
 * resolveBoundingBox can feed toCornerPoints and then boundingRect.
 */
package app.core2

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RotatedBox
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.TextGeometry
import kotlin.math.cos
import kotlin.math.sin

fun List<Point>.boundingRect(matrix: Matrix?): Rect {
  var left = Int.MAX_VALUE
  var top = Int.MAX_VALUE
  var right = Int.MIN_VALUE
  var bottom = Int.MIN_VALUE
  for (point in this) {
    left = minOf(left, point.x)
    right = maxOf(right, point.x)
    top = minOf(top, point.y)
    bottom = maxOf(bottom, point.y)
  }
  // Points (2,5) and (8,1) give the box (2,1,8,5); mapRect replaces it with the box around the
  // mapped corners, and round snaps it to whole pixels.
  val boundingBox = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
  matrix?.mapRect(boundingBox)
  val rect = Rect()
  boundingBox.round(rect)
  return rect
}

/**
 * The primary region is preferred, then the secondary, then the overall bounding box.
 */
fun resolveBoundingBox(text: TextGeometry): RotatedBox =
  if (text.hasPrimaryRegion()) text.primaryRegion().box() else if (text.hasSecondaryRegion()) text.secondaryRegion().box() else text.boundingBox()

fun RotatedBox.toCornerPoints(): List<Point> {
  val points = arrayOfNulls<Point>(4)
  val angle = Math.toRadians(angle().toDouble())
  val cosAngle = cos(angle)
  val sinAngle = sin(angle)

  // Corners in order starting at (left, top), with the sides rotated by the box angle
  points[0] = Point(left(), top())
  // At 0° with width 10, corner 1 is (left+10, top); at 90° it is (left, top+10). toInt truncates,
  // and later corners build on these truncated values.
  points[1] = Point((points[0]!!.x + width() * cosAngle).toInt(), (points[0]!!.y + width() * sinAngle).toInt())
  points[2] = Point((points[1]!!.x - height() * sinAngle).toInt(), (points[1]!!.y + height() * cosAngle).toInt())
  // Corner 3 is p0 + p2 − p1, which closes the parallelogram; at 0° with width 10 and height 4
  // from (0,0), this gives (0,4).
  points[3] = Point(points[0]!!.x + points[2]!!.x - points[1]!!.x, points[0]!!.y + points[2]!!.y - points[1]!!.y)
  return points.map { it!! }
}
