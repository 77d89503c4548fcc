package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui8.setNavResult as setNavResultOnFragment

/** The fragment's result for the destination it returns to (app.ui8's setNavResult, in the static form the dialogs call). */
fun setNavResult(fragment: Fragment, key: String, result: Any?) = fragment.setNavResultOnFragment(key, result)

/** A drawable by resource id, in the form the dialogs call it. */
object Drawables {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
