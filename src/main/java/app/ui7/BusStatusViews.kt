/*
 * Draws a bus approach indicator: a track with one marker per stop label, a speech bubble above it
 * pointing at the slot where the bus is, the stop names underneath, and a round bus-stop icon at
 * the top right. BusLocationStatus works out the status text, the colors and the pixel sizes from
 * the BusLocation, then passes the text and geometry to drawSpeechBubble inside a Canvas. The text
 * is measured once in the composable to size and place the bubble, and again in drawSpeechBubble
 * to draw it, so both calls must get the same text and style.
 */
package app.ui7

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.section.BusLocation
import qs.InService
import app.ui8.accentColor
import app.ui8.alertColor
import app.ui8.iconBackgroundColor
import app.ui8.labelTextStyle
import app.ui8.onAccentColor

@Composable
fun BusLocationStatus(busLocation: BusLocation) {
    // A missing count is treated as 5 stops away, which still takes the on-time or delay wording
    // below and puts the bus at the leftmost marker.
    val stopNumberToArrival = busLocation.stopNumberToArrival ?: 5

    val operationSituation = busLocation.operationSituation
    // Zero or negative stops, or no known operation situation, draws nothing at all, not even the
    // bus-stop icon.
    if (stopNumberToArrival <= 0 || operationSituation == null) {
        return
    }
    // The number of labels fixes the number of markers, the slot width and the label columns, so
    // adding or removing one changes all three together.
    val stopLabels = listOf(
        stringResource(R.string.ma_operation_status_bus_stop1),
        stringResource(R.string.ma_operation_status_bus_stop2),
        stringResource(R.string.ma_operation_status_bus_stop3),
        stringResource(R.string.ma_operation_status_bus_stop4),
    )
    // Delay text needs an in-service situation, a positive delay and the bus within five stops;
    // otherwise within five stops shows on-time, and farther away shows the count, e.g. 7 stops
    // gives the stop_n string with 7.
    val situation = if (operationSituation is InService && operationSituation.delayMinutes > 0 && stopNumberToArrival <= 5) {
        stringResource(R.string.ma_operation_status_bus_delay, operationSituation.delayMinutes)
    } else if (stopNumberToArrival <= 5) {
        stringResource(R.string.ma_operation_status_bus_on_time)
    } else {
        stringResource(R.string.ma_operation_status_bus_stop_n, stopNumberToArrival)
    }
    val colorScheme = MaterialTheme.colorScheme
    val markerColor = colorScheme.accentColor()
    val trackColor = Color(4290504149L)
    val textStyle = MaterialTheme.typography.labelTextStyle().copy(color = colorScheme.onAccentColor())
    // The alert color depends only on the delay and not on the stop count, so a delayed bus seven
    // stops away shows the stop-count text on the alert color.
    val bubbleColor = if (operationSituation is InService && operationSituation.delayMinutes > 0) {
        colorScheme.alertColor()
    } else {
        Color(4288381521L)
    }
    val textMeasurer = rememberTextMeasurer()
    // This size drives bubbleWidth and bubbleHeight, and it must match the size drawSpeechBubble
    // measures for its rectangle.
    val textSize = textMeasurer.measure(situation, textStyle).size
    val density = LocalDensity.current
    val tailWidth = with(density) { 16.dp.toPx() }
    val cornerRadius = with(density) { 8.dp.toPx() }
    val lineWidth = with(density) { 2.dp.toPx() }
    val horizontalPadding = with(density) { 8.dp.toPx() }
    val verticalPadding = with(density) { 2.dp.toPx() }
    val markerRadius = with(density) { 8.dp.toPx() }
    val tailHeight = with(density) { 8.dp.toPx() }
    val bubbleWidth = 2 * horizontalPadding + textSize.width
    val bubbleHeight = 2 * verticalPadding + textSize.height

    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp)) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
            // Each stop gets an equal share of the width; the bubble points at the bus position.
            val stopSpacing = constraints.maxWidth.toFloat() / stopLabels.size
            // Position counts back from the last label: with four labels, 1 stop away gives index
            // 3 (rightmost, next to the icon), 4 gives index 0, and 5 gives -1, which is clamped
            // to 0.
            val busIndex = (stopLabels.size - stopNumberToArrival).coerceIn(0, stopLabels.size - 1)
            // The tail points at the centre of the bus's slot; e.g. 400 px width gives 100 px
            // slots, and index 3 gives tailX 350.
            val tailX = stopSpacing * busIndex + stopSpacing / 2
            // The bubble is centred on the tail but kept inside the width: a 120 px bubble at
            // tailX 350 would start at 290 and is pulled back to 280. The upper bound is floored
            // at 0 so coerceIn never gets an empty range when the bubble is wider than the space.
            val bubbleLeft = (tailX - bubbleWidth / 2)
                .coerceIn(0f, (constraints.maxWidth - bubbleWidth).coerceAtLeast(0f))
            // The track sits one marker radius below the tail tip, and the canvas adds one more
            // radius so the lower halves of the markers are not cut off.
            val lineY = bubbleHeight + tailHeight + markerRadius
            Column {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(with(density) { (lineY + markerRadius).toDp() })
                ) {
                    drawLine(trackColor, Offset(0f, lineY), Offset(size.width, lineY), strokeWidth = lineWidth)
                    // Markers use the same slot centres as tailX, so the tail tip lands above one
                    // marker.
                    stopLabels.indices.forEach { index ->
                        drawCircle(markerColor, markerRadius, Offset(stopSpacing * index + stopSpacing / 2, lineY))
                    }
                    // Text starts one horizontal padding inside the clamped bubble, and the
                    // bubble's top is the canvas top.
                    drawSpeechBubble(
                        situation, textMeasurer, textStyle, bubbleLeft + horizontalPadding, tailHeight,
                        tailWidth, tailX, Offset(bubbleLeft, 0f), cornerRadius, verticalPadding,
                        horizontalPadding, bubbleColor
                    )
                }
                // Equal weights give each label the same share of the width as stopSpacing, so
                // each label sits under its marker.
                Row(modifier = Modifier.fillMaxWidth()) {
                    stopLabels.forEach { label ->
                        Text(text = label, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                    }
                }
            }
        }
        BusStopIcon(Modifier.align(Alignment.TopEnd))
    }
}

