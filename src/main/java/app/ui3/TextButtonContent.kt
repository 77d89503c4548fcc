/*
 * Lays out a button row with an optional leading icon, the text, and an optional trailing icon,
 * all tinted with textColor. Each icon slot starts a replace group on both the present and absent
 * paths and is followed by q(false), so the group calls match either way. When V returns false,
 * the whole body is skipped with skipToGroupEnd.
 */
package app.ui3

import app.compose.util.k2
import app.ui7.kc_2

class TextButtonContent(
    val leadingIconRes: Int?,
    val spacing: Float,
    val textColor: Long,
    val text: String,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val trailingIconRes: Int?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as s2.i0_2
        val buttonScope = p3 as Int
        // V's second argument is (changed and 0x11) != 16, so 16 gives false and 17 gives true.
        if (composer.V(
                buttonScope and 1,
                (buttonScope and 0x11) != 16,
            )
        ) {
            val modifier = j3.l.d
            val leadingIconRes = leadingIconRes
            if (leadingIconRes != null) {
                composer.startReplaceGroup(-574426455)
                val painter = kc_2.a(leadingIconRes, composer, 0)
                IconWithTint(
                    8, 4, textColor,
                    k2.l(k1.d_2.x(modifier, 0f, 0f, 4f, 0f, 11), spacing),
                    null, composer, painter,
                )
            } else {
                // The absent case uses the same key in both icon slots, while each present case
                // has its own key.
                composer.startReplaceGroup(-576031356)
            }
            composer.q(false)
            StyledText(
                text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65530,
            )
            val trailingIconRes = trailingIconRes
            if (trailingIconRes != null) {
                composer.startReplaceGroup(-574001786)
                val painter = kc_2.a(trailingIconRes, composer, 0)
                IconWithTint(
                    8, 4, textColor,
                    k2.l(k1.d_2.x(modifier, 4f, 0f, 0f, 0f, 14), spacing),
                    null, composer, painter,
                )
            } else {
                composer.startReplaceGroup(-576031356)
            }
            composer.q(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
