package app.map.support

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * The date sheet's first and last train tabs, whose texts are custom views: the selected one's text
 * takes [selectedColor], the other [unselectedColor].
 */
class TabColorListener(
    private val firstTab: TabLayout.Tab?,
    private val firstText: TextView,
    private val selectedColor: Int,
    private val lastTab: TabLayout.Tab?,
    private val lastText: TextView,
    private val unselectedColor: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) = color(tab, selectedColor)

    override fun onTabUnselected(tab: TabLayout.Tab?) = color(tab, unselectedColor)

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun color(tab: TabLayout.Tab?, color: Int) {
        when (tab) {
            firstTab -> firstText.setTextColor(color)
            lastTab -> lastText.setTextColor(color)
        }
    }
}
