/*
 * Clickable span whose click only reports the event and does nothing else. It draws text in the
 * given colour, fake bold and never underlined, and these are set after the superclass defaults so
 * they take effect.
 */
package app.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui7.AppContextHolder

class ColoredLinkSpan(val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        AppContextHolder.trackEvent(
            "android.text.style.ClickableSpan#onClick",
            arrayOf<Any?>(widget)
        )
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = color
        paint.isUnderlineText = false
        paint.isFakeBoldText = true
    }
}
