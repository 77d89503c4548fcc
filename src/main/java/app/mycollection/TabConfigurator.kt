package app.mycollection

import app.ui7.ViewClickBinder
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import mg.f_2
import mg.i_2

class TabConfigurator(
val mode: Int,
val items: List<CharSequence>,
) : i_2 {
/**
 * Every mode sets the tab text from items[i], so items needs an entry for each tab position. Only
 * mode 0 also binds a click action to the tab's index.
 */
override fun d(tab: f_2, i: Int): Unit {
        when (mode) {
            0 -> {
                tab.m(items[i])
                ViewClickBinder.bind(tab.g, TabClickAction(i, 0))
            }

            1 -> {
                BenefitFragment.sharedState
                tab.m(items[i])
            }

            else -> tab.m(items[i])
        }
}
}
