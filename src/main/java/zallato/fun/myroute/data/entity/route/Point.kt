/*
 * Point describes one stop along a route: where it is, the times and lines it is reached and left
 * by, and the fare, ticket, reservation, parking and taxi details attached to it. It is built once
 * through named constructor parameters that mostly default to null or false. Its nested data
 * classes and enums hold the grouped sub-records. Equality, hashing and text output are written by
 * hand over the constructor properties only, so the mutable neighbour links added after
 * construction never affect them. ResrvDetailInfo is the only part that can be put into and read
 * back from an Android Parcel.
 */
package zallato.`fun`.myroute.data.entity.route

import routing.RouteSelectionUiState
import routing.TransportType
import android.os.Parcel
import android.os.Parcelable
import reservation.PaymentStatus
import reservation.ReserveStatus
import reservation.TokenRetryHelper
import reservation.UserInfoNavigation
import fare.RouteFare
import java.time.OffsetDateTime

/**
 * This is a plain class rather than a data class, so the equals, hashCode and toString overrides
 * at the end do the value comparison. Any new constructor property must be added to all three by
 * hand, or two points differing only in that property will compare equal and print the same.
 */
class Point(
    val pointNo: String,
    val pointName: String? = null,
    val distance: String? = null,
    val desDt: OffsetDateTime? = null,
    val desLineNum: String? = null,
    val depDt: OffsetDateTime? = null,
    val depLineNum: String? = null,
    val trsType: TransportType? = null,
    val linkId: String? = null,
    val trsName: String? = null,
    val linkType: String? = null,
    val destination: String? = null,
    val trsNum: String? = null,
    val trsColor: Int? = null,
    val trsIconNm: String? = null,
    val trsLabel: String? = null,
    val couponLabel: String? = null,
    val couponTicketKind: String? = null,
    val couponId: String? = null,
    val stopStationCount: Int? = null,
    val timeReq: String? = null,
    val shareLine: String? = null,
    val totalFare: RouteFare.Flow? = null,
    val amountTotal: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val onDemandNote: String? = null,
    val pointType: PointType = PointType.DEPARTURE,
    val stayTime: String? = null,
    val canResrv: Boolean = false,
    val mobBizId: String? = null,
    val canUseValtafen: Boolean = false,
    val valtafenLabel: String? = null,
    val valtafenData: Valtafen? = null,
    val resrvStatus: UserInfoNavigation? = null,
    val resrvUrl: String? = null,
    val resrvPageTitle: String? = null,
    val resrvJumpConfTitle: String? = null,
    val resrvJumpConfMsg: String? = null,
    val resrvDetailInfoList: List<ResrvDetailInfo>? = null,
    val dispatchType: String? = null,
    val isFree: Boolean = false,
    val isTrainFree: Boolean = false, // 電車無料になった時にそれを表現するためのフラグ
    val isMultipassFree: Boolean = false,
    val isMultipass: Boolean = false,
    val multipass: MultiPass? = null,
    val ticketIdentified: TicketIdentified? = null,
    val facilityTicketIdentified: FacilityTicketIdentified? = null,
    val cycleShare: CycleShare? = null,
    val railSvcInfo: List<RailSvcInfo>? = null,
    val busLocation: Boolean = false,
    val operationTrain: String? = null,
    val mobPointCd: String? = null,
    val geoFence: GeoFence? = null,
    val isAndHand: Boolean = false,
    val isGourmet: Boolean = false,
    val frAreaId: String? = null,
    val prParkingCode: String? = null,
    val prParkingUrl: String? = null,
    val prParkingDiscountAmount: String? = null,
    val prParkingDiscountIconNm: String? = null,
    val traPosition: String? = null,
    val exitInfo: String? = null,
    val entranceInfo: String? = null,
    val direction: Direction? = null,
    val comment: String? = null,
    val availableTaxi: AvailableTaxi? = null,
    val warning: RouteFare.FilterUiState? = null,
    val appScheme: String? = null,
    val storeUri: String? = null,
) {

    // The previous and next links start as null and can only be assigned after construction, which
    // lets a caller chain points in both directions. They are left out of equals, hashCode and
    // toString, so neighbouring points do not recurse into each other and relinking a point does
    // not change its hash while it sits in a set or map.
    var prevPoint: Point? = null
    var nextPoint: Point? = null
    // Like the neighbour links, this is mutable, starts as null and is not part of equality,
    // hashing or toString.
    var trackingStatus: TokenRetryHelper? = null

    // Each constant carries the exact lowercase string used to look it up in fromValue.
    enum class Direction(val value: String) {
        FORWARD("forward"),
        RIGHT_FORWARD("right_forward"),
        RIGHT("right"),
        RIGHT_BACKWARD("right_backward"),
        BACKWARD("backward"),
        LEFT_BACKWARD("left_backward"),
        LEFT("left"),
        LEFT_FORWARD("left_forward");

        companion object {
            /**
             * The lookup scans the constants in order and matches value exactly, with case
             * counting. A null input, an unknown string or "Forward" gives null, while
             * "left_forward" gives LEFT_FORWARD. Callers must handle the null result.
             */
            fun fromValue(value: String?) =
                values().firstOrNull { it.value == value }
        }
    }

    // 予約ページへの遷移情報
    data class ResrvDetailInfo(
        val resrvUrl: String?,
        val resrvPageTitle: String?,
        val resrvPageDescription: String?,
        val bizCompanyName: String?,
        val imageUrl: String?,
        val reserveDisplayMethod: RouteSelectionUiState?,
        val resrvJumpConfTitle: String?,
        val resrvJumpConfMsg: String?,
    ) : Parcelable {
        /**
         * The fields are read in exactly the order writeToParcel writes them, because a Parcel has
         * no field names. The int is a presence flag: 0 means reserveDisplayMethod was null and no
         * string follows. Any other value means its name string comes next. Kotlin evaluates
         * arguments left to right, so the flag is read before the name. valueOf throws if the name
         * matches no constant, and the non-null assertion throws if the string is missing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { RouteSelectionUiState.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The value 0 declares that no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here and the read order in the Parcel constructor must stay identical.
         * Inserting or moving a field in only one of them shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(resrvUrl)
            parcel.writeString(resrvPageTitle)
            parcel.writeString(resrvPageDescription)
            parcel.writeString(bizCompanyName)
            parcel.writeString(imageUrl)
            // Writing a flag first lets null round-trip. For a null value, only 0 is written. For
            // a non-null value, 1 and then the constant's name are written, and the reader turns
            // the name back into the constant with valueOf.
            if (reserveDisplayMethod== null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(reserveDisplayMethod.name)
            }
            parcel.writeString(resrvJumpConfTitle)
            parcel.writeString(resrvJumpConfMsg)
        }

        /**
         * The companion object is named CREATOR so it appears as the static CREATOR field that the
         * Android Parcelable mechanism looks up to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<ResrvDetailInfo> {
            override fun createFromParcel(parcel: Parcel): ResrvDetailInfo {
                return ResrvDetailInfo(parcel)
            }

            /**
             * The array is only sized here. Its slots are null until the framework fills them.
             */
            override fun newArray(size: Int): Array<ResrvDetailInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The codes are numeric strings. TRANSFER uses the empty string and also serves as the
    // fallback in fromValue.
    enum class PointType(val value: String) {
        DEPARTURE("0"), WAYPOINT("1"), ARRIVAL("2"), TRANSFER("");

        companion object {
            /**
             * Unlike Direction.fromValue, this lookup never returns null. Any string that matches
             * no code falls back to TRANSFER. For example, "1" gives WAYPOINT, "2" gives ARRIVAL,
             * and both "" and "9" give TRANSFER.
             */
            fun fromValue(value: String) =
                values().firstOrNull { it.value == value } ?: TRANSFER
        }
    }

    // A Valtafen value pairs an optional client name with an optional Destination. Because it is a
    // data class, Point.equals compares it field by field.
    data class Valtafen(
        val clientName: String?,
        val destination: Destination?
    ) {
        /**
         * Both coordinates are nullable, so a destination may exist without a usable position.
         */
        data class Destination(
            val latitude: Double?,
            val longitude: Double?
        )
    }

    // bannerCaption is the only non-null field here, so a MultiPass cannot be built without a
    // caption, even when identified is null.
    data class MultiPass(val identified: Identified?, val bannerCaption: String) {
        data class Identified(val trsType: String?)
    }

    // The ticket ids are held as a list. Since List equality compares the elements in order, two
    // records match only when their ids appear in the same sequence.
    data class TicketIdentified(
        val areaCode: String?,
        val trsType: String?,
        val bizCompanyCd: String?,
        val ticketType: String?,
        val ticketIdList: List<Int>?,
        val individualDispFlag: String?
    )

    // This holds an area code and an id for a facility ticket, and both may be null.
    data class FacilityTicketIdentified(
        val areaCode: String?,
        val id: String?
    )

    // The reservation and payment states are stored as the imported ReserveStatus and
    // PaymentStatus types, separate from Point's own resrvStatus property.
    data class CycleShare(
        val reserveId: String?,
        val resrvStatus: ReserveStatus?,
        val paymentStatus: PaymentStatus?
    )

    // The datetime is kept as a raw string, and no parsing happens in this file.
    data class RailSvcInfo(
        val title: String?,
        val comment: String?,
        val datetime: String?
    )

    // All three values stay as strings, so any numeric use needs a conversion elsewhere that can
    // fail on malformed text.
    data class GeoFence(val switchRadius: String?, val noticeRadius: String?, val threshold: String?)

    // The dialog message goes with a list of entries, and the list itself may be null rather than
    // empty.
    data class AvailableTaxi(
        val dialogMsg: String?,
        val availableTaxiList: List<AvailableTaxiList>?
    ) {
        /**
         * Each entry carries its own appScheme and storeUri, apart from the ones on Point.
         */
        data class AvailableTaxiList(
            val procType: String?,
            val bizCompanyCd: String?,
            val bizCompanyName: String?,
            val uri: String?,
            val appScheme: String?,
            val storeUri: String?
        )
    }

    // The method first checks identity and type, then compares each constructor property in
    // declaration order and returns false at the first difference. Nested data classes and lists
    // compare by value. prevPoint, nextPoint and trackingStatus are not checked.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Point) return false

        // pointNo is the only non-null String, so it is compared first and needs no null handling.
        if (pointNo != other.pointNo) return false
        if (pointName != other.pointName) return false
        if (distance != other.distance) return false
        if (desDt != other.desDt) return false
        if (desLineNum != other.desLineNum) return false
        if (depDt != other.depDt) return false
        if (depLineNum != other.depLineNum) return false
        if (trsType != other.trsType) return false
        if (linkId != other.linkId) return false
        if (trsName != other.trsName) return false
        if (linkType != other.linkType) return false
        if (destination != other.destination) return false
        if (trsNum != other.trsNum) return false
        if (trsColor != other.trsColor) return false
        if (trsIconNm != other.trsIconNm) return false
        if (trsLabel != other.trsLabel) return false
        if (couponLabel != other.couponLabel) return false
        if (couponTicketKind != other.couponTicketKind) return false
        if (couponId != other.couponId) return false
        if (stopStationCount != other.stopStationCount) return false
        if (timeReq != other.timeReq) return false
        if (shareLine != other.shareLine) return false
        if (totalFare != other.totalFare) return false
        if (amountTotal != other.amountTotal) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (onDemandNote != other.onDemandNote) return false
        if (pointType != other.pointType) return false
        if (stayTime != other.stayTime) return false
        if (canResrv != other.canResrv) return false
        if (mobBizId != other.mobBizId) return false
        if (canUseValtafen != other.canUseValtafen) return false
        if (valtafenLabel != other.valtafenLabel) return false
        if (valtafenData != other.valtafenData) return false
        if (resrvStatus != other.resrvStatus) return false
        if (resrvUrl != other.resrvUrl) return false
        if (resrvPageTitle != other.resrvPageTitle) return false
        if (resrvJumpConfTitle != other.resrvJumpConfTitle) return false
        if (resrvJumpConfMsg != other.resrvJumpConfMsg) return false
        if (resrvDetailInfoList != other.resrvDetailInfoList) return false
        if (dispatchType != other.dispatchType) return false
        if (isFree != other.isFree) return false
        if (isTrainFree != other.isTrainFree) return false
        if (isMultipassFree != other.isMultipassFree) return false
        if (isMultipass != other.isMultipass) return false
        if (multipass != other.multipass) return false
        if (ticketIdentified != other.ticketIdentified) return false
        if (facilityTicketIdentified != other.facilityTicketIdentified) return false
        if (cycleShare != other.cycleShare) return false
        if (railSvcInfo != other.railSvcInfo) return false
        if (busLocation != other.busLocation) return false
        if (operationTrain != other.operationTrain) return false
        if (mobPointCd != other.mobPointCd) return false
        if (geoFence != other.geoFence) return false
        if (isAndHand != other.isAndHand) return false
        if (isGourmet != other.isGourmet) return false
        if (frAreaId != other.frAreaId) return false
        if (prParkingCode != other.prParkingCode) return false
        if (prParkingUrl != other.prParkingUrl) return false
        if (prParkingDiscountAmount != other.prParkingDiscountAmount) return false
        if (prParkingDiscountIconNm != other.prParkingDiscountIconNm) return false
        if (traPosition != other.traPosition) return false
        if (exitInfo != other.exitInfo) return false
        if (entranceInfo != other.entranceInfo) return false
        if (direction != other.direction) return false
        if (comment != other.comment) return false
        if (availableTaxi != other.availableTaxi) return false
        if (warning != other.warning) return false
        if (appScheme != other.appScheme) return false
        if (storeUri != other.storeUri) return false

        return true
    }

    // The hash follows the usual pattern: start from pointNo's hash, then for each property
    // multiply by 31 and add that property's hash, with null counting as 0. For example, if
    // pointNo hashes to 1 and pointName is null, the result after the second step is 31. It covers
    // the same properties as equals, so equal points get equal hashes. Int overflow wraps
    // silently.
    override fun hashCode(): Int {
        var result = pointNo.hashCode()
        result = 31 * result + (pointName?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (desDt?.hashCode() ?: 0)
        result = 31 * result + (desLineNum?.hashCode() ?: 0)
        result = 31 * result + (depDt?.hashCode() ?: 0)
        result = 31 * result + (depLineNum?.hashCode() ?: 0)
        result = 31 * result + (trsType?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (trsName?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (trsNum?.hashCode() ?: 0)
        result = 31 * result + (trsColor?.hashCode() ?: 0)
        result = 31 * result + (trsIconNm?.hashCode() ?: 0)
        result = 31 * result + (trsLabel?.hashCode() ?: 0)
        result = 31 * result + (couponLabel?.hashCode() ?: 0)
        result = 31 * result + (couponTicketKind?.hashCode() ?: 0)
        result = 31 * result + (couponId?.hashCode() ?: 0)
        result = 31 * result + (stopStationCount?.hashCode() ?: 0)
        result = 31 * result + (timeReq?.hashCode() ?: 0)
        result = 31 * result + (shareLine?.hashCode() ?: 0)
        result = 31 * result + (totalFare?.hashCode() ?: 0)
        result = 31 * result + (amountTotal?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (onDemandNote?.hashCode() ?: 0)
        // pointType is non-null, so it needs no null fallback. An enum constant's hash comes from
        // its object identity, so the overall value can differ between process runs and should not
        // be persisted.
        result = 31 * result + pointType.hashCode()
        result = 31 * result + (stayTime?.hashCode() ?: 0)
        // Boolean fields are hashed directly because they can never be null.
        result = 31 * result + canResrv.hashCode()
        result = 31 * result + (mobBizId?.hashCode() ?: 0)
        result = 31 * result + canUseValtafen.hashCode()
        result = 31 * result + (valtafenLabel?.hashCode() ?: 0)
        result = 31 * result + (valtafenData?.hashCode() ?: 0)
        result = 31 * result + (resrvStatus?.hashCode() ?: 0)
        result = 31 * result + (resrvUrl?.hashCode() ?: 0)
        result = 31 * result + (resrvPageTitle?.hashCode() ?: 0)
        result = 31 * result + (resrvJumpConfTitle?.hashCode() ?: 0)
        result = 31 * result + (resrvJumpConfMsg?.hashCode() ?: 0)
        result = 31 * result + (resrvDetailInfoList?.hashCode() ?: 0)
        result = 31 * result + (dispatchType?.hashCode() ?: 0)
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isTrainFree.hashCode()
        result = 31 * result + isMultipassFree.hashCode()
        result = 31 * result + isMultipass.hashCode()
        result = 31 * result + (multipass?.hashCode() ?: 0)
        result = 31 * result + (ticketIdentified?.hashCode() ?: 0)
        result = 31 * result + (facilityTicketIdentified?.hashCode() ?: 0)
        result = 31 * result + (cycleShare?.hashCode() ?: 0)
        result = 31 * result + (railSvcInfo?.hashCode() ?: 0)
        result = 31 * result + busLocation.hashCode()
        result = 31 * result + (operationTrain?.hashCode() ?: 0)
        result = 31 * result + (mobPointCd?.hashCode() ?: 0)
        result = 31 * result + (geoFence?.hashCode() ?: 0)
        result = 31 * result + isAndHand.hashCode()
        result = 31 * result + isGourmet.hashCode()
        result = 31 * result + (frAreaId?.hashCode() ?: 0)
        result = 31 * result + (prParkingCode?.hashCode() ?: 0)
        result = 31 * result + (prParkingUrl?.hashCode() ?: 0)
        result = 31 * result + (prParkingDiscountAmount?.hashCode() ?: 0)
        result = 31 * result + (prParkingDiscountIconNm?.hashCode() ?: 0)
        result = 31 * result + (traPosition?.hashCode() ?: 0)
        result = 31 * result + (exitInfo?.hashCode() ?: 0)
        result = 31 * result + (entranceInfo?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (availableTaxi?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        result = 31 * result + (appScheme?.hashCode() ?: 0)
        result = 31 * result + (storeUri?.hashCode() ?: 0)
        return result
    }

    // The output lists every constructor property and leaves out the neighbour links, so printing
    // a point never walks the chain. Nested records print through their data-class toString.
    override fun toString(): String {
        return "Point(pointNo=$pointNo, pointName=$pointName, distance=$distance, desDt=$desDt, desLineNum=$desLineNum, depDt=$depDt, depLineNum=$depLineNum, trsType=$trsType, linkId=$linkId, trsName=$trsName, linkType=$linkType, destination=$destination, trsNum=$trsNum, trsColor=$trsColor, trsIconNm=$trsIconNm, trsLabel=$trsLabel, couponLabel=$couponLabel, couponTicketKind=$couponTicketKind, couponId=$couponId, stopStationCount=$stopStationCount, timeReq=$timeReq, shareLine=$shareLine, totalFare=$totalFare, amountTotal=$amountTotal, lat=$lat, lng=$lng, onDemandNote=$onDemandNote, pointType=$pointType, stayTime=$stayTime, canResrv=$canResrv, mobBizId=$mobBizId, canUseValtafen=$canUseValtafen, valtafenLabel=$valtafenLabel, valtafenData=$valtafenData, resrvStatus=$resrvStatus, resrvUrl=$resrvUrl, resrvPageTitle=$resrvPageTitle, resrvJumpConfTitle=$resrvJumpConfTitle, resrvJumpConfMsg=$resrvJumpConfMsg, resrvDetailInfoList=$resrvDetailInfoList, dispatchType=$dispatchType, isFree=$isFree, isTrainFree=$isTrainFree, isMultipassFree=$isMultipassFree, isMultipass=$isMultipass, multipass=$multipass, ticketIdentified=$ticketIdentified, facilityTicketIdentified=$facilityTicketIdentified, cycleShare=$cycleShare, railSvcInfo=$railSvcInfo, busLocation=$busLocation, operationTrain=$operationTrain, mobPointCd=$mobPointCd, geoFence=$geoFence, isAndHand=$isAndHand, isGourmet=$isGourmet, frAreaId=$frAreaId, prParkingCode=$prParkingCode, prParkingUrl=$prParkingUrl, prParkingDiscountAmount=$prParkingDiscountAmount, prParkingDiscountIconNm=$prParkingDiscountIconNm, traPosition=$traPosition, exitInfo=$exitInfo, entranceInfo=$entranceInfo, direction=$direction, comment=$comment, availableTaxi=$availableTaxi, warning=$warning, appScheme=$appScheme, storeUri=$storeUri)"
    }
}
