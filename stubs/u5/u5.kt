// u5: renamed androidx.appcompat.content.res.AppCompatResources, its colour state list lookup (cached per context), as
// app.compat.ColorStateListCache names it.
package u5

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

object ColorStateListCache {
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
