package app.ui.actions

import android.view.View

/**
 * Hands a click to onSingleClick only when more than 500 ms passed since the last one it let
 * through, like app.ui.compose5.ClickDebouncer does for composables.
 */
class DebouncedClickListener(private val onSingleClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTimeMillis: Long = 0L

    /** The form the screens' merged click classes use: [kind] names the handler's case, which [onSingleClick] already is. */
    constructor(kind: Int, onSingleClick: (View) -> Unit) : this(onSingleClick)

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTimeMillis > 500L) {
            lastClickTimeMillis = now
            onSingleClick(view)
        }
    }
}