@Composable
fun BusStopIcon(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(40.dp)
            .shadow(4.dp, CircleShape, clip = false)
            .background(MaterialTheme.colorScheme.iconBackgroundColor(), CircleShape),
        contentAlignment = Alignment.Center
    ) {

        Image(
            painter = painterResource(R.drawable.ic_bus_status_bus_stop),
            contentDescription = null,
            modifier = Modifier.padding(5.dp)
        )
    }
}

/**
 * Fills a rounded rectangle with a downward triangular tail, then draws the text on top, all on
 * the native Android canvas. The rectangle starts at topLeft and is sized from the measured text
 * plus padding. The tail is tailWidth wide, centred on tailX, and hangs tailHeight below the
 * rectangle's bottom.
 */
fun DrawScope.drawSpeechBubble(
    text: String, textMeasurer: TextMeasurer, textStyle: TextStyle, textX: Float,
    tailHeight: Float, tailWidth: Float, tailX: Float, topLeft: Offset,
    corner: Float, verticalPadding: Float, horizontalPadding: Float, bubbleColor: Color
) {
    val labelSize = textMeasurer.measure(text, textStyle).size
    val verticalPaddingTotal = 2 * verticalPadding
    val heightWithMargin = labelSize.height + verticalPaddingTotal

    val xVal = topLeft.x
    val yVal = topLeft.y
    val path = Path()
    val rect = RectF(
        xVal,
        yVal,
        2 * horizontalPadding + labelSize.width + xVal,
        yVal + heightWithMargin
    )
    val bottom: Float = rect.bottom

    // The rectangle and the tail are two subpaths of one path, so a single fill paints both.
    path.addRoundRect(rect, corner, corner, Path.Direction.CW)
    val halfTail = tailWidth / 2
    path.moveTo(tailX - halfTail, bottom)
    path.lineTo(tailX, bottom + tailHeight)
    path.lineTo(tailX + halfTail, bottom)
    path.close()
    // An android.graphics.Path is drawn on the native canvas with a native Paint.
    val canvas = drawContext.canvas.nativeCanvas
    val nativePaint = Paint().apply {
        color = bubbleColor.toArgb()
        style = Paint.Style.FILL
    }

    canvas.drawPath(path, nativePaint)
    // The text uses the style's color and font size with the default bold typeface; no other
    // TextStyle attributes reach this Paint.
    val textPaint = Paint().apply {
        color = textStyle.color.toArgb()
        textSize = textStyle.fontSize.toPx()
        textAlign = Paint.Align.LEFT
        typeface = Typeface.DEFAULT_BOLD
    }
    // The baseline is half the bubble height plus the top plus twice the vertical padding; e.g. 20
    // px text with 4 px padding at top 0 gives a 28 px bubble and a baseline at 22.
    drawContext.canvas.nativeCanvas.drawText(text, textX, heightWithMargin / 2 + yVal + verticalPaddingTotal, textPaint)
}
