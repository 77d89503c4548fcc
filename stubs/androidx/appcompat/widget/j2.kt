// androidx.appcompat.widget.j2: renamed ResourceManagerInternal (b = get, c = getDrawable, d = getDrawable with failIfNotKnown).
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class j2 private constructor(private val manager: ResourceManagerInternal) {
    fun c(context: Context, resId: Int): Drawable? = manager.getDrawable(context, resId)

    fun d(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? = manager.getDrawable(context, resId, failIfNotKnown)

    companion object {
        @JvmStatic
        fun b(): j2 = j2(ResourceManagerInternal.get())
    }
}
