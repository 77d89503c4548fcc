/*
 * Supplies the content of a text button inside a RowScope. It picks a text colour, reads
 * typography from the composition locals and draws the text with StyledText. Enabled buttons use
 * the given colour, and disabled ones use a colour from the colour scheme.
 */
package app.ui4

import androidx.compose.foundation.layout.RowScope
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui3.AppComponents
import app.ui8.defaultTextStyle
import app.ui8.unspecifiedArgb
import kotlin.jvm.functions.Function3
import runtime.snapshot.Composer

internal class TextButtonContent(
    private val text: String,
    private val color: Long,
    private val enabled: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the content when nothing relevant changed since the last composition
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val argb: Long
            if (enabled) {
                // Each branch opens a replace group with its own key, so the composer tracks the
                // two branches apart. Each start must be paired with an end.
                composer.startReplaceGroup(-2132638543)
                composer.end(false)
                argb = color
            } else {
                composer.startReplaceGroup(-2132546783)
                argb = composer.consume(ColorSchemeLocal.LocalColorScheme).unspecifiedArgb()
                composer.end(false)
            }
            val style = composer.consume(TypographyLocal.LocalTypography).defaultTextStyle()
            AppComponents.StyledText(
                text, null, argb, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65530,
            )
        } else {
            // When nothing changed, the output of the previous composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
