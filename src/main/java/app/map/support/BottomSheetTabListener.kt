/*
 * Switches the map bottom sheet between its spot list and its ticket list when a tab is selected,
 * by comparing the tab's text with the two tab title strings. The tab passed to the constructor
 * never changes, so only that tab's title color changes: gray when the spot tab is selected and
 * primary when the ticket tab is selected.
 */
package app.map.support

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

/**
 * タブレイアウトのタブ選択リスナークラス
 *
 * @property previousTab タイトル色を切り替えるタブ
 * @property sheetFragment 表示を切り替えるボトムシートのフラグメント
 */
class BottomSheetTabListener(
    private val previousTab: TabLayout.Tab?,
    private val sheetFragment: MainMapBottomSheetFragment,
    private val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    /**
     * 選択されたタブに応じてリストの表示を切り替える
     *
     * @param tab 選択されたタブ
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val previousTabTitle = previousTab?.customView?.findViewById<TextView>(R.id.tab_title)
        // A tab whose text matches neither title falls through, and neither the color nor the
        // lists' visibility changes.
        when(tab.text) {
            sheetFragment.getString(R.string.map_search_bottom_sheet_tab_spot) -> {
                previousTabTitle?.setTextColor(tabLayout.resources.getColor(R.color.light_gray_500, null))
                sheetFragment.binding.spotRecyclerView.visibility = View.VISIBLE
                sheetFragment.binding.ticketRecyclerView.visibility = View.GONE
            }
            sheetFragment.getString(R.string.map_search_bottom_sheet_tab_transportation_ticket) -> {
                previousTabTitle?.setTextColor(tabLayout.resources.getColor(R.color.light_primary_500, null))
                sheetFragment.binding.spotRecyclerView.visibility = View.GONE
                sheetFragment.binding.ticketRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unselect and reselect need no work, because each selection sets the visibility of both lists
     * itself.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
