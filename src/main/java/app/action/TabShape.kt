/*
 * Supplies card outlines by kind: 0 builds a rounded rectangle whose bottom-right corner is cut
 * diagonally, 1 builds a plain rectangle, and any other value builds an open triangle pointing up.
 * Kind 0 takes its sizes from gap and sidePadding, converted to pixels with the given density, so
 * the outline scales with screen density. toString reports "RectangleShape" only for kind 1.
 */
package app.action

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TabShape(val kind: Int) : Shape {

    override fun toString(): String {
        return when (kind) {
            1 -> "RectangleShape"
            else -> super.toString()
        }
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        when (kind) {
            0 -> {
                // Rounded corners, with the bottom-right corner cut off diagonally
                val sidePixel = with(density) { sidePadding.toPx() }
                val gapPixel = with(density) { gap.toPx() }

                // The arcs' bounding squares are cornerRadius wide, so each corner curves with
                // radius gapPixel; at density 2, gap 8dp is 16px, giving 32px squares and a 16px
                // radius.
                val cornerRadius = gapPixel * 2
                val path = Path().apply {
                    val widthF = size.width
                    val heightF = size.height
                    // Traced clockwise from the top edge; arcTo with forceMoveTo false joins each
                    // arc to the current point with a straight segment, so the path stays one
                    // contour.
                    moveTo(0f + cornerRadius, 0f)
                    lineTo(widthF - cornerRadius, 0f)

                    arcTo(
                        rect = Rect(
                            widthF - cornerRadius,
                            0f,
                            widthF,
                            cornerRadius,
                        ),
                        startAngleDegrees = 270f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )

                    // The cut runs from sidePixel above the bottom-right corner to sidePixel left
                    // of it; for a 152x228dp card at density 2 (304x456px, a 48px cut) it goes
                    // from (304,408) to (256,456).
                    lineTo(widthF, heightF - sidePixel)
                    lineTo(widthF - sidePixel, heightF)
                    lineTo(cornerRadius, heightF)
                    arcTo(
                        rect = Rect(
                            0f,
                            heightF - cornerRadius,
                            cornerRadius,
                            heightF,
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )

                    lineTo(0f, cornerRadius)
                    arcTo(
                        rect = Rect(
                            0f,
                            0f,
                            cornerRadius,
                            cornerRadius,
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false,
                    )
                    close()
                }
                return Outline.Generic(path)
            }

            // A full-bounds rectangle, matching the RectangleShape label that toString gives kind
            // 1.
            1 -> return Outline.Rectangle(Rect(Offset.Zero, size))
            else -> {
                // Open triangle with its apex at the top center
                val path = Path().apply {
                    val widthF = size.width
                    val heightF = size.height
                    // Goes from bottom-left to the apex at top center and on to bottom-right, with
                    // no close() call.
                    moveTo(0f, heightF)

                    lineTo(widthF / 2, 0f)

                    lineTo(widthF, heightF)
                }
                return Outline.Generic(path)
            }
        }
    }
}
