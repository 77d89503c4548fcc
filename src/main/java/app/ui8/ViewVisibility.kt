package app.ui8

import android.view.View

/** Whether the view is gone: setting it hides the view (GONE) or shows it (VISIBLE). */
var View.isHidden: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }
