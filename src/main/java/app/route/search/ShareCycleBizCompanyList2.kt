/*
 * Bundles a share-cycle company list with its item click handler as category UI state.
 */
package app.route.search

import app.adapters.OnClickShareCycleBizCompanyItem

data class ShareCycleBizCompanyList2(
    val list: ArrayList<*>,
    val onClickShareCycleBizCompanyItem: OnClickShareCycleBizCompanyItem
) : CategoryUiState()
