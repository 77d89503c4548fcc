package app.ui7

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The ticket area at the start of an inventory card, as tall as the card: the ticket colour inside a dashed border, and a
 * strip of the stock colour along its start edge (none when fillColor is null, as for a sold-out ticket).
 */
@Composable
fun DashedTicketShape(
    width: Dp,
    color: Color,
    borderColor: Color,
    pathEffect: PathEffect,
    fillColor: Color?,
    cornerRadius: Float,
    modifier: Modifier?,
) {
    Canvas((modifier ?: Modifier).width(width).fillMaxHeight()) {
        drawRoundRect(color, cornerRadius = CornerRadius(cornerRadius))
        if (fillColor != null) {
            drawRect(fillColor, size = Size(4.dp.toPx(), size.height))
        }
        drawRoundRect(borderColor, cornerRadius = CornerRadius(cornerRadius), style = Stroke(1.dp.toPx(), pathEffect = pathEffect))
    }
}
