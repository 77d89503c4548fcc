package app.editor

import android.view.View

/** Hides the walk-through section's row (and gives back its space) once the walk-through is done, or shows it again. */
fun View.walkThroughHide(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
    layoutParams = layoutParams?.apply { height = if (hide) 0 else android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
}
