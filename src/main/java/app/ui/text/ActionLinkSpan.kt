/*
 * Clickable text span that reports each click to AppContextHolder before running the supplied
 * onClick, and draws in a chosen colour, underline and weight.
 */
package app.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui7.AppContextHolder

class ActionLinkSpan(
    val onClick: () -> Unit,
    val color: Int,
    val underline: Boolean?,
    val bold: Boolean,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppContextHolder.trackEvent(
            "android.text.style.ClickableSpan#onClick",
            arrayOf<Any?>(widget)
        )
        onClick.invoke()
    }

    override fun updateDrawState(paint: TextPaint) {
        // super runs first so these settings override the default link styling.
        super.updateDrawState(paint)
        paint.color = color
        paint.isUnderlineText = underline!!
        paint.isFakeBoldText = bold
    }
}
