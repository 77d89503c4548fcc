// adsutil: the ads SDK's activity starter under its renamed name: starts the activity from the given context.
package adsutil

import android.content.Context
import android.content.Intent

object ScreenStateHolder {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) = context.startActivity(intent)
}
