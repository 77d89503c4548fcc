/*
 * Captures the arguments of a MessagingSettingsItem call so that it can be run later as a
 * (Composer, Int) -> Unit with the Composer it is given.
 */
package text2

import app.ui7.MessagingSettingsItem
import modifier.Modifier2
import runtime.snapshot.Composer

internal class TextLambda(
    private val text: String,
    private val params: Modifier2,
    private val textStyle: TextStyle,
    private val mask0: Int,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of changed before passing it on, while the other captured values go
        // through unchanged.
        MessagingSettingsItem(text, params, textStyle, mask0, p1, changed or 1, defaults)
    }
}
