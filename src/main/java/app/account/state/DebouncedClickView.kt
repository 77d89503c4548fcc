package app.account.state

import android.view.View
import androidx.lifecycle.ViewModel
import app.lifecycle.ext.l0_2
import app.ui7.cb_2
import app.handler.ViewClickHandler

open class DebouncedClickView : ViewModel() {
    /**
     * Starts from l0_2(0); setClickEnabled writes through k.
     */
    val clickEnabled = l0_2(0)

    private var lastClickTime = 0L

    open fun handleClick(view: View) {
        cb_2.a(
            "android.view.View\$OnClickListener#onClick",
            arrayOf<Any>(
                view
            )
        )
        // A new handler is built on every click and receives the clicked view.
        val onSingleClick =
            ViewClickHandler(view, 1)
        // Runs the click only once 500 ms have passed
        if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
            lastClickTime = System.currentTimeMillis()
            onSingleClick.invoke(view)
        }
    }

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled.k(enabled)
    }

    /** What setClickEnabled writes, in the property form that the account view models set. */
    var isClickEnabled: Boolean
        get() = clickEnabled.value == true
        @JvmName("setIsClickEnabled") set(value) = setClickEnabled(value)
}
