/*
 * Forwards the company of each non-null share cycle item to the view model, and ignores null
 * items.
 */
package zallato.`fun`.myroute.viewmodel.map

import sharecycle.ShareCycleBizCompanyItem

internal class LocationUpdateCollector(private val viewModel: MainMapViewModel) {
    suspend operator fun invoke(location: ShareCycleBizCompanyItem?) {
        if (location != null) {
            viewModel.updateShareCycleBizCompany(location.company)
        }
    }
}
