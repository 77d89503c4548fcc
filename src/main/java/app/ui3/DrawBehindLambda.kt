/*
 * Paints a balloon-shaped background behind content. It builds a path from the draw size and
 * cornerRadius, applies it through the draw transform, fills the full area with backgroundColor
 * and strokes the path in borderColor at strokeWidth. The save value from D() is handed back to A
 * in finally, so the transform state is undone even if a draw call throws.
 */
package app.ui3

class DrawBehindLambda(
    val cornerRadius: Float,
    val backgroundColor: Long,
    val borderColor: Long,
    val strokeWidth: Float,
) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {

    override fun invoke(drawBehind: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val size = drawBehind.g()
        // The packed size keeps the height in the low 32 bits and the width in the high 32 bits.
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // Width is halved here and height is halved in the argument list, so a 200 by 80 size
        // passes 40 and 100.
        val halfWidth = Float.fromBits((size shr 32).toInt()) / 2f
        val balloonPath = createBalloonPath(
            size,
            cornerRadius,
            height / 2f,
            halfWidth,
        )
        val canvasDrawScope = drawBehind.u0()
        val save = canvasDrawScope.D()
        canvasDrawScope.x()
            .j()
        try {
            (canvasDrawScope.e as androidx.compose.ui.graphics.drawscope.DrawTransform).k(balloonPath)
            androidx.compose.ui.graphics.drawscope.DrawScope.r0(drawBehind, backgroundColor, 0L, drawBehind.g(), 0L, null, 250)
            androidx.compose.ui.graphics.drawscope.DrawScope.n(
                drawBehind, balloonPath, borderColor,
                s3.h_2(strokeWidth, 0f, 0, 0, null, 30),
                52,
            )
        } finally {
            a1.s0_2.A(canvasDrawScope, save)
        }
    }
}
