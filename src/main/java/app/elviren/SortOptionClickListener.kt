/*
 * Handles a tap in the sort popup: it logs the click, passes the chosen option to the fragment's
 * view model, then closes the popup.
 */
package app.elviren

import android.view.View
import android.widget.AdapterView
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment

class SortOptionClickListener(
    private val items: List<SortOption>,
    private val fragment: FeatureSummaryListFragment
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AppContextHolder.logClick(
            items,
            fragment,
            parent,
            view,
            position,
            id
        )
        // position indexes the same list that filled the popup, so both must keep the same order.
        val selectedSort = items[position]
        fragment.viewModel.also {
            it.selectSort(selectedSort)
        }
        // The popup is dismissed, then the fragment's reference is cleared so it no longer holds
        // the closed window.
        fragment.listPopupWindow?.dismiss()
        fragment.listPopupWindow = null
    }
}
