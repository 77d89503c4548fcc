// app.ui.compose4: Material's Text (ComposeText: text, Text, b, plainText) and Icon (IconView: icon, Icon, a, draw, render) in compiled form under the merged names the decompiled composables call them by; each is i2's (i2.o8_2.b, i2.i3_2.a: same parameters and defaults masks).
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object ComposeText {
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = i2.o8_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )

    @JvmStatic
    fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    @JvmStatic
    fun plainText(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object IconView {
    @JvmStatic
    fun icon(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        i2.i3_2.a(changed, defaults, tint, modifier, contentDescription, composer, painter)

    @JvmStatic
    fun Icon(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        icon(changed, defaults, tint, modifier, contentDescription, composer, painter)

    @JvmStatic
    fun a(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        icon(changed, defaults, tint, modifier, contentDescription, composer, painter)

    @JvmStatic
    fun draw(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        icon(changed, defaults, tint, modifier, contentDescription, composer, painter)

    @JvmStatic
    fun render(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        icon(changed, defaults, tint, modifier, contentDescription, composer, painter)
}
