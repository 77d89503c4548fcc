/*
 * Models a response holding an optional list of features, where each Feature bundles identifying
 * strings with optional spot and summary lists. The outer class passes five nulls to BaseResponse
 * and appends featureList to the base toString. Feature gives value equality, a matching hash and
 * a readable dump, all over the same seven fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.EvSpot
import zallato.`fun`.myroute.data.client.rest.dto.Summary

class GetFeatureAllResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var featureList: List<Feature>? = null

    override fun toString(): String {
        return "${GetFeatureAllResponse::class.simpleName}(${super.toString()}, featureList=$featureList)"
    }

    class Feature {
        var dataType: String? = null

        var displayFormat: String? = null

        var evSpotList: List<EvSpot>? = null
        var id: String? = null
        var moreData: String? = null
        var name: String? = null
        var summaryList: List<Summary>? = null

        /**
         * Lists are compared with List equality, so two features match only if their spot and
         * summary lists hold equal elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Feature) {
                return (
                    dataType == other.dataType &&
                        displayFormat == other.displayFormat &&
                        evSpotList == other.evSpotList &&
                        id == other.id &&
                        moreData == other.moreData &&
                        name == other.name &&
                        summaryList == other.summaryList
                    )
            }
            return false
        }

        override fun toString(): String {
            return (
                "Feature(dataType=$dataType" +
                    ", displayFormat=$displayFormat" +
                    ", evSpotList=$evSpotList" +
                    ", id=$id" +
                    ", moreData=$moreData" +
                    ", name=$name" +
                    ", summaryList=$summaryList" +
                    ")"
                )
        }

        override fun hashCode(): Int {
            // Null fields contribute 0, so a Feature with every field null hashes to 0; each step
            // multiplies by 31 and Int overflow simply wraps.
            var result = dataType?.hashCode() ?: 0
            result = 31 * result + (displayFormat?.hashCode() ?: 0)
            result = 31 * result + (evSpotList?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (moreData?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (summaryList?.hashCode() ?: 0)
            return result
        }
    }
}
