package app.mycollection

import com.google.android.material.tabs.TabLayout
import mg.i_2
import mg.m

class TabConfigurator(
val mode: Int,
val items: List<CharSequence>,
) : i_2 {
/**
 * Every mode sets the tab text from items[i], so items needs an entry for each tab position.
 */
override fun d(tab: TabLayout.Tab, i: Int): Unit {
        when (mode) {
            else -> tab.m(items[i])
        }
}
}
