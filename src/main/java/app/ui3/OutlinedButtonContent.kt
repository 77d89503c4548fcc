/*
 * Renders an outlined button's row content: an optional leading icon, the text, and an optional
 * trailing icon. Unlike the plain button content, the colors follow enabled. Both icons switch
 * between iconTint and disabledIconTint, and the text color is read from colors for the current
 * enabled state. Each icon branch uses replace-group keys one apart for its null and non-null
 * cases. The body is skipped with skipToGroupEnd whenever composer.V returns false.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import app.ui.compose4.x1_2
import app.compose.util.k2
import app.ui7.kc_2

class OutlinedButtonContent(
    val iconResId: Int?,
    val colors: x1_2,
    val enabled: Boolean,
    val text: String,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val trailingIconResId: Int?,
    val iconSizeDp: Float,
    val iconTint: Long,
    val disabledIconTint: Long,
) : (RowScope, s2.i0_2, Int) -> Unit {

    override fun invoke(contentScope: RowScope, composer: s2.i0_2, changed: Int) {
        if (composer.V(changed and 1, (changed and 0x11) != 16)) {
            val modifier = j3.l.d
            if (iconResId == null) {
                composer.startReplaceGroup(-918274318)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-918274317)
                val painter = kc_2.a(iconResId, composer, 0)
                // The leading and trailing icons pick their tint with the same enabled test, so
                // they always match each other.
                ActionItem.icon(
                    8,
                    4,
                    if (enabled) iconTint else disabledIconTint,
                    k2.l(k1.d_2.x(modifier, 0f, 0f, 4f, 0f, 11), iconSizeDp),
                    null,
                    composer,
                    painter,
                )
                composer.q(false)
            }
            // The state value from colors is cast to q3.t_2, and its a field becomes the Long text
            // color. Any other value type throws ClassCastException.
            val textColor = (colors.a(enabled, composer).value as q3.t_2).a
            TextComposables.text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
            if (trailingIconResId == null) {
                composer.startReplaceGroup(-917740560)
            } else {
                composer.startReplaceGroup(-917740559)
                val painter = kc_2.a(trailingIconResId, composer, 0)
                ActionItem.icon(
                    8,
                    4,
                    if (enabled) iconTint else disabledIconTint,
                    k2.l(k1.d_2.x(modifier, 4f, 0f, 0f, 0f, 14), iconSizeDp),
                    null,
                    composer,
                    painter,
                )
            }
            // Called once for either trailing branch, whereas each leading branch makes its own
            // call.
            composer.q(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
