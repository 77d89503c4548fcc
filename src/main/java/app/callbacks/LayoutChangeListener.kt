/*
 * Layout change callback that acts once. Kind 0 shows the benefit spotlight anchored on a bottom
 * navigation item of the main activity. Kind 1 sets a fragment's bottom-sheet padding from the
 * measured compose view height.
 */
package app.callbacks

import android.view.View
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment

class LayoutChangeListener(
    val target: Any,
    val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                // The listener removes itself first, so the action runs only on the first layout
                // pass after it is registered.
                view.removeOnLayoutChangeListener(this)
                val activity = target as MainActivity
                val navItemView: View = view.findViewById(R.id.nav_benefit_graph)!!
                activity.benefitSpotlight.show(activity, navItemView)
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)
                val fragment = target as CatalogTicketFragment
                val sv = fragment.binding!!.bottomSheet.scrollBottomSheet
                val height = fragment.binding!!.composeView.height
                // The bottom padding equals the compose view height, so a 180 px view gives 180 px
                // of padding; the other sides keep their current padding.
                sv.setPadding(
                    sv.paddingLeft, sv.paddingTop, sv.paddingRight, height
                )
            }
            else -> throw NullPointerException()
        }
    }
}
