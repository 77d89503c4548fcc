/*
 * Extends Material's TextInputLayout so the box background switches to a separate color while an
 * error is shown, and the error text's left padding is removed. The constructor reads the error
 * color and the minimum end-icon size from styled attributes. It keeps the background color
 * present at construction as the one to restore. Each setErrorEnabled call lets the superclass
 * create or hide the error view first, then adjusts color and padding.
 */
package zallato.`fun`.myroute.feature.base.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.appsflyer.R

import styleable.Styleables

class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : com.google.android.material.textfield.TextInputLayout(context, attrs, 0) {
    /**
     * Stays NO_COLOR when attrs is null. A resolved color of 0 also counts as unset, so the
     * background is then never switched.
     */
    var boxBackgroundErrorColor: Int = NO_COLOR
    /**
     * Captured once, after the superclass has applied its styling; later changes to
     * boxBackgroundColor are not picked up here.
     */
    var defaultBackgroundColor: Int = boxBackgroundColor

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, Styleables.textInputLayout)

            // 8: error background color, 30 / 32: minimum end icon height / width
            boxBackgroundErrorColor = ta.getColor(8, boxBackgroundColor)
            val endIconView = findViewById<ImageView>(R.id.text_input_end_icon)
            endIconView?.apply {
                if (ta.hasValue(30)) {
                    minimumHeight = ta.getDimensionPixelSize(30, 0)
                }
                if (ta.hasValue(32)) {
                    minimumWidth = ta.getDimensionPixelSize(32, 0)
                }
            }
            ta.recycle()
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        // The superclass runs first so the error TextView exists before it is looked up below.
        super.setErrorEnabled(enabled)
        // 背景色を変更
        if (boxBackgroundErrorColor != NO_COLOR) {
            boxBackgroundColor = if (enabled) boxBackgroundErrorColor else defaultBackgroundColor
        }
        // エラーメッセージのpaddingを調整
        if (enabled) {
            val errorTextView = findViewById<TextView>(R.id.textinput_error)
            // The container is the error view's grandparent. If it is not a LinearLayout, nothing
            // changes, and only its left padding is zeroed.
            val errorContainer = (errorTextView?.parent?.parent as? LinearLayout)
            errorContainer?.run {
                setPadding(0, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    companion object {
        private const val NO_COLOR = 0
    }
}
