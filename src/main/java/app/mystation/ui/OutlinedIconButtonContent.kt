/*
 * Renders the inside of a row-based button: an optional leading icon with a small spacer, a text
 * label, then an optional spacer and trailing icon. It runs as a composable lambda that receives a
 * row scope, the composer and a change bitmask. When the mask and the composer allow it, the whole
 * body is skipped. Each optional icon sits in a replace group whose key differs between the null
 * and non-null case, so turning an icon on or off replaces that group rather than reusing slots
 * laid out for the other shape.
 */
package app.mystation.ui

import androidx.compose.foundation.layout.RowScope
import app.compose.util.SizeModifiers
import app.compose.util.Spacing
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.IconView
import app.ui.compose4.TypographyLocal
import app.ui.runtime.UiComposer
import app.ui7.DrawableResources
import app.ui8.ColorTokensKt
import app.ui8.TextStylesKt
import ui.modifier.Modifier2

class OutlinedIconButtonContent(
    val leadingIcon: Int?,
    val label: String,
    val trailingIcon: Int?,
    val iconPadding: Int
) : Function3<RowScope, UiComposer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: UiComposer, changed: Int) {
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear (for
        // example changed = 16); any other mix of those two bits passes true and forces the body
        // to run.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier2.Empty
            val leading = leadingIcon
            // A null leading icon still opens a group, keyed one lower than the icon case, so the
            // group structure stays balanced for the end call below.
            if (leading == null) {
                composer.startReplaceGroup(2023582240)
            } else {
                composer.startReplaceGroup(2023582241)
                val painter = DrawableResources.painter(leading, composer, 0)
                // The icon's size modifier is built from iconPadding, and its content description
                // is an empty string.
                IconView.icon(
                    56,
                    8,
                    0L,
                    SizeModifiers.sized(modifier, iconPadding.toFloat()),
                    "",
                    composer,
                    painter
                )
                Spacing.spacer(
                    SizeModifiers.padded(modifier, 2.0f),
                    composer
                )
            }
            // Closes whichever leading-icon group was opened; it must run on both branches or the
            // composer's groups go out of balance.
            composer.end(false)
            // The label's style and color are read from the current typography and color scheme
            // locals, so they follow whatever theme is provided above this content.
            val style = TextStylesKt.tertiaryCaptionDefault(
                composer.consume(TypographyLocal.local)
            )
            val color = ColorTokensKt.successArgb(composer.consume(ColorSchemeLocal.local))
            // Only the label, color and style are supplied here; every other argument is a zero or
            // null default.
            ComposeText.text(
                label,
                null,
                color,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65530
            )
            val trailing = trailingIcon
            // The trailing icon follows the same null and non-null group rule as the leading icon,
            // with its own keys; its spacer comes first, between the label and the icon.
            if (trailing == null) {
                composer.startReplaceGroup(2023937376)
            } else {
                composer.startReplaceGroup(2023937377)
                Spacing.spacer(
                    SizeModifiers.padded(modifier, 2.0f),
                    composer
                )
                val painter = DrawableResources.painter(trailing, composer, 0)
                IconView.icon(
                    56,
                    8,
                    0L,
                    SizeModifiers.sized(modifier, iconPadding.toFloat()),
                    "",
                    composer,
                    painter
                )
            }
            // Closes the trailing-icon group opened on either branch, for the same balance reason
            // as the leading group.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
