// w5: i_2 = androidx.core's ResourcesCompat font loading (a = load a font resource into the given TypedValue, with its callback).
package w5

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object i_2 {
    @JvmStatic
    fun a(context: Context, id: Int, value: TypedValue, style: Int, callback: ResourcesCompat.FontCallback?, isXmlRequest: Boolean, isCachedOnly: Boolean): Typeface? =
        ResourcesCompat.getFont(context, id, value, style, callback)
}
