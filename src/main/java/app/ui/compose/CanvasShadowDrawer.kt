/*
 * Draws a translucent veil over the whole canvas with one rounded transparent window cut out of
 * it, for use as a Compose Canvas draw callback.
 */
package app.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/**
 * Being a (DrawScope) -> Unit, an instance can be passed straight as onDraw. startX, height and
 * lineWidthDp are dp values that are converted to pixels when drawing.
 */
class CanvasShadowDrawer(
    val lineColor: Color,
    val lineWidthDp: Float,
    val startX: Float,
    val height: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        // 新レイヤー上で全体を塗りつぶし、読み取り枠の部分をくり抜く
        val save = canvas.saveLayer(
            null,
            null
        )

        scope.drawRect(color = lineColor)

        with(scope) {
            // BlendMode.Clear erases the fill inside a rounded rectangle that is 79 dp tall with 7
            // dp corners. Because it runs on the layer saved above, it clears only this layer's
            // fill.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(
                    startX.dp.toPx(),
                    height.dp.toPx()
                ),
                size = Size(
                    lineWidthDp.dp.toPx(),
                    79.dp.toPx()
                ),
                cornerRadius = CornerRadius(
                    7.dp.toPx(),
                    7.dp.toPx()
                ),
                blendMode = BlendMode.Clear
            )
        }
        // 描画済みレイヤーを基底レイヤーへ合成
        canvas.restoreToCount(save)
    }
}
