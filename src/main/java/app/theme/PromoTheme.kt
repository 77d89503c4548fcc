package app.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The theme's link and near-black text colours (the values of app.ui8's tokens of these names), as the scheme's properties. */
val ColorScheme.linkArgb: Color get() = Color(0xFF474746)

val ColorScheme.transparentArgb: Color get() = Color(0xFF0D0D0D)

/** A promotion's headline: bold, one step above the body text. */
val Typography.promoTitle: TextStyle get() = titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)

/**
 * A speech balloon: [content] over a white tail that points down, its tip at [tailRatio] of the
 * balloon's width from the left.
 */
@Composable
fun SpeechBalloon(modifier: Modifier = Modifier, tailRatio: Float, content: @Composable () -> Unit) {
    Column(modifier = modifier) {
        Box { content() }
        Canvas(modifier = Modifier.fillMaxWidth().size(height = 12.dp, width = 0.dp)) {
            val tipX = size.width * tailRatio
            val half = size.height
            val tail = Path().apply {
                moveTo(tipX - half, 0f)
                lineTo(tipX + half, 0f)
                lineTo(tipX, size.height)
                close()
            }
            drawPath(tail, Color.White)
            drawLine(Color.White, Offset(tipX - half, 0f), Offset(tipX + half, 0f))
        }
    }
}
