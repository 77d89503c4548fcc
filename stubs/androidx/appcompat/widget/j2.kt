// androidx.appcompat.widget.j2: renamed ResourceManagerInternal (b = get, d = getDrawable with failIfNotKnown), as
// w_2 (AppCompatDrawableManager) holds it.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class j2 private constructor(private val manager: ResourceManagerInternal) {
    fun d(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? = manager.getDrawable(context, resId, failIfNotKnown)

    companion object {
        @JvmStatic
        fun b(): j2 = j2(ResourceManagerInternal.get())
    }
}
