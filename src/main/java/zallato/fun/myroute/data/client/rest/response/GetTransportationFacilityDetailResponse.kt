/*
 * Holds the detail result for transportation facilities: an outer response with the shared base
 * fields and a list of FacilityDetail records, each exposing string-valued attributes through
 * read-only getters. Every field is private, starts as null and has no setter, so the class's own
 * code never assigns a value. Each getter therefore returns null until the fields are written from
 * outside the class's code, and callers must null-check every result.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * The protected constructor passes null for all five base values, so a new instance reports no
 * status data until populated; only subclasses or code that bypasses visibility can create it.
 */
class GetTransportationFacilityDetailResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private var facilityDetail: List<FacilityDetail>? = null

    /**
     * Returns the list as stored, which is null rather than empty when no details were set.
     */
    fun getFacilityDetail(): List<FacilityDetail>? {
        return this.facilityDetail
    }

    class FacilityDetail {
        private var address: String? = null
        private var available: String? = null
        private var avlCycle: String? = null
        private var avlParking: String? = null
        private var busLocation: String? = null
        private var couponId: String? = null
        private var description: String? = null
        private var facilityId: String? = null
        /**
         * The element type is nullable, so a present list may still hold null entries that
         * consumers must skip.
         */
        private var imgUrlList: List<String?>? = null
        private var lat: String? = null
        private var likeFlg: String? = null
        private var lng: String? = null
        private var mobBizId: String? = null
        private var msgList: List<String>? = null
        private var name: String? = null
        private var reserveDisplayCd: String? = null
        private var reserveUrl: String? = null
        private var searchTime: String? = null
        private var sourceType: String? = null
        /**
         * Reuses the Detail type from the list response, so station entries here have the same
         * shape, and the same identity-based equality, as those inside a Facility.
         */
        private var stationInfoList: List<GetTransportationFacilityResponse.Detail>? = null
        private var storeUrl: String? = null
        private var type: String? = null
        private var urlScheme: String? = null

        fun getFacilityId(): String? {
            return this.facilityId
        }

        fun getType(): String? {
            return this.type
        }

        fun getLat(): String? {
            return this.lat
        }

        fun getLng(): String? {
            return this.lng
        }

        fun getDescription(): String? {
            return this.description
        }

        fun getImgUrlList(): List<String?>? {
            return this.imgUrlList
        }

        fun getMsgList(): List<String>? {
            return this.msgList
        }

        fun getAvlCycle(): String? {
            return this.avlCycle
        }

        fun getAvlParking(): String? {
            return this.avlParking
        }

        fun getReserveDisplayCd(): String? {
            return this.reserveDisplayCd
        }

        fun getAvailable(): String? {
            return this.available
        }

        fun getSearchTime(): String? {
            return this.searchTime
        }

        fun getReserveUrl(): String? {
            return this.reserveUrl
        }

        fun getStoreUrl(): String? {
            return this.storeUrl
        }

        fun getStationInfoList(): List<GetTransportationFacilityResponse.Detail>? {
            return this.stationInfoList
        }

        fun getLikeFlg(): String? {
            return this.likeFlg
        }

        fun getMobBizId(): String? {
            return this.mobBizId
        }

        fun getCouponId(): String? {
            return this.couponId
        }

        fun getName(): String? {
            return this.name
        }

        fun getSourceType(): String? {
            return this.sourceType
        }

        fun getUrlScheme(): String? {
            return this.urlScheme
        }
    }
}
