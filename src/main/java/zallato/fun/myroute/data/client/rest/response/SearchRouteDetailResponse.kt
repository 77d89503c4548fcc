/*
 * Holds the parsed body of a route-detail search as a tree of mutable, nullable value objects. At
 * the top is a route summary with ticket, coupon, priority and mobility lists, a fare block, and
 * an ordered pointList whose Point entries carry per-point transit, reservation, parking and
 * hand-off data. The Gson SerializedName annotation on Valtafen.clientName ties the tree to Gson's
 * field mapping. Equality runs from the top down: the response's equals and hashCode defer to each
 * list, each list defers to its elements, and Point defers to its nested classes, so a change in
 * any leaf changes the result at the top. The hand-written classes keep equals, hashCode and
 * toString over the same fields in the same order. The data classes get all three from their
 * constructor parameters.
 */
package zallato.`fun`.myroute.data.client.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Response body for a route-detail search. The protected no-argument constructor passes null for
 * all five BaseResponse arguments, and every field here also starts null, so values arrive only by
 * assignment after construction. Code that reads any field, including the lists, must handle null.
 */
class SearchRouteDetailResponse protected constructor() : BaseResponse(null, null, null, null, null) {
  /**
   * Compared with String equality in the response's equals, so an empty string and null count as
   * two different values. Either one makes two otherwise identical responses unequal.
   */
  var routeNo: String? = null
  /**
   * The is-prefixed flags are held as String, not Boolean, so equals and hashCode compare the text
   * exactly as received.
   */
  var isParkAndRide: String? = null
  /**
   * A text flag like isParkAndRide. Nothing in this class turns it into a Boolean, so every reader
   * has to parse the value itself and decide what a null means.
   */
  var isFringeParking: String? = null
  /**
   * Held as raw text. Nothing here parses or validates it, so whatever arrives, including an empty
   * string, is passed on unchanged to whoever reads the field.
   */
  var parkAndRideURL: String? = null
  var isSched: String? = null
  var isPrevNext: String? = null
  /**
   * isRndTrip and isRndTripSearchBan are separate text fields. Nothing here relates one to the
   * other, and equals checks each on its own.
   */
  var isRndTrip: String? = null
  var isRndTripSearchBan: String? = null
  var tollRoad: String? = null
  var schType: String? = null
  /**
   * schDt is kept as text, like the other date fields. Ordering two values or working out a gap
   * between them needs parsing that this class never does.
   */
  var schDt: String? = null

  /**
   * Lists compare element by element and in order, through List.equals. The same entries in
   * another order make two responses unequal, and a null list never equals an empty one.
   */
  var mobList: List<Mob>? = null

  /**
   * CouponBanner has a value-based equals, so two separately parsed lists with the same banners in
   * the same order compare equal. With identity equals they never would.
   */
  var couponBannerList: List<CouponBanner>? = null

  var routeTitle: String? = null

  var routeDesc: String? = null

  /**
   * depDt and desDt are the route-level times. Each Point also has its own depDt and desDt, and
   * nothing in this class checks that the two levels agree.
   */
  var depDt: String? = null

  var desDt: String? = null

  /**
   * TotalFare is a data class, so it compares by fare and extraDetails, and through extraDetails
   * by text and replaceList.
   */
  var totalFare: TotalFare? = null

  /**
   * A count kept as text. "02" and "2" differ for equals and hashCode, and nothing here rejects a
   * value that is not numeric.
   */
  var traCnt: String? = null

  /**
   * Elements are Ticket objects with value equality, so list comparison checks ticketType,
   * ticketId and ticketName of each entry, pairing entries by position.
   */
  var usageTicketList: List<Ticket>? = null

  var priorityTypeList: List<PriorityType>? = null

  /**
   * Distance and time are kept as text, so "1.0" and "1.00" count as different values for equals
   * and hashCode.
   */
  var totalDistance: String? = null

  /**
   * Kept as text, like totalDistance. This class does not compute it from the timeReq values of
   * the Points, so the two can disagree and equals compares only the stored text.
   */
  var totalTime: String? = null

  /**
   * These coordinates are String, while Point.Valtafen.Destination holds Double. Values from the
   * two places have to be converted before they can be compared.
   */
  var mySpotLat: String? = null

  /**
   * mySpotLat and mySpotLng are hashed one after the other. If the two values are swapped, equals
   * returns false and hashCode almost always changes, because position in the fold matters.
   */
  var mySpotLng: String? = null

  var mySpotName: String? = null

  /**
   * The mySpot fields are independent of each other. Any subset may be null, and equals needs each
   * one to match separately.
   */
  var mySpotAddress: String? = null

  var mySpotCatCd: String? = null

  /**
   * List.hashCode starts from 1 and folds each element as 31 * h + elementHash. An empty pointList
   * therefore adds 1 to the response hash while a null one adds 0. Swapping two Points changes the
   * value even though the set of points is the same.
   */
  var pointList: List<Point>? = null

  /**
   * Plain class with hand-written equals, hashCode and toString over all seven fields. A field
   * hashed in hashCode but not checked in equals would let equal objects hash differently, so a
   * new field belongs in all three methods.
   */
  class CouponBanner {
    /**
     * Point also has couponTicketKind and couponId, but neither class refers to the other. Any
     * matching of a Point to a banner by these values is left to the caller.
     */
    var ticketKind: String? = null

    var couponId: String? = null

    var titleFormat: String? = null

    var discount: String? = null

    var couponName: String? = null

    var couponCode: String? = null

    var note: String? = null
    /**
     * Each field check counts two nulls as a match and null against non-null as a mismatch, which
     * is the same result as Kotlin == on nullable values. The first differing field returns false
     * at once, so later fields are not read. The result flag is never cleared, so reaching the end
     * means every field matched.
     */
    override fun equals(obj: Any?): Boolean {
      // The same instance returns true before any field is read, so x.equals(x) holds even while a
      // field is being reassigned.
      if (this === obj) return true
      // Kotlin classes are final unless marked open, so this check admits only CouponBanner
      // itself. A null argument also fails the check, which keeps equality symmetric.
      if (obj !is CouponBanner) {
        return false
      }
      var _equalsBuilder = true
      if (ticketKind != null) {
        if (ticketKind != obj.ticketKind) {
          return false
        }
      } else if (obj.ticketKind != null) {
        return false
      }
      if (couponId != null) {
        if (couponId != obj.couponId) {
          return false
        }
      } else if (obj.couponId != null) {
        return false
      }
      if (titleFormat != null) {
        if (titleFormat != obj.titleFormat) {
          return false
        }
      } else if (obj.titleFormat != null) {
        return false
      }
      if (discount != null) {
        if (discount != obj.discount) {
          return false
        }
      } else if (obj.discount != null) {
        return false
      }
      if (couponName != null) {
        if (couponName != obj.couponName) {
          return false
        }
      } else if (obj.couponName != null) {
        return false
      }
      if (couponCode != null) {
        if (couponCode != obj.couponCode) {
          return false
        }
      } else if (obj.couponCode != null) {
        return false
      }
      if (note != null) {
        if (note != obj.note) {
          return false
        }
      } else if (obj.note != null) {
        return false
      }
      return _equalsBuilder
    }

