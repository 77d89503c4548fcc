/*
 * Draws the text label inside a button, picking a style and a colour from the current theme by
 * caseId and enabled. Case 0 uses the primary button style with an accent or muted colour. Every
 * other caseId uses the tertiary style with a tertiary or neutral colour and renders through
 * AppComponents.labelText. The label gets no modifier of its own.
 */
package app.dispatch6

import androidx.compose.foundation.layout.RowScope
import app.ui.compose4.AppColors
import app.ui.compose4.AppTypography
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TextLabel
import app.ui.compose4.TypographyLocal
import app.ui3.AppComponents
import app.ui8.Palette
import app.ui8.TypeScale
import runtime.snapshot.SlotComposer

class OutlinedButtonLabel(val enabled: Boolean, val text: String, val caseId: Int) : Function3<RowScope, SlotComposer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: SlotComposer, changed: Int) {
        when (caseId) {
            0 -> {
                // Both branches share this skip rule: changed = 0x10 gives 0 and false, changed =
                // 0x11 gives 1 and true. When shouldExecute returns false, the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = TypeScale.primaryButtonStyle(composer.consume(TypographyLocal.local) as AppTypography)
                    val color: Long
                    if (enabled) {
                        // Each colour branch opens a replace group with its own key, and the
                        // shared end(false) below closes whichever one was opened, so start and
                        // end stay paired on either path.
                        composer.startReplaceGroup(-594506299)
                        color = Palette.accentTextColor(composer.consume(ColorSchemeLocal.local) as AppColors)
                    } else {
                        composer.startReplaceGroup(-594505118)
                        color = Palette.mutedTextColor(composer.consume(ColorSchemeLocal.local) as AppColors)
                    }
                    composer.end(false)
                    TextLabel.text(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = TypeScale.tertiaryButtonStyle(composer.consume(TypographyLocal.local) as AppTypography)
                    val color: Long
                    if (enabled) {
                        // Disabled labels here use the neutral colour rather than the muted one of
                        // case 0, and the same paired-group rule applies.
                        composer.startReplaceGroup(-1756350947)
                        color = Palette.tertiaryTextColor(composer.consume(ColorSchemeLocal.local) as AppColors)
                    } else {
                        composer.startReplaceGroup(-1756349425)
                        color = Palette.neutralTextColor(composer.consume(ColorSchemeLocal.local) as AppColors)
                    }
                    composer.end(false)
                    AppComponents.labelText(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
