/*
 * Pairs a StationDetail with a flag that marks it as a header item.
 */
package ui.stationsearch.diff

import app.route.model.StationDetail

data class SearchStationDetail(val isHeaderItem: Boolean, val detail: StationDetail)
