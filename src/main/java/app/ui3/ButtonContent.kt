/*
 * Renders a button's row content as a composable lambda: an optional leading icon, the text, then
 * an optional trailing icon. Both icons share iconColor and iconSizeDp. Each icon's resource is
 * loaded only when its id is non-null. Each optional icon sits in a replace group, and the null
 * branch and the icon branch use keys one apart. When composer.V returns false, the whole body is
 * skipped with skipToGroupEnd.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import app.compose.util.k2
import app.ui7.kc_2

class ButtonContent(
    val iconResId: Int?,
    val text: String,
    val textColor: Long,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val trailingIconResId: Int?,
    val iconSizeDp: Float,
    val iconColor: Long,
) : (RowScope, s2.i0_2, Int) -> Unit {

    override fun invoke(contentScope: RowScope, composer: s2.i0_2, changed: Int) {
        // The second argument is false only when the masked flags equal exactly 16. For example,
        // changed = 16 gives false, while 0 or 17 give true.
        if (composer.V(changed and 1, (changed and 0x11) != 16)) {
            val modifier = j3.l.d
            if (iconResId == null) {
                // Distinct keys for the null and non-null branches keep a change of iconResId from
                // reusing the other branch's group content.
                composer.startReplaceGroup(-1531901099)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1531901098)
                val painter = kc_2.a(iconResId, composer, 0)
                ActionItem.icon(
                    8,
                    4,
                    iconColor,
                    k2.l(k1.d_2.x(modifier, 0f, 0f, 4f, 0f, 11), iconSizeDp),
                    null,
                    composer,
                    painter,
                )
                composer.q(false)
            }
            TextComposables.text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
            if (trailingIconResId == null) {
                composer.startReplaceGroup(-1531437773)
            } else {
                composer.startReplaceGroup(-1531437772)
                val painter = kc_2.a(trailingIconResId, composer, 0)
                ActionItem.icon(
                    8,
                    4,
                    iconColor,
                    k2.l(k1.d_2.x(modifier, 4f, 0f, 0f, 0f, 14), iconSizeDp),
                    null,
                    composer,
                    painter,
                )
            }
            // Called once here for either trailing branch, whereas each leading branch makes its
            // own call.
            composer.q(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