    /**
     * Folds the fields in declaration order as h = 31 * h + fieldHash, with 0 for a null field.
     * Int arithmetic wraps on overflow without error. The fields are var, so changing one after
     * the object is stored in a HashSet or used as a HashMap key changes this value, and the entry
     * can no longer be found.
     */
    override fun hashCode(): Int {
      // Starting at 0 means a CouponBanner with every field null hashes to 0, the same as any
      // other all-null banner, which equals also treats as equal.
      var _hashCodeBuilder = 0
      // Each field's place in the fold fixes its weight. With only ticketKind "A" set (hash 65),
      // the six later steps each multiply by 31, giving 65 * 31^6 = 57687739265, which wraps in
      // Int to 1853164417.
      _hashCodeBuilder = 31 * _hashCodeBuilder + (ticketKind?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (titleFormat?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (discount?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponName?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponCode?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (note?.hashCode() ?: 0)
      return _hashCodeBuilder
    }

    /**
     * Prints every field as name=value in declaration order. A null field prints as the text null.
     */
    override fun toString(): String {
      // For example, a banner with only couponId "X" set prints as CouponBanner(ticketKind=null,
      // couponId=X, titleFormat=null, discount=null, couponName=null, couponCode=null, note=null).
      val _sb = StringBuilder()
      _sb.append("CouponBanner(")
      _sb.append("ticketKind=")
      _sb.append(this.ticketKind)
      _sb.append(", ")
      _sb.append("couponId=")
      _sb.append(this.couponId)
      _sb.append(", ")
      _sb.append("titleFormat=")
      _sb.append(this.titleFormat)
      _sb.append(", ")
      _sb.append("discount=")
      _sb.append(this.discount)
      _sb.append(", ")
      _sb.append("couponName=")
      _sb.append(this.couponName)
      _sb.append(", ")
      _sb.append("couponCode=")
      _sb.append(this.couponCode)
      _sb.append(", ")
      _sb.append("note=")
      _sb.append(this.note)
      _sb.append(")")
      return _sb.toString()
    }
  }

  /**
   * Compared and hashed by mobType and mobBizId together.
   */
  class Mob {
    /**
     * Point has its own mobBizId but no mobType. Nothing in this class links a Mob in mobList to a
     * Point through their shared mobBizId.
     */
    var mobType: String? = null

    var mobBizId: String? = null
    /**
     * Runs the same null-aware check as CouponBanner.equals over both fields. Two Mob instances
     * with both fields null are equal and both hash to 0.
     */
    override fun equals(obj: Any?): Boolean {
      if (this === obj) return true
      if (obj !is Mob) {
        return false
      }
      var _equalsBuilder = true
      if (mobType != null) {
        if (mobType != obj.mobType) {
          return false
        }
      } else if (obj.mobType != null) {
        return false
      }
      if (mobBizId != null) {
        if (mobBizId != obj.mobBizId) {
          return false
        }
      } else if (obj.mobBizId != null) {
        return false
      }
      return _equalsBuilder
    }

    /**
     * Field order changes the value. With mobType "a" (hash 97) and mobBizId null, h becomes 97
     * and then 31 * 97 + 0 = 3007. With the two values swapped, h is 0 and then 97.
     */
    override fun hashCode(): Int {
      var _hashCodeBuilder = 0
      _hashCodeBuilder = 31 * _hashCodeBuilder + (mobType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (mobBizId?.hashCode() ?: 0)
      return _hashCodeBuilder
    }

    /**
     * For example, mobType "a" with mobBizId null prints as Mob(mobType=a, mobBizId=null).
     */
    override fun toString(): String {
      val _sb = StringBuilder()
      _sb.append("Mob(")
      _sb.append("mobType=")
      _sb.append(this.mobType)
      _sb.append(", ")
      _sb.append("mobBizId=")
      _sb.append(this.mobBizId)
      _sb.append(")")
      return _sb.toString()
    }
  }

  /**
   * One entry of pointList. All fields are mutable and nullable. equals, hashCode and toString
   * each walk them in the same declaration order. Nested values such as totalFare, valtafenData,
   * multipass and the lists bring their own equals and hashCode into the result, so a new field
   * has to be added to all three methods here.
   */
  class Point {
    /**
     * Point numbers are text. Nothing here keeps pointList sorted by them or checks that they are
     * unique, so list position alone decides how equals and hashCode see each Point.
     */
    var pointNo: String? = null

    var pointName: String? = null

    /**
     * Distance and times are text. Equality compares the exact strings, not parsed numbers or
     * instants.
     */
    var distance: String? = null

    /**
     * desDt and depDt each sit beside a matching line-number field. All four are compared on their
     * own, with nothing checking that they agree.
     */
    var desDt: String? = null

    var desLineNum: String? = null

    var depDt: String? = null

    var depLineNum: String? = null

    var trsType: String? = null

    var linkId: String? = null

    var trsName: String? = null

    var linkType: String? = null

    var destination: String? = null

    var trsNum: String? = null

    var trsColor: String? = null

    var trsIconNm: String? = null

    var trsLabel: String? = null

    var couponLabel: String? = null

    var couponTicketKind: String? = null

    /**
     * Shares its name with CouponBanner.couponId. Neither class refers to the other, so any lookup
     * between a point and a banner happens outside this code.
     */
    var couponId: String? = null // 쿠폰 ID

    var stopStationCount: String? = null

    var timeReq: String? = null

    var shareLine: String? = null

    /**
     * The same TotalFare type as the response-level totalFare. Its properties are val, so a fare
     * cannot be edited in place, only replaced as a whole, though the ReplaceItem entries inside
     * stay mutable.
     */
    var totalFare: TotalFare? = null

    /**
     * Text kept beside totalFare. Nothing here checks that it agrees with totalFare.fare, and
     * equals compares the two separately.
     */
    var amountTotal: String? = null

    /**
     * Latitude and longitude are String here. The same place written with a different number of
     * decimals counts as a different Point.
     */
    var lat: String? = null

    var lng: String? = null

    var onDemandNote: String? = null

    var pointType: String? = null

    var stayTime: String? = null

    var canResrv: String? = null

    var mobBizId: String? = null

    /**
     * canUseValtafen, valtafenLabel and valtafenData are independent. Any of them can be set
     * without the others, and equals and hashCode treat each one on its own.
     */
    var canUseValtafen: String? = null

    var valtafenLabel: String? = null

    var valtafenData: Valtafen? = null

    var resrvStatus: String? = null //예약 상태

    /**
     * The Point-level resrvUrl, resrvPageTitle, resrvJumpConfTitle and resrvJumpConfMsg reuse
     * names that each ResrvDetailInfo entry also carries. Nothing here chooses between the two
     * levels; each is compared where it is declared.
     */
    var resrvUrl: String? = null

    var resrvPageTitle: String? = null

    var resrvJumpConfTitle: String? = null

    var resrvJumpConfMsg: String? = null

    /**
     * Compared element by element and in order through ResrvDetailInfo.equals. A null list and an
     * empty list are unequal.
     */
    var resrvDetailInfoList: List<ResrvDetailInfo>? = null

    var dispatchType: String? = null

    /**
     * isFree, isTrainFree and isMultipassFree are separate text flags. No rule here keeps them
     * consistent, so any combination, including all null, is accepted and compared as given.
     */
    var isFree: String? = null

    var isTrainFree: String? = null

    var isMultipassFree: String? = null

    /**
     * Independent of the multipass object. A Point can carry this flag while multipass is null, or
     * the reverse, and equals checks the two separately.
     */
    var isMultipass: String? = null

    /**
     * MultiPass has a non-null bannerCaption, so building one always needs a caption. identified
     * may be null.
     */
    var multipass: MultiPass? = null

    /**
     * A data class of six nullable text values, so two Points match here only when all six are
     * equal pairwise, with nulls counting as equal to nulls.
     */
    var ticketIdentified: TicketIdentified? = null

    var facilityTicketIdentified: FacilityTicketIdentified? = null

    var cycleShare: CycleShare? = null

    /**
     * A list of RailSvcInfo data classes. List equality compares title, comment and datetime of
     * each element, pairing elements by position, so reordering the entries makes two Points
     * unequal.
     */
    var railSvcInfo: List<RailSvcInfo>? = null

    var busLocation: String? = null

    var operationTrain: String? = null

    var mobPointCd: String? = null

    var geoFence: GeoFence? = null

    var isAndHand: String? = null

    var isGourmet: String? = null

    var frAreaId: String? = null

    var prParkingCode: String? = null

    var prParkingUrl: String? = null

    var prParkingDiscountAmount: String? = null

    var prParkingDiscountIconNm: String? = null

    var traPosition: String? = null

    var exitInfo: String? = null

    var entranceInfo: String? = null

    var direction: String? = null

    var comment: String? = null

    var availableTaxi: AvailableTaxi? = null

    /**
     * All four Warning parameters are non-null, so a Warning cannot be built without a value for
     * each.
     */
    var warning: Warning? = null

    /**
     * Point's urlSchemeAndroid and storeUrlAndroid are separate from the fields of the same names
     * on each AvailableTaxiList entry. Each equals sees only its own pair.
     */
    var urlSchemeAndroid: String? = null

    var storeUrlAndroid: String? = null

    var externalTransitionData: ExternalTransitionData? = null
    /**
     * The order of the checks affects only how soon a mismatch returns, not the result. Nested
     * objects are compared with their own equals, so this result depends on those classes too.
     */
    override fun equals(obj: Any?): Boolean {
      if (this === obj) return true
      // As in CouponBanner, the type check passes only Point itself, because the class is final,
      // and it rejects null.
      if (obj !is Point) {
        return false
      }
      var _equalsBuilder = true
      if (pointNo != null) {
        if (pointNo != obj.pointNo) {
          return false
        }
      } else if (obj.pointNo != null) {
        return false
      }
      if (pointName != null) {
        if (pointName != obj.pointName) {
          return false
        }
      } else if (obj.pointName != null) {
        return false
      }
      if (distance != null) {
        if (distance != obj.distance) {
          return false
        }
      } else if (obj.distance != null) {
        return false
      }
      if (desDt != null) {
        if (desDt != obj.desDt) {
          return false
        }
      } else if (obj.desDt != null) {
        return false
      }
      if (desLineNum != null) {
        if (desLineNum != obj.desLineNum) {
          return false
        }
      } else if (obj.desLineNum != null) {
        return false
      }
      if (depDt != null) {
        if (depDt != obj.depDt) {
          return false
        }
      } else if (obj.depDt != null) {
        return false
      }
      if (depLineNum != null) {
        if (depLineNum != obj.depLineNum) {
          return false
        }
      } else if (obj.depLineNum != null) {
        return false
      }
      if (trsType != null) {
        if (trsType != obj.trsType) {
          return false
        }
      } else if (obj.trsType != null) {
        return false
      }
      if (linkId != null) {
        if (linkId != obj.linkId) {
          return false
        }
      } else if (obj.linkId != null) {
        return false
      }
      if (trsName != null) {
        if (trsName != obj.trsName) {
          return false
        }
      } else if (obj.trsName != null) {
        return false
      }
      if (linkType != null) {
        if (linkType != obj.linkType) {
          return false
        }
      } else if (obj.linkType != null) {
        return false
      }
      if (destination != null) {
        if (destination != obj.destination) {
          return false
        }
      } else if (obj.destination != null) {
        return false
      }
      if (trsNum != null) {
        if (trsNum != obj.trsNum) {
          return false
        }
      } else if (obj.trsNum != null) {
        return false
      }
      if (trsColor != null) {
        if (trsColor != obj.trsColor) {
          return false
        }
      } else if (obj.trsColor != null) {
        return false
      }
      if (trsIconNm != null) {
        if (trsIconNm != obj.trsIconNm) {
          return false
        }
      } else if (obj.trsIconNm != null) {
        return false
      }
      if (trsLabel != null) {
        if (trsLabel != obj.trsLabel) {
          return false
        }
      } else if (obj.trsLabel != null) {
        return false
      }
      if (couponLabel != null) {
        if (couponLabel != obj.couponLabel) {
          return false
        }
      } else if (obj.couponLabel != null) {
        return false
      }
      if (couponTicketKind != null) {
        if (couponTicketKind != obj.couponTicketKind) {
          return false
        }
      } else if (obj.couponTicketKind != null) {
        return false
      }
      if (couponId != null) {
        if (couponId != obj.couponId) {
          return false
        }
      } else if (obj.couponId != null) {
        return false
      }
      if (stopStationCount != null) {
        if (stopStationCount != obj.stopStationCount) {
          return false
        }
      } else if (obj.stopStationCount != null) {
        return false
      }
      if (timeReq != null) {
        if (timeReq != obj.timeReq) {
          return false
        }
      } else if (obj.timeReq != null) {
        return false
      }
      if (shareLine != null) {
        if (shareLine != obj.shareLine) {
          return false
        }
      } else if (obj.shareLine != null) {
        return false
      }
      // Goes through the data-class equals of TotalFare, which compares ExtraDetails and then each
      // ReplaceItem. A difference deep inside a ReplaceItem is enough to make two Points unequal.
      if (totalFare != null) {
        if (totalFare != obj.totalFare) {
          return false
        }
      } else if (obj.totalFare != null) {
        return false
      }
      if (amountTotal != null) {
        if (amountTotal != obj.amountTotal) {
          return false
        }
      } else if (obj.amountTotal != null) {
        return false
      }
      if (lat != null) {
        if (lat != obj.lat) {
          return false
        }
      } else if (obj.lat != null) {
        return false
      }
      if (lng != null) {
        if (lng != obj.lng) {
          return false
        }
      } else if (obj.lng != null) {
        return false
      }
      if (onDemandNote != null) {
        if (onDemandNote != obj.onDemandNote) {
          return false
        }
      } else if (obj.onDemandNote != null) {
        return false
      }
      if (pointType != null) {
        if (pointType != obj.pointType) {
          return false
        }
      } else if (obj.pointType != null) {
        return false
      }
      if (stayTime != null) {
        if (stayTime != obj.stayTime) {
          return false
        }
      } else if (obj.stayTime != null) {
        return false
      }
      if (canResrv != null) {
        if (canResrv != obj.canResrv) {
          return false
        }
      } else if (obj.canResrv != null) {
        return false
      }
      if (mobBizId != null) {
        if (mobBizId != obj.mobBizId) {
          return false
        }
      } else if (obj.mobBizId != null) {
        return false
      }
      if (canUseValtafen != null) {
        if (canUseValtafen != obj.canUseValtafen) {
          return false
        }
      } else if (obj.canUseValtafen != null) {
        return false
      }
      if (valtafenLabel != null) {
        if (valtafenLabel != obj.valtafenLabel) {
          return false
        }
      } else if (obj.valtafenLabel != null) {
        return false
      }
      // Valtafen.equals reaches Destination, which compares its coordinates with Double.equals.
      if (valtafenData != null) {
        if (valtafenData != obj.valtafenData) {
          return false
        }
      } else if (obj.valtafenData != null) {
        return false
      }
      if (resrvStatus != null) {
        if (resrvStatus != obj.resrvStatus) {
          return false
        }
      } else if (obj.resrvStatus != null) {
        return false
      }
      if (resrvUrl != null) {
        if (resrvUrl != obj.resrvUrl) {
          return false
        }
      } else if (obj.resrvUrl != null) {
        return false
      }
      if (resrvPageTitle != null) {
        if (resrvPageTitle != obj.resrvPageTitle) {
          return false
        }
      } else if (obj.resrvPageTitle != null) {
        return false
      }
      if (resrvJumpConfTitle != null) {
        if (resrvJumpConfTitle != obj.resrvJumpConfTitle) {
          return false
        }
      } else if (obj.resrvJumpConfTitle != null) {
        return false
      }
      if (resrvJumpConfMsg != null) {
        if (resrvJumpConfMsg != obj.resrvJumpConfMsg) {
          return false
        }
      } else if (obj.resrvJumpConfMsg != null) {
        return false
      }
      if (resrvDetailInfoList != null) {
        if (resrvDetailInfoList != obj.resrvDetailInfoList) {
          return false
        }
      } else if (obj.resrvDetailInfoList != null) {
        return false
      }
      if (dispatchType != null) {
        if (dispatchType != obj.dispatchType) {
          return false
        }
      } else if (obj.dispatchType != null) {
        return false
      }
      if (isFree != null) {
        if (isFree != obj.isFree) {
          return false
        }
      } else if (obj.isFree != null) {
        return false
      }
      if (isTrainFree != null) {
        if (isTrainFree != obj.isTrainFree) {
          return false
        }
      } else if (obj.isTrainFree != null) {
        return false
      }
      if (isMultipassFree != null) {
        if (isMultipassFree != obj.isMultipassFree) {
          return false
        }
      } else if (obj.isMultipassFree != null) {
        return false
      }
      if (isMultipass != null) {
        if (isMultipass != obj.isMultipass) {
          return false
        }
      } else if (obj.isMultipass != null) {
        return false
      }
      // MultiPass equals compares identified and bannerCaption. Identified compares only its own
      // trsType, which is unrelated to Point.trsType.
      if (multipass != null) {
        if (multipass != obj.multipass) {
          return false
        }
      } else if (obj.multipass != null) {
        return false
      }
      if (ticketIdentified != null) {
        if (ticketIdentified != obj.ticketIdentified) {
          return false
        }
      } else if (obj.ticketIdentified != null) {
        return false
      }
      if (facilityTicketIdentified != null) {
        if (facilityTicketIdentified != obj.facilityTicketIdentified) {
          return false
        }
      } else if (obj.facilityTicketIdentified != null) {
        return false
      }
      if (cycleShare != null) {
        if (cycleShare != obj.cycleShare) {
          return false
        }
      } else if (obj.cycleShare != null) {
        return false
      }
      if (railSvcInfo != null) {
        if (railSvcInfo != obj.railSvcInfo) {
          return false
        }
      } else if (obj.railSvcInfo != null) {
        return false
      }
      if (busLocation != null) {
        if (busLocation != obj.busLocation) {
          return false
        }
      } else if (obj.busLocation != null) {
        return false
      }
      if (operationTrain != null) {
        if (operationTrain != obj.operationTrain) {
          return false
        }
      } else if (obj.operationTrain != null) {
        return false
      }
      if (mobPointCd != null) {
        if (mobPointCd != obj.mobPointCd) {
          return false
        }
      } else if (obj.mobPointCd != null) {
        return false
      }
      if (geoFence != null) {
        if (geoFence != obj.geoFence) {
          return false
        }
      } else if (obj.geoFence != null) {
        return false
      }
      if (isAndHand != null) {
        if (isAndHand != obj.isAndHand) {
          return false
        }
      } else if (obj.isAndHand != null) {
        return false
      }
      if (isGourmet != null) {
        if (isGourmet != obj.isGourmet) {
          return false
        }
      } else if (obj.isGourmet != null) {
        return false
      }
      if (frAreaId != null) {
        if (frAreaId != obj.frAreaId) {
          return false
        }
      } else if (obj.frAreaId != null) {
        return false
      }
      if (prParkingCode != null) {
        if (prParkingCode != obj.prParkingCode) {
          return false
        }
      } else if (obj.prParkingCode != null) {
        return false
      }
      if (prParkingUrl != null) {
        if (prParkingUrl != obj.prParkingUrl) {
          return false
        }
      } else if (obj.prParkingUrl != null) {
        return false
      }
      if (prParkingDiscountAmount != null) {
        if (prParkingDiscountAmount != obj.prParkingDiscountAmount) {
          return false
        }
      } else if (obj.prParkingDiscountAmount != null) {
        return false
      }
      if (prParkingDiscountIconNm != null) {
        if (prParkingDiscountIconNm != obj.prParkingDiscountIconNm) {
          return false
        }
      } else if (obj.prParkingDiscountIconNm != null) {
        return false
      }
      if (traPosition != null) {
        if (traPosition != obj.traPosition) {
          return false
        }
      } else if (obj.traPosition != null) {
        return false
      }
      if (exitInfo != null) {
        if (exitInfo != obj.exitInfo) {
          return false
        }
      } else if (obj.exitInfo != null) {
        return false
      }
      if (entranceInfo != null) {
        if (entranceInfo != obj.entranceInfo) {
          return false
        }
      } else if (obj.entranceInfo != null) {
        return false
      }
      if (direction != null) {
        if (direction != obj.direction) {
          return false
        }
      } else if (obj.direction != null) {
        return false
      }
      if (comment != null) {
        if (comment != obj.comment) {
          return false
        }
      } else if (obj.comment != null) {
        return false
      }
      if (availableTaxi != null) {
        if (availableTaxi != obj.availableTaxi) {
          return false
        }
      } else if (obj.availableTaxi != null) {
        return false
      }
      if (warning != null) {
        if (warning != obj.warning) {
          return false
        }
      } else if (obj.warning != null) {
        return false
      }
      if (urlSchemeAndroid != null) {
        if (urlSchemeAndroid != obj.urlSchemeAndroid) {
          return false
        }
      } else if (obj.urlSchemeAndroid != null) {
        return false
      }
      if (storeUrlAndroid != null) {
        if (storeUrlAndroid != obj.storeUrlAndroid) {
          return false
        }
      } else if (obj.storeUrlAndroid != null) {
        return false
      }
      if (externalTransitionData != null) {
        if (externalTransitionData != obj.externalTransitionData) {
          return false
        }
      } else if (obj.externalTransitionData != null) {
        return false
      }
      return _equalsBuilder
    }

    /**
     * Uses the same fields in the same order as equals. Nothing is cached, so each call recomputes
     * everything, including every element of resrvDetailInfoList and railSvcInfo and the nested
     * data classes.
     */
    override fun hashCode(): Int {
      // A Point with every field null hashes to 0. Any single non-null field is multiplied by 31
      // once for each field folded after it, wrapping in Int, so its position changes the result.
      var _hashCodeBuilder = 0
      _hashCodeBuilder = 31 * _hashCodeBuilder + (pointNo?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (pointName?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (distance?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (desDt?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (desLineNum?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (depDt?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (depLineNum?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (linkId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsName?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (linkType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (destination?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsNum?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsColor?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsIconNm?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (trsLabel?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponLabel?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponTicketKind?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (couponId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (stopStationCount?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (timeReq?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (shareLine?.hashCode() ?: 0)
      // TotalFare's data-class hashCode combines fare and extraDetails, so two different TotalFare
      // objects with equal contents add the same value here.
      _hashCodeBuilder = 31 * _hashCodeBuilder + (totalFare?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (amountTotal?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (lat?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (lng?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (onDemandNote?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (pointType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (stayTime?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (canResrv?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (mobBizId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (canUseValtafen?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (valtafenLabel?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (valtafenData?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvStatus?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvUrl?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvPageTitle?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvJumpConfTitle?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvJumpConfMsg?.hashCode() ?: 0)
      // A null list adds 0 while an empty list adds 1, since List.hashCode starts from 1. The null
      // and empty cases therefore differ in hashCode as well as in equals.
      _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvDetailInfoList?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (dispatchType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isFree?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isTrainFree?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isMultipassFree?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isMultipass?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (multipass?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (ticketIdentified?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (facilityTicketIdentified?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (cycleShare?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (railSvcInfo?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (busLocation?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (operationTrain?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (mobPointCd?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (geoFence?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isAndHand?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (isGourmet?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (frAreaId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (prParkingCode?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (prParkingUrl?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (prParkingDiscountAmount?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (prParkingDiscountIconNm?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (traPosition?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (exitInfo?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (entranceInfo?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (direction?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (comment?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (availableTaxi?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (warning?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (urlSchemeAndroid?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (storeUrlAndroid?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (externalTransitionData?.hashCode() ?: 0)
      return _hashCodeBuilder
    }

    /**
     * Nested lists and data classes print through their own toString, so this string grows with
     * the contents of every nested value.
     */
    override fun toString(): String {
      // Nested values print through their own toString. A Point whose valtafenData is a Valtafen
      // with both fields null shows valtafenData=Valtafen(clientName=null, destination=null) in
      // the middle of its output.
      val _sb = StringBuilder()
      _sb.append("Point(")
      _sb.append("pointNo=")
      _sb.append(this.pointNo)
      _sb.append(", ")
      _sb.append("pointName=")
      _sb.append(this.pointName)
      _sb.append(", ")
      _sb.append("distance=")
      _sb.append(this.distance)
      _sb.append(", ")
      _sb.append("desDt=")
      _sb.append(this.desDt)
      _sb.append(", ")
      _sb.append("desLineNum=")
      _sb.append(this.desLineNum)
      _sb.append(", ")
      _sb.append("depDt=")
      _sb.append(this.depDt)
      _sb.append(", ")
      _sb.append("depLineNum=")
      _sb.append(this.depLineNum)
      _sb.append(", ")
      _sb.append("trsType=")
      _sb.append(this.trsType)
      _sb.append(", ")
      _sb.append("linkId=")
      _sb.append(this.linkId)
      _sb.append(", ")
      _sb.append("trsName=")
      _sb.append(this.trsName)
      _sb.append(", ")
      _sb.append("linkType=")
      _sb.append(this.linkType)
      _sb.append(", ")
      _sb.append("destination=")
      _sb.append(this.destination)
      _sb.append(", ")
      _sb.append("trsNum=")
      _sb.append(this.trsNum)
      _sb.append(", ")
      _sb.append("trsColor=")
      _sb.append(this.trsColor)
      _sb.append(", ")
      _sb.append("trsIconNm=")
      _sb.append(this.trsIconNm)
      _sb.append(", ")
      _sb.append("trsLabel=")
      _sb.append(this.trsLabel)
      _sb.append(", ")
      _sb.append("couponLabel=")
      _sb.append(this.couponLabel)
      _sb.append(", ")
      _sb.append("couponTicketKind=")
      _sb.append(this.couponTicketKind)
      _sb.append(", ")
      _sb.append("couponId=")
      _sb.append(this.couponId)
      _sb.append(", ")
      _sb.append("stopStationCount=")
      _sb.append(this.stopStationCount)
      _sb.append(", ")
      _sb.append("timeReq=")
      _sb.append(this.timeReq)
      _sb.append(", ")
      _sb.append("shareLine=")
      _sb.append(this.shareLine)
      _sb.append(", ")
      _sb.append("totalFare=")
      _sb.append(this.totalFare)
      _sb.append(", ")
      _sb.append("amountTotal=")
      _sb.append(this.amountTotal)
      _sb.append(", ")
      _sb.append("lat=")
      _sb.append(this.lat)
      _sb.append(", ")
      _sb.append("lng=")
      _sb.append(this.lng)
      _sb.append(", ")
      _sb.append("onDemandNote=")
      _sb.append(this.onDemandNote)
      _sb.append(", ")
      _sb.append("pointType=")
      _sb.append(this.pointType)
      _sb.append(", ")
      _sb.append("stayTime=")
      _sb.append(this.stayTime)
      _sb.append(", ")
      _sb.append("canResrv=")
      _sb.append(this.canResrv)
      _sb.append(", ")
      _sb.append("mobBizId=")
      _sb.append(this.mobBizId)
      _sb.append(", ")
      _sb.append("canUseValtafen=")
      _sb.append(this.canUseValtafen)
      _sb.append(", ")
      _sb.append("valtafenLabel=")
      _sb.append(this.valtafenLabel)
      _sb.append(", ")
      _sb.append("valtafenData=")
      _sb.append(this.valtafenData)
      _sb.append(", ")
      _sb.append("resrvStatus=")
      _sb.append(this.resrvStatus)
      _sb.append(", ")
      _sb.append("resrvUrl=")
      _sb.append(this.resrvUrl)
      _sb.append(", ")
      _sb.append("resrvPageTitle=")
      _sb.append(this.resrvPageTitle)
      _sb.append(", ")
      _sb.append("resrvJumpConfTitle=")
      _sb.append(this.resrvJumpConfTitle)
      _sb.append(", ")
      _sb.append("resrvJumpConfMsg=")
      _sb.append(this.resrvJumpConfMsg)
      _sb.append(", ")
      _sb.append("resrvDetailInfoList=")
      _sb.append(this.resrvDetailInfoList)
      _sb.append(", ")
      _sb.append("dispatchType=")
      _sb.append(this.dispatchType)
      _sb.append(", ")
      _sb.append("isFree=")
      _sb.append(this.isFree)
      _sb.append(", ")
      _sb.append("isTrainFree=")
      _sb.append(this.isTrainFree)
      _sb.append(", ")
      _sb.append("isMultipassFree=")
      _sb.append(this.isMultipassFree)
      _sb.append(", ")
      _sb.append("isMultipass=")
      _sb.append(this.isMultipass)
      _sb.append(", ")
      _sb.append("multipass=")
      _sb.append(this.multipass)
      _sb.append(", ")
      _sb.append("ticketIdentified=")
      _sb.append(this.ticketIdentified)
      _sb.append(", ")
      _sb.append("facilityTicketIdentified=")
      _sb.append(this.facilityTicketIdentified)
      _sb.append(", ")
      _sb.append("cycleShare=")
      _sb.append(this.cycleShare)
      _sb.append(", ")
      _sb.append("railSvcInfo=")
      _sb.append(this.railSvcInfo)
      _sb.append(", ")
      _sb.append("busLocation=")
      _sb.append(this.busLocation)
      _sb.append(", ")
      _sb.append("operationTrain=")
      _sb.append(this.operationTrain)
      _sb.append(", ")
      _sb.append("mobPointCd=")
      _sb.append(this.mobPointCd)
      _sb.append(", ")
      _sb.append("geoFence=")
      _sb.append(this.geoFence)
      _sb.append(", ")
      _sb.append("isAndHand=")
      _sb.append(this.isAndHand)
      _sb.append(", ")
      _sb.append("isGourmet=")
      _sb.append(this.isGourmet)
      _sb.append(", ")
      _sb.append("frAreaId=")
      _sb.append(this.frAreaId)
      _sb.append(", ")
      _sb.append("prParkingCode=")
      _sb.append(this.prParkingCode)
      _sb.append(", ")
      _sb.append("prParkingUrl=")
      _sb.append(this.prParkingUrl)
      _sb.append(", ")
      _sb.append("prParkingDiscountAmount=")
      _sb.append(this.prParkingDiscountAmount)
      _sb.append(", ")
      _sb.append("prParkingDiscountIconNm=")
      _sb.append(this.prParkingDiscountIconNm)
      _sb.append(", ")
      _sb.append("traPosition=")
      _sb.append(this.traPosition)
      _sb.append(", ")
      _sb.append("exitInfo=")
      _sb.append(this.exitInfo)
      _sb.append(", ")
      _sb.append("entranceInfo=")
      _sb.append(this.entranceInfo)
      _sb.append(", ")
      _sb.append("direction=")
      _sb.append(this.direction)
      _sb.append(", ")
      _sb.append("comment=")
      _sb.append(this.comment)
      _sb.append(", ")
      _sb.append("availableTaxi=")
      _sb.append(this.availableTaxi)
      _sb.append(", ")
      _sb.append("warning=")
      _sb.append(this.warning)
      _sb.append(", ")
      _sb.append("urlSchemeAndroid=")
      _sb.append(this.urlSchemeAndroid)
      _sb.append(", ")
      _sb.append("storeUrlAndroid=")
      _sb.append(this.storeUrlAndroid)
      _sb.append(", ")
      _sb.append("externalTransitionData=")
      _sb.append(this.externalTransitionData)
      _sb.append(")")
      return _sb.toString()
    }

    /**
     * Compared and hashed by clientName and destination.
     */
    class Valtafen {
      /**
       * Gson reads the JSON key client_name into this property. Renaming the Kotlin property keeps
       * that mapping, while changing the annotation value breaks it.
       */
      @SerializedName("client_name")
      var clientName: String? = null

      /**
       * Null when no destination is present. Equality then needs the other Valtafen's destination
       * to be null as well, not a Destination with null coordinates.
       */
      var destination: Destination? = null
      /**
       * Checks clientName and then destination. destination goes through Destination.equals, so
       * the Double rules there decide whether two sets of coordinates match.
       */
      override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Valtafen) {
          return false
        }
        var _equalsBuilder = true
        if (clientName != null) {
          if (clientName != obj.clientName) {
            return false
          }
        } else if (obj.clientName != null) {
          return false
        }
        if (destination != null) {
          if (destination != obj.destination) {
            return false
          }
        } else if (obj.destination != null) {
          return false
        }
        return _equalsBuilder
      }

      /**
       * A Valtafen whose destination is a Destination with both coordinates null hashes to 0, just
       * like one whose destination is null, even though equals tells them apart. Such collisions
       * are allowed by the hashCode contract.
       */
      override fun hashCode(): Int {
        var _hashCodeBuilder = 0
        _hashCodeBuilder = 31 * _hashCodeBuilder + (clientName?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (destination?.hashCode() ?: 0)
        return _hashCodeBuilder
      }

      /**
       * Coordinates print through Double.toString, so a value of 35 appears as 35.0 rather than in
       * the form it had in the input.
       */
      override fun toString(): String {
        val _sb = StringBuilder()
        _sb.append("Valtafen(")
        _sb.append("clientName=")
        _sb.append(this.clientName)
        _sb.append(", ")
        _sb.append("destination=")
        _sb.append(this.destination)
        _sb.append(")")
        return _sb.toString()
      }

      /**
       * Coordinates are Double here, unlike the String coordinates on Point and on the outer
       * class. hashCode uses Double.hashCode, which depends on the bit pattern. equals uses
       * Double.equals to match it, so equal objects always hash alike.
       */
      class Destination {
        /**
         * Unlike the text coordinates, a parsed Double keeps no trace of how it was written.
         * Inputs written as 35.10 and 35.1 become the same Double and compare equal here.
         */
        var latitude: Double? = null

        var longitude: Double? = null
        override fun equals(obj: Any?): Boolean {
          if (this === obj) return true
          if (obj !is Destination) {
            return false
          }
          var _equalsBuilder = true
          // boxed equals, not IEEE comparison
          if (latitude != null) {
            // The cast makes == call Double.equals. NaN then equals NaN, and 0.0 differs from
            // -0.0. A Kotlin == on Double? would give the opposite answer in both cases and could
            // disagree with hashCode.
            if (latitude as Any? != obj.latitude) {
              return false
            }
          } else if (obj.latitude != null) {
            return false
          }
          // Uses the same boxed comparison as latitude, so NaN and signed zero follow the same
          // rules for longitude.
          if (longitude != null) {
            if (longitude as Any? != obj.longitude) {
              return false
            }
          } else if (obj.longitude != null) {
            return false
          }
          return _equalsBuilder
        }

        /**
         * Double.hashCode is bits XOR (bits >>> 32). 0.0 gives 0, but -0.0 gives Int.MIN_VALUE.
         * With latitude -0.0 and longitude null, h is Int.MIN_VALUE, and 31 * Int.MIN_VALUE wraps
         * back to Int.MIN_VALUE, so the result is -2147483648, while latitude 0.0 gives 0.
         */
        override fun hashCode(): Int {
          var _hashCodeBuilder = 0
          _hashCodeBuilder = 31 * _hashCodeBuilder + (latitude?.hashCode() ?: 0)
          _hashCodeBuilder = 31 * _hashCodeBuilder + (longitude?.hashCode() ?: 0)
          return _hashCodeBuilder
        }

        override fun toString(): String {
          val _sb = StringBuilder()
          _sb.append("Destination(")
          _sb.append("latitude=")
          _sb.append(this.latitude)
          _sb.append(", ")
          _sb.append("longitude=")
          _sb.append(this.longitude)
          _sb.append(")")
          return _sb.toString()
        }
      }
    }

    /**
     * Data classes take equals, hashCode, toString and copy only from their primary-constructor
     * parameters. A property declared in the class body would be left out of all four.
     */
    data class MultiPass(
        var identified: Identified?,
        var bannerCaption: String,
    ) {
      /**
       * A one-property data class. Two Identified values are equal exactly when trsType matches,
       * with null matching only null.
       */
      data class Identified(
          var trsType: String?,
      )
    }

    /**
     * ticketIdList is one String, not a List, so equality compares the whole text.
     */
    data class TicketIdentified(
        var areaCode: String?,
        var trsType: String?,
        var bizCompanyCd: String?,
        var ticketType: String?,
        var ticketIdList: String?,
        var individualDispFlag: String?,
    )

    /**
     * Both values may be null. Equality needs both to match, with two nulls counting as a match.
     */
    data class FacilityTicketIdentified(
        var areaCode: String?,
        var id: String?,
    )


    /**
     * This resrvStatus is separate from Point.resrvStatus. A Point that holds a CycleShare carries
     * both values.
     */
    data class CycleShare(
        var reserveId: String?,
        var resrvStatus: String?,
        var paymentStatus: String?,
    )

    /**
     * All three values are nullable text. datetime compares as a string, so the same moment
     * written in two formats counts as two different entries.
     */
    data class RailSvcInfo(
        var title: String?,
        var comment: String?,
        var datetime: String?,
    )

    /**
     * Radii and threshold are text. "100" and "100.0" count as different, and nothing here checks
     * that they parse as numbers.
     */
    data class GeoFence(
        var switchRadius: String?,
        var noticeRadius: String?,
        var threshold: String?,
    )

    /**
     * availableTaxiList compares in order. A null list and an empty list are unequal.
     */
    data class AvailableTaxi(
        var dialogMsg: String?,
        var availableTaxiList: List<AvailableTaxiList>?,
    ) {
      /**
       * Despite the List-like name, one instance is a single element of availableTaxiList.
       */
      data class AvailableTaxiList(
          var procType: String?,
          var bizCompanyCd: String?,
          var bizCompanyName: String?,
          var uri: String?,
          var urlSchemeAndroid: String?,
          var storeUrlAndroid: String?,
      )
    }

    /**
     * Two nullable text values. Nothing here checks that they hold valid addresses or that at
     * least one of them is set.
     */
    data class ExternalTransitionData(
        var popupUrl: String?,
        var webViewUrl: String?,
    )

    /**
     * Hand-written value class over eight fields, following the same equals, hashCode and toString
     * pattern as CouponBanner. All three methods must list the same fields.
     */
    class ResrvDetailInfo {
      var resrvUrl: String? = null

      var resrvPageTitle: String? = null

      var resrvPageDescription: String? = null

      var bizCompanyName: String? = null

      var imageUrl: String? = null

      var reserveDisplayCd: String? = null

      /** How the entry opens: no file maps reserveDisplayCd's codes to a method, so none (the reservation dialog). */
      val reserveDisplayMethod: transport.ReservationWrapPopUpMethod?
        get() = null

      /**
       * Each ResrvDetailInfo carries its own title and message pair, separate from the pair on the
       * enclosing Point.
       */
      var resrvJumpConfTitle: String? = null

      var resrvJumpConfMsg: String? = null
      /**
       * Two entries that differ only in imageUrl are unequal. A resrvDetailInfoList holding them
       * therefore makes the two owning Points unequal too.
       */
      override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is ResrvDetailInfo) {
          return false
        }
        var _equalsBuilder = true
        if (resrvUrl != null) {
          if (resrvUrl != obj.resrvUrl) {
            return false
          }
        } else if (obj.resrvUrl != null) {
          return false
        }
        if (resrvPageTitle != null) {
          if (resrvPageTitle != obj.resrvPageTitle) {
            return false
          }
        } else if (obj.resrvPageTitle != null) {
          return false
        }
        if (resrvPageDescription != null) {
          if (resrvPageDescription != obj.resrvPageDescription) {
            return false
          }
        } else if (obj.resrvPageDescription != null) {
          return false
        }
        if (bizCompanyName != null) {
          if (bizCompanyName != obj.bizCompanyName) {
            return false
          }
        } else if (obj.bizCompanyName != null) {
          return false
        }
        if (imageUrl != null) {
          if (imageUrl != obj.imageUrl) {
            return false
          }
        } else if (obj.imageUrl != null) {
          return false
        }
        if (reserveDisplayCd != null) {
          if (reserveDisplayCd != obj.reserveDisplayCd) {
            return false
          }
        } else if (obj.reserveDisplayCd != null) {
          return false
        }
        if (resrvJumpConfTitle != null) {
          if (resrvJumpConfTitle != obj.resrvJumpConfTitle) {
            return false
          }
        } else if (obj.resrvJumpConfTitle != null) {
          return false
        }
        if (resrvJumpConfMsg != null) {
          if (resrvJumpConfMsg != obj.resrvJumpConfMsg) {
            return false
          }
        } else if (obj.resrvJumpConfMsg != null) {
          return false
        }
        return _equalsBuilder
      }

      /**
       * Every field folded before the first non-null one leaves h at 0. With only resrvJumpConfMsg
       * "Z" set (hash 90), the result is 90, because that field is folded last.
       */
      override fun hashCode(): Int {
        var _hashCodeBuilder = 0
        _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvUrl?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvPageTitle?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvPageDescription?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (bizCompanyName?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (imageUrl?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (reserveDisplayCd?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvJumpConfTitle?.hashCode() ?: 0)
        _hashCodeBuilder = 31 * _hashCodeBuilder + (resrvJumpConfMsg?.hashCode() ?: 0)
        return _hashCodeBuilder
      }

      override fun toString(): String {
        val _sb = StringBuilder()
        _sb.append("ResrvDetailInfo(")
        _sb.append("resrvUrl=")
        _sb.append(this.resrvUrl)
        _sb.append(", ")
        _sb.append("resrvPageTitle=")
        _sb.append(this.resrvPageTitle)
        _sb.append(", ")
        _sb.append("resrvPageDescription=")
        _sb.append(this.resrvPageDescription)
        _sb.append(", ")
        _sb.append("bizCompanyName=")
        _sb.append(this.bizCompanyName)
        _sb.append(", ")
        _sb.append("imageUrl=")
        _sb.append(this.imageUrl)
        _sb.append(", ")
        _sb.append("reserveDisplayCd=")
        _sb.append(this.reserveDisplayCd)
        _sb.append(", ")
        _sb.append("resrvJumpConfTitle=")
        _sb.append(this.resrvJumpConfTitle)
        _sb.append(", ")
        _sb.append("resrvJumpConfMsg=")
        _sb.append(this.resrvJumpConfMsg)
        _sb.append(")")
        return _sb.toString()
      }
    }
  }

  /**
   * Element of priorityTypeList, compared and hashed by its three fields together.
   */
  class PriorityType {
    var priorityTypeId: String? = null

    var priorityTypeName: String? = null

    var priorityTypeIconNm: String? = null
    /**
     * Runs the same null-aware check as CouponBanner.equals. A PriorityType with all three fields
     * null equals any other all-null instance.
     */
    override fun equals(obj: Any?): Boolean {
      if (this === obj) return true
      if (obj !is PriorityType) {
        return false
      }
      var _equalsBuilder = true
      if (priorityTypeId != null) {
        if (priorityTypeId != obj.priorityTypeId) {
          return false
        }
      } else if (obj.priorityTypeId != null) {
        return false
      }
      if (priorityTypeName != null) {
        if (priorityTypeName != obj.priorityTypeName) {
          return false
        }
      } else if (obj.priorityTypeName != null) {
        return false
      }
      if (priorityTypeIconNm != null) {
        if (priorityTypeIconNm != obj.priorityTypeIconNm) {
          return false
        }
      } else if (obj.priorityTypeIconNm != null) {
        return false
      }
      return _equalsBuilder
    }

    /**
     * With only priorityTypeId "1" set (hash 49), h goes 49, then 49 * 31 = 1519, then 1519 * 31 =
     * 47089.
     */
    override fun hashCode(): Int {
      var _hashCodeBuilder = 0
      _hashCodeBuilder = 31 * _hashCodeBuilder + (priorityTypeId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (priorityTypeName?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (priorityTypeIconNm?.hashCode() ?: 0)
      return _hashCodeBuilder
    }

    override fun toString(): String {
      val _sb = StringBuilder()
      _sb.append("PriorityType(")
      _sb.append("priorityTypeId=")
      _sb.append(this.priorityTypeId)
      _sb.append(", ")
      _sb.append("priorityTypeName=")
      _sb.append(this.priorityTypeName)
      _sb.append(", ")
      _sb.append("priorityTypeIconNm=")
      _sb.append(this.priorityTypeIconNm)
      _sb.append(")")
      return _sb.toString()
    }
  }

  /**
   * Element of usageTicketList, compared and hashed by ticketType, ticketId and ticketName.
   */
  class Ticket {
    var ticketType: String? = null

    var ticketId: String? = null

    var ticketName: String? = null
    override fun equals(obj: Any?): Boolean {
      if (this === obj) return true
      if (obj !is Ticket) {
        return false
      }
      var _equalsBuilder = true
      if (ticketType != null) {
        if (ticketType != obj.ticketType) {
          return false
        }
      } else if (obj.ticketType != null) {
        return false
      }
      if (ticketId != null) {
        if (ticketId != obj.ticketId) {
          return false
        }
      } else if (obj.ticketId != null) {
        return false
      }
      if (ticketName != null) {
        if (ticketName != obj.ticketName) {
          return false
        }
      } else if (obj.ticketName != null) {
        return false
      }
      return _equalsBuilder
    }

    /**
     * With only ticketType "A" set (hash 65), h goes 65, 2015, 62465. With only ticketName "A"
     * set, it goes 0, 0, 65. Moving a value from one field to another changes the hash.
     */
    override fun hashCode(): Int {
      var _hashCodeBuilder = 0
      _hashCodeBuilder = 31 * _hashCodeBuilder + (ticketType?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (ticketId?.hashCode() ?: 0)
      _hashCodeBuilder = 31 * _hashCodeBuilder + (ticketName?.hashCode() ?: 0)
      return _hashCodeBuilder
    }

    override fun toString(): String {
      val _sb = StringBuilder()
      _sb.append("Ticket(")
      _sb.append("ticketType=")
      _sb.append(this.ticketType)
      _sb.append(", ")
      _sb.append("ticketId=")
      _sb.append(this.ticketId)
      _sb.append(", ")
      _sb.append("ticketName=")
      _sb.append(this.ticketName)
      _sb.append(")")
      return _sb.toString()
    }
  }

  /**
   * fare defaults to "2500" only when a Kotlin caller omits the argument. Passing null explicitly
   * keeps null. extraDetails has no default, so every constructor call must pass it, and null is
   * allowed.
   */
  data class TotalFare(
      val fare: String? = "2500", // 운임 요금
      val extraDetails: ExtraDetails?) {
    /**
     * The defaults for text and replaceList also apply only when the argument is omitted. An
     * explicit null overrides the default text.
     */
    data class ExtraDetails(
        val text: String? = "※運賃・料金は公式サイト等でご確認ください",
        val replaceList: List<ReplaceItem>? = null,
    ) {
      /**
       * All six properties default to null, so ReplaceItem() is valid. Because they are var,
       * changing one after the item is used as a hash key changes its hashCode.
       */
      data class ReplaceItem(
          var link: String? = null,
          var url: String? = null,
          var dialog: String? = null,
          var bold: String? = null,
          var textColor: String? = null,
          var backgroundColor: String? = null,
      )
    }
  }

  /**
   * labelReplaceList reuses TotalFare.ExtraDetails.ReplaceItem, so any change to ReplaceItem
   * affects both fare details and warnings.
   */
  data class Warning(
      var label: String,
      var labelReplaceList: List<TotalFare.ExtraDetails.ReplaceItem>,
      var title: String,
      var text: String,
  )

   /**
    * Only the fields declared in this class are compared, and super.equals is not called, so
    * values held by BaseResponse do not affect the result. Kotlin == per field handles null on
    * either side the same way the nested classes' explicit checks do.
    */
   override fun equals(other: Any?): Boolean {
      /**
       * Identical references return before any list is walked. This matters because comparing
       * pointList descends into every field of every Point.
       */
      if (this === other) return true
      /**
       * Rejects null and every other type. Because this class is not open, no subclass instance
       * can pass the check.
       */
      if (other !is SearchRouteDetailResponse) return false
      /**
       * The && chain stops at the first mismatch, and pointList comes last, so the cheap text
       * fields are checked before the list walk. Lists use List.equals: a mobList of [a, b]
       * against [b, a] is false.
       */
      return routeNo == other.routeNo &&
            isParkAndRide == other.isParkAndRide &&
            isFringeParking == other.isFringeParking &&
            parkAndRideURL == other.parkAndRideURL &&
            isSched == other.isSched &&
            isPrevNext == other.isPrevNext &&
            isRndTrip == other.isRndTrip &&
            isRndTripSearchBan == other.isRndTripSearchBan &&
            tollRoad == other.tollRoad &&
            schType == other.schType &&
            schDt == other.schDt &&
            mobList == other.mobList &&
            couponBannerList == other.couponBannerList &&
            routeTitle == other.routeTitle &&
            routeDesc == other.routeDesc &&
            depDt == other.depDt &&
            desDt == other.desDt &&
            totalFare == other.totalFare &&
            traCnt == other.traCnt &&
            usageTicketList == other.usageTicketList &&
            priorityTypeList == other.priorityTypeList &&
            totalDistance == other.totalDistance &&
            totalTime == other.totalTime &&
            mySpotLat == other.mySpotLat &&
            mySpotLng == other.mySpotLng &&
            mySpotName == other.mySpotName &&
            mySpotAddress == other.mySpotAddress &&
            mySpotCatCd == other.mySpotCatCd &&
            pointList == other.pointList
   }

   /**
    * Must cover the same 29 fields as equals. It also hashes pointList, so each call walks every
    * field of every Point.
    */
   override fun hashCode(): Int {
    // A response with every field null hashes to 0. One with only pointList set to an empty list
    // hashes to 1, because an empty List hashes to 1 and pointList is folded last.
    var _hashCodeBuilder = 0
    _hashCodeBuilder = 31 * _hashCodeBuilder + (routeNo?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isParkAndRide?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isFringeParking?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (parkAndRideURL?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isSched?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isPrevNext?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isRndTrip?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (isRndTripSearchBan?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (tollRoad?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (schType?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (schDt?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mobList?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (couponBannerList?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (routeTitle?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (routeDesc?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (depDt?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (desDt?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (totalFare?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (traCnt?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (usageTicketList?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (priorityTypeList?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (totalDistance?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (totalTime?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mySpotLat?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mySpotLng?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mySpotName?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mySpotAddress?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (mySpotCatCd?.hashCode() ?: 0)
    _hashCodeBuilder = 31 * _hashCodeBuilder + (pointList?.hashCode() ?: 0)
    return _hashCodeBuilder
  }

   /**
    * Lists print through their elements' toString, so a long pointList yields a very long string.
    */
   override fun toString(): String {
    // Prints every field, including the mySpot name and address and every Point in full, through
    // their own toString methods.
    val _sb = StringBuilder()
    _sb.append("SearchRouteDetailResponse(")
    _sb.append("routeNo=")
    _sb.append(this.routeNo)
    _sb.append(", ")
    _sb.append("isParkAndRide=")
    _sb.append(this.isParkAndRide)
    _sb.append(", ")
    _sb.append("isFringeParking=")
    _sb.append(this.isFringeParking)
    _sb.append(", ")
    _sb.append("parkAndRideURL=")
    _sb.append(this.parkAndRideURL)
    _sb.append(", ")
    _sb.append("isSched=")
    _sb.append(this.isSched)
    _sb.append(", ")
    _sb.append("isPrevNext=")
    _sb.append(this.isPrevNext)
    _sb.append(", ")
    _sb.append("isRndTrip=")
    _sb.append(this.isRndTrip)
    _sb.append(", ")
    _sb.append("isRndTripSearchBan=")
    _sb.append(this.isRndTripSearchBan)
    _sb.append(", ")
    _sb.append("tollRoad=")
    _sb.append(this.tollRoad)
    _sb.append(", ")
    _sb.append("schType=")
    _sb.append(this.schType)
    _sb.append(", ")
    _sb.append("schDt=")
    _sb.append(this.schDt)
    _sb.append(", ")
    _sb.append("mobList=")
    _sb.append(this.mobList)
    _sb.append(", ")
    _sb.append("couponBannerList=")
    _sb.append(this.couponBannerList)
    _sb.append(", ")
    _sb.append("routeTitle=")
    _sb.append(this.routeTitle)
    _sb.append(", ")
    _sb.append("routeDesc=")
    _sb.append(this.routeDesc)
    _sb.append(", ")
    _sb.append("depDt=")
    _sb.append(this.depDt)
    _sb.append(", ")
    _sb.append("desDt=")
    _sb.append(this.desDt)
    _sb.append(", ")
    _sb.append("totalFare=")
    _sb.append(this.totalFare)
    _sb.append(", ")
    _sb.append("traCnt=")
    _sb.append(this.traCnt)
    _sb.append(", ")
    _sb.append("usageTicketList=")
    _sb.append(this.usageTicketList)
    _sb.append(", ")
    _sb.append("priorityTypeList=")
    _sb.append(this.priorityTypeList)
    _sb.append(", ")
    _sb.append("totalDistance=")
    _sb.append(this.totalDistance)
    _sb.append(", ")
    _sb.append("totalTime=")
    _sb.append(this.totalTime)
    _sb.append(", ")
    _sb.append("mySpotLat=")
    _sb.append(this.mySpotLat)
    _sb.append(", ")
    _sb.append("mySpotLng=")
    _sb.append(this.mySpotLng)
    _sb.append(", ")
    _sb.append("mySpotName=")
    _sb.append(this.mySpotName)
    _sb.append(", ")
    _sb.append("mySpotAddress=")
    _sb.append(this.mySpotAddress)
    _sb.append(", ")
    _sb.append("mySpotCatCd=")
    _sb.append(this.mySpotCatCd)
    _sb.append(", ")
    _sb.append("pointList=")
    _sb.append(this.pointList)
    _sb.append(")")
    return _sb.toString()
  }

}
