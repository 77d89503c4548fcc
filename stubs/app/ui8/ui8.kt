// Renamed androidx.appcompat.content.res.AppCompatResources: qd_2.b = getDrawable.
package app.ui8

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object qd_2 {
    @JvmStatic fun b(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
