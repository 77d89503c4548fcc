// app.compat.view.c0_2: AndroidX's ViewCompat under a renamed name (d = getElevation, j = setElevation).
package app.compat.view

import android.view.View
import androidx.core.view.ViewCompat

object c0_2 {
    fun d(view: View): Float = ViewCompat.getElevation(view)

    fun j(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)
}
