/*
 * Handles clicks for AltaRixSearchFragment. Both caseIndex branches do the same thing: they pass
 * the fragment and the clicked View to AppContextHolder.trace, then navigate up. p1 must be a
 * View, or the cast throws ClassCastException.
 */
package app.map.support

import android.view.View
import app.core2.EventSender
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment

public class AltaRixSearchClickHandler(
  public val `fragment`: AltaRixSearchFragment,
  public val caseIndex: Int
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?): Unit {
    when(caseIndex) {
      0 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        EventSender.navController(fragment).navigateUp()
      }
      else -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        EventSender.navController(fragment).navigateUp()
      }
    }
  }
}
