/*
 * Models the facility search response: a list of Facility records, each of which may carry station
 * entries (Detail) that in turn list Destination records. All properties are nullable, start as
 * null and have private setters, so outside code can read them through Kotlin but not assign them.
 * Only Facility defines value equality, hashing and a full string form, covering all 24 of its
 * properties. Detail and Destination keep the identity-based defaults, which affects how a
 * Facility compares its stationInfoList.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * The protected constructor hands null to all five base values, and the facility list stays null,
 * not empty, until it is populated.
 */
class GetTransportationFacilityResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var facilityList: List<Facility>? = null
        private set

    /**
     * Prints the simple class name, the base class's own text and the list. Each Facility renders
     * through its own toString, while nested Detail and Destination objects fall back to the
     * default class-name-and-hash form.
     */
    override fun toString(): String {
        return this.javaClass.simpleName + "(" + super.toString() + ", facilityList=" + facilityList + ")"
    }

    /**
     * A plain holder without equals or hashCode, so two instances with identical values are still
     * unequal.
     */
    class Destination {
        var direction: String? = null
            private set
        var id: String? = null
            private set
        var name: String? = null
            private set
    }

    /**
     * A station entry used both here and in the detail response. Like Destination it compares by
     * identity, so destinationList equality depends on sharing the same Destination objects.
     */
    class Detail {
        var busLocation: String? = null
            private set
        var companyId: String? = null
            private set
        var companyName: String? = null
            private set
        var destinationList: List<Destination?>? = null
            private set
        var linkId: String? = null
            private set
        var linkName: String? = null
            private set
        var trsType: String? = null
            private set
    }

    class Facility {
        var available: String? = null
            private set
        var avlCycle: String? = null
            private set
        var avlParking: String? = null
            private set
        var bizName: String? = null
            private set
        var couponId: String? = null
            private set
        var description: String? = null
            private set
        var facilityId: String? = null
            private set
        var imgUrl: String? = null
            private set
        /**
         * The only non-string property. Null and 0 are unequal in equals, but both contribute 0 to
         * hashCode.
         */
        var isNaviTimeReservationInfoRequired: Int? = null
            private set
        var lat: String? = null
            private set
        var likeFlg: String? = null
            private set
        var lng: String? = null
            private set
        var mobBizId: String? = null
            private set
        var msgList: List<String?>? = null
            private set
        var name: String? = null
            private set
        var pinIcon: String? = null
            private set
        var reserveDisplayCd: String? = null
            private set
        var reserveUrl: String? = null
            private set
        var searchTime: String? = null
            private set
        var sourceType: String? = null
            private set
        var stationInfoList: List<Detail?>? = null
            private set
        var storeUrl: String? = null
            private set
        var type: String? = null
            private set
        var urlScheme: String? = null
            private set

        /**
         * Compares all 24 properties one by one and returns false at the first difference. Strings
         * and msgList compare by content, but stationInfoList holds Detail objects without their
         * own equals. Two facilities with non-empty station lists therefore match only when those
         * lists contain the very same Detail instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Facility is final, so this check also rules out subclasses and keeps equals
            // symmetric.
            if (other !is Facility) return false
            if (this.facilityId != other.facilityId) return false
            if (this.type != other.type) return false
            if (this.lat != other.lat) return false
            if (this.lng != other.lng) return false
            if (this.name != other.name) return false
            if (this.description != other.description) return false
            if (this.msgList != other.msgList) return false
            if (this.sourceType != other.sourceType) return false
            if (this.imgUrl != other.imgUrl) return false
            if (this.avlCycle != other.avlCycle) return false
            if (this.avlParking != other.avlParking) return false
            if (this.isNaviTimeReservationInfoRequired != other.isNaviTimeReservationInfoRequired) return false
            if (this.reserveDisplayCd != other.reserveDisplayCd) return false
            if (this.available != other.available) return false
            if (this.searchTime != other.searchTime) return false
            if (this.reserveUrl != other.reserveUrl) return false
            if (this.urlScheme != other.urlScheme) return false
            if (this.storeUrl != other.storeUrl) return false
            if (this.stationInfoList != other.stationInfoList) return false
            if (this.likeFlg != other.likeFlg) return false
            if (this.couponId != other.couponId) return false
            if (this.pinIcon != other.pinIcon) return false
            if (this.mobBizId != other.mobBizId) return false
            if (this.bizName != other.bizName) return false

            return true
        }

        /**
         * Folds the same 24 properties, in the same order as equals, into a 31-based polynomial
         * with null counted as 0, so equal facilities always get equal hashes. With every field
         * null the result is 0. If only facilityId is set, its hash is multiplied by 31 once for
         * each of the 23 later properties, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = this.facilityId?.hashCode() ?: 0
            result = 31 * result + (this.type?.hashCode() ?: 0)
            result = 31 * result + (this.lat?.hashCode() ?: 0)
            result = 31 * result + (this.lng?.hashCode() ?: 0)
            result = 31 * result + (this.name?.hashCode() ?: 0)
            result = 31 * result + (this.description?.hashCode() ?: 0)
            result = 31 * result + (this.msgList?.hashCode() ?: 0)
            result = 31 * result + (this.sourceType?.hashCode() ?: 0)
            result = 31 * result + (this.imgUrl?.hashCode() ?: 0)
            result = 31 * result + (this.avlCycle?.hashCode() ?: 0)
            result = 31 * result + (this.avlParking?.hashCode() ?: 0)
            result = 31 * result + (this.isNaviTimeReservationInfoRequired?.hashCode() ?: 0)
            result = 31 * result + (this.reserveDisplayCd?.hashCode() ?: 0)
            result = 31 * result + (this.available?.hashCode() ?: 0)
            result = 31 * result + (this.searchTime?.hashCode() ?: 0)
            result = 31 * result + (this.reserveUrl?.hashCode() ?: 0)
            result = 31 * result + (this.urlScheme?.hashCode() ?: 0)
            result = 31 * result + (this.storeUrl?.hashCode() ?: 0)
            result = 31 * result + (this.stationInfoList?.hashCode() ?: 0)
            result = 31 * result + (this.likeFlg?.hashCode() ?: 0)
            result = 31 * result + (this.couponId?.hashCode() ?: 0)
            result = 31 * result + (this.pinIcon?.hashCode() ?: 0)
            result = 31 * result + (this.mobBizId?.hashCode() ?: 0)
            result = 31 * result + (this.bizName?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every property in the same order as hashCode, and null values print as the text
         * null.
         */
        override fun toString(): String {
            return "Facility(facilityId=" + this.facilityId + ", type=" + this.type + ", lat=" + this.lat + ", lng=" + this.lng + ", name=" + this.name + ", description=" + this.description + ", msgList=" + this.msgList + ", sourceType=" + this.sourceType + ", imgUrl=" + this.imgUrl + ", avlCycle=" + this.avlCycle + ", avlParking=" + this.avlParking + ", isNaviTimeReservationInfoRequired=" + this.isNaviTimeReservationInfoRequired + ", reserveDisplayCd=" + this.reserveDisplayCd + ", available=" + this.available + ", searchTime=" + this.searchTime + ", reserveUrl=" + this.reserveUrl + ", urlScheme=" + this.urlScheme + ", storeUrl=" + this.storeUrl + ", stationInfoList=" + this.stationInfoList + ", likeFlg=" + this.likeFlg + ", couponId=" + this.couponId + ", pinIcon=" + this.pinIcon + ", mobBizId=" + this.mobBizId + ", bizName=" + this.bizName + ")"
        }
    }
}
