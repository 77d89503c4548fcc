// eu: Material's Text (l1_2.g), Icon (f0_2.y) and Divider (f0_2.v) as another build of the app renamed them; they
// run as i2's (same parameters and defaults masks).
package eu

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object l1_2 {
    @JvmStatic
    fun g(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = i2.o8_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )
}

object f0_2 {
    @JvmStatic
    fun y(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        i2.i3_2.a(changed, defaults, tint, modifier, contentDescription, composer, painter)

    @JvmStatic
    fun v(thickness: Float, startIndent: Float, changed: Int, defaults: Int, color: Long, modifier: Modifier?, composer: Composer) =
        i2.s1_2.f(thickness, startIndent, changed, defaults, color, modifier, composer)
}
