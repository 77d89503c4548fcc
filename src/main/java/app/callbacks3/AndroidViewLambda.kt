/*
 * Runs one of four no-argument actions on a single view, chosen by the kind code fixed at
 * construction. Kind 0 reads a boolean state value. Kind 1 builds a list of wrapped locales from
 * the view's configuration. Kind 2 posts view.I1 when the last recorded event is a hover. Any
 * other kind calls w_2.e for its effect.
 */
package app.callbacks3

import app.locale.a_2
import app.locale.b_2
import android.os.LocaleList
import android.os.SystemClock
import c6.f_2
import c6.g_2
import app.callbacks3.w_2
import app.ui7.cd_2

public class AndroidViewLambda(
    private val view: w_2,
    private val kind: Int
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> return (view.A0.value as Boolean)
            1 -> {
                val configLocaleListCompat = cd_2.a(view.getConfiguration())
                // An empty configuration locale list is replaced by the system default list, so
                // the loop below walks the default locales instead.
                val layoutDirectionLocaleList = if (configLocaleListCompat.a.a.isEmpty()) f_2(g_2(LocaleList.getDefault())) else configLocaleListCompat
                val wrappedLocales = ArrayList<a_2>(layoutDirectionLocaleList.a.a.size())
                for (index in 0 until layoutDirectionLocaleList.a.a.size()) wrappedLocales.add(a_2(layoutDirectionLocaleList.b(index)!!))
                return b_2(wrappedLocales)
            }
            2 -> {
                val previousHoverEvent = view.C1
                if (previousHoverEvent != null) {
                    val action = previousHoverEvent.getActionMasked()
                    // Masked actions 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and
                    // ACTION_HOVER_ENTER. Only these refresh the stored uptime timestamp and post
                    // view.I1; any other action, or no stored event, leaves both untouched.
                    if (action == 7 || action == 9) {
                        view.D1 = SystemClock.uptimeMillis()
                        view.post(view.I1)
                    }
                }
                return Unit
            }
            else -> w_2.e(view)
        }
        // Only the else branch reaches this line, so that kind returns null after w_2.e has run.
        return null
    }
}
