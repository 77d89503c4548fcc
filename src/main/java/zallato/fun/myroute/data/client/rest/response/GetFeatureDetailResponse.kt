/*
 * Holds detail data for a feature or event, with req-prefixed identifiers, display settings and
 * optional spot and summary lists.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.EvSpot
import zallato.`fun`.myroute.data.client.rest.dto.Summary

class GetFeatureDetailResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    companion object {
        /**
         * These are the known dataType values, but dataType is a plain String, so other values are
         * not rejected.
         */
        const val DATA_TYPE_EVENT = "0"
        const val DATA_TYPE_FEATURE = "1"
    }

    /**
     * イベント: 0
     * 特集: 1
     */
    var dataType: String? = null
    var displayFormat: String? = null
    var enableSort: String? = null
    var evSpotList: List<EvSpot>? = null
    var reqFeatureId: String? = null
    var reqFeatureName: String? = null
    var reqSummaryId: String? = null
    var reqSummaryName: String? = null
    var reqSummaryTitle: String? = null
    var summaryList: List<Summary>? = null

    override fun toString(): String {
        // Only the base fields are printed; none of this class's own properties appear.
        return "${GetFeatureDetailResponse::class.simpleName}(${super.toString()})"
    }
}
