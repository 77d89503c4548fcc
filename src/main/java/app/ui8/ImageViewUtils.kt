/*
 * Holds a no-color constant and an ImageView extension that applies a color filter.
 */
package app.ui8

import android.widget.ImageView

object ImageViewUtils {
    const val NO_COLOR = 0

    @JvmStatic
    fun ImageView.applyColorFilter(color: Int) {
        setColorFilter(color)
    }
}
