/*
 * Lets a share cycle item click be passed around as a plain function; invoke and
 * onShareCycleItemClick both hand the item to the view model.
 */
package zallato.`fun`.myroute.viewmodel.map

import sharecycle.ShareCycleBizCompanyItem

internal class ShareCycleItemClickHandler(
    private val viewModel: MainMapViewModel
) : (ShareCycleBizCompanyItem) -> Unit {
    override fun invoke(item: ShareCycleBizCompanyItem) {
        onShareCycleItemClick(item)
    }

    fun onShareCycleItemClick(item: ShareCycleBizCompanyItem) {
        viewModel.onClickShareCycleBizCompanyItem(item)
    }
}
