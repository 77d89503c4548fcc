/*
 * Describes the result of a route search: a list of candidate routes and a list of ad unit ids.
 * Each route carries nested lists of priority types, mobility entries, transit segments and
 * tickets. Every property is a read-only nullable value that starts as null, and no code here
 * assigns it, so any data must be filled in from outside this code. Each class defines value
 * equality by comparing its own properties one by one. Its hashCode folds the same properties with
 * the factor 31, so equal objects give equal hashes. Outer equality reaches the nested types
 * through List equality, which calls their equals in turn.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * The constructor is protected and takes no arguments, and all five arguments passed to
 * BaseResponse are null. A new instance therefore holds nulls everywhere until something sets its
 * fields.
 */
class SearchRouteListResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    /**
     * Null and an empty list are different values here. equals treats a null routeList as unequal
     * to an empty one, and hashCode gives 0 for null but 1 for an empty list, per the List hash
     * contract.
     */
    val routeList: List<Route>? = null
    /**
     * Ad unit ids are plain strings kept in list order, and both equality and hashing depend on
     * that order.
     */
    val adUnitIds: List<String>? = null

    /**
     * One candidate route. Its scalar values, including counts, distances, times and flags, are
     * all held as strings, so comparisons are textual: a traCnt of "1" and one of "01" make two
     * routes unequal.
     */
    class Route
    {
        val routeNo: String? = null
        val depDt: String? = null
        val desDt: String? = null
        // The fare type comes from SearchRouteDetailResponse, so a Route's equals and hashCode
        // depend on how that class defines its own equality.
        val totalFare: SearchRouteDetailResponse.TotalFare? = null
        val traCnt: String? = null
        val totalDistance: String? = null
        val totalTime: String? = null
        val routeTitle: String? = null
        // Flags such as isSorted, isParkAndRide and isFringeParking are strings rather than
        // booleans, so any check on them must compare text.
        val isSorted: String? = null
        val routeType: String? = null
        // These four lists hold the nested types declared below. Comparing two routes compares
        // each list element by element, in order, through the nested class's own equals.
        val priorityTypeList: List<PriorityType>? = null
        val mobList: List<Mob>? = null
        val trsList: List<Trs>? = null
        val usageTicketList: List<Ticket>? = null
        val routeSupplementIconUrl: String? = null
        val routeSupplementIconUrlDark: String? = null
        val isParkAndRide: String? = null
        val isFringeParking: String? = null
        val aboutParkAndRide: String? = null
        val depLineClr: String? = null
        val depLineNm: String? = null
        val depStaNm: String? = null
        val depStaTime: String? = null
        val routeTypeDtl: String? = null
        val walkStep: String? = null

        // Returns true for the same instance and false for anything that is not a Route. Otherwise
        // it walks the fields in declaration order and stops at the first mismatch. Every field of
        // Route takes part, matching hashCode field for field.
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is Route) return false
            val route = other
            // Each check reads: if this side is non-null, fail when the values differ; if this
            // side is null, fail when the other side is not. Two nulls count as equal, so a
            // routeNo of null on both routes passes on to the depDt check.
            if (if (routeNo != null) routeNo != route.routeNo else route.routeNo != null)
                return false
            if (if (depDt != null) depDt != route.depDt else route.depDt != null)
                return false
            if (if (desDt != null) desDt != route.desDt else route.desDt != null)
                return false
            if (if (totalFare != null) totalFare != route.totalFare else route.totalFare != null)
                return false
            if (if (traCnt != null) traCnt != route.traCnt else route.traCnt != null)
                return false
            if (if (totalDistance != null) totalDistance != route.totalDistance else route.totalDistance != null)
                return false
            if (if (totalTime != null) totalTime != route.totalTime else route.totalTime != null)
                return false
            if (if (routeTitle != null) routeTitle != route.routeTitle else route.routeTitle != null)
                return false
            if (if (isSorted != null) isSorted != route.isSorted else route.isSorted != null)
                return false
            if (if (routeType != null) routeType != route.routeType else route.routeType != null)
                return false
            // List inequality here is element-wise, so two priority lists with the same entries in
            // a different order make the routes unequal.
            if (if (priorityTypeList != null) priorityTypeList != route.priorityTypeList else route.priorityTypeList != null)
                return false
            if (if (mobList != null) mobList != route.mobList else route.mobList != null)
                return false
            if (if (trsList != null) trsList != route.trsList else route.trsList != null)
                return false
            if (if (usageTicketList != null) usageTicketList != route.usageTicketList else route.usageTicketList != null)
                return false
            if (if (routeSupplementIconUrl != null) routeSupplementIconUrl != route.routeSupplementIconUrl else route.routeSupplementIconUrl != null)
                return false
            if (if (routeSupplementIconUrlDark != null) routeSupplementIconUrlDark != route.routeSupplementIconUrlDark else route.routeSupplementIconUrlDark != null)
                return false
            if (if (isParkAndRide != null) isParkAndRide != route.isParkAndRide else route.isParkAndRide != null)
                return false
            if (if (isFringeParking != null) isFringeParking != route.isFringeParking else route.isFringeParking != null)
                return false
            if (if (aboutParkAndRide != null) aboutParkAndRide != route.aboutParkAndRide else route.aboutParkAndRide != null)
                return false
            if (if (depLineClr != null) depLineClr != route.depLineClr else route.depLineClr != null)
                return false
            if (if (depLineNm != null) depLineNm != route.depLineNm else route.depLineNm != null)
                return false
            if (if (depStaNm != null) depStaNm != route.depStaNm else route.depStaNm != null)
                return false
            if (if (depStaTime != null) depStaTime != route.depStaTime else route.depStaTime != null)
                return false
            if (if (routeTypeDtl != null) routeTypeDtl != route.routeTypeDtl else route.routeTypeDtl != null)
                return false
            // The last field flips the test and returns the match directly, so reaching here with
            // walkStep "3" on both sides yields true.
            return if (walkStep != null) walkStep == route.walkStep else route.walkStep == null
        }

        // Starts from routeNo's hash, or 0 when null. For each later field it multiplies the
        // running value by 31 and adds that field's hash, using 0 for null. Field order matters,
        // so swapping two values between fields changes the result.
        override fun hashCode(): Int
        {
            var result = routeNo?.hashCode() ?: 0
            result = 31 * result + (depDt?.hashCode() ?: 0)
            result = 31 * result + (desDt?.hashCode() ?: 0)
            result = 31 * result + (totalFare?.hashCode() ?: 0)
            result = 31 * result + (traCnt?.hashCode() ?: 0)
            result = 31 * result + (totalDistance?.hashCode() ?: 0)
            result = 31 * result + (totalTime?.hashCode() ?: 0)
            result = 31 * result + (routeTitle?.hashCode() ?: 0)
            result = 31 * result + (isSorted?.hashCode() ?: 0)
            result = 31 * result + (routeType?.hashCode() ?: 0)
            result = 31 * result + (priorityTypeList?.hashCode() ?: 0)
            result = 31 * result + (mobList?.hashCode() ?: 0)
            result = 31 * result + (trsList?.hashCode() ?: 0)
            result = 31 * result + (usageTicketList?.hashCode() ?: 0)
            result = 31 * result + (routeSupplementIconUrl?.hashCode() ?: 0)
            result = 31 * result + (routeSupplementIconUrlDark?.hashCode() ?: 0)
            result = 31 * result + (isParkAndRide?.hashCode() ?: 0)
            result = 31 * result + (isFringeParking?.hashCode() ?: 0)
            result = 31 * result + (aboutParkAndRide?.hashCode() ?: 0)
            result = 31 * result + (depLineClr?.hashCode() ?: 0)
            result = 31 * result + (depLineNm?.hashCode() ?: 0)
            result = 31 * result + (depStaNm?.hashCode() ?: 0)
            result = 31 * result + (depStaTime?.hashCode() ?: 0)
            result = 31 * result + (routeTypeDtl?.hashCode() ?: 0)
            // Int arithmetic wraps on overflow without error, so large intermediate values simply
            // wrap around. Only agreement with equals matters for correctness.
            result = 31 * result + (walkStep?.hashCode() ?: 0)
            return result
        }

        // Lists every field in declaration order. Null values print as the text null, and list
        // fields print through each element's toString, so nested entries appear in full.
        override fun toString(): String
        {
            return "Route(" +
                        "routeNo=$routeNo, " +
                        "depDt=$depDt, " +
                        "desDt=$desDt, " +
                        "totalFare=$totalFare, " +
                        "traCnt=$traCnt, " +
                        "totalDistance=$totalDistance, " +
                        "totalTime=$totalTime, " +
                        "routeTitle=$routeTitle, " +
                        "isSorted=$isSorted, " +
                        "routeType=$routeType, " +
                        "priorityTypeList=$priorityTypeList, " +
                        "mobList=$mobList, " +
                        "trsList=$trsList, " +
                        "usageTicketList=$usageTicketList, " +
                        "routeSupplementIconUrl=$routeSupplementIconUrl, " +
                        "routeSupplementIconUrlDark=$routeSupplementIconUrlDark, " +
                        "isParkAndRide=$isParkAndRide, " +
                        "isFringeParking=$isFringeParking, " +
                        "aboutParkAndRide=$aboutParkAndRide, " +
                        "depLineClr=$depLineClr, " +
                        "depLineNm=$depLineNm, " +
                        "depStaNm=$depStaNm, " +
                        "depStaTime=$depStaTime, " +
                        "routeTypeDtl=$routeTypeDtl, " +
                        "walkStep=$walkStep)"
        }

        // A priority label for a route, made of an id, a name and an icon name. Two labels are
        // equal when all three match, with nulls matching nulls.
        class PriorityType
        {
            val priorityTypeId: String? = null
            val priorityTypeName: String? = null
            val priorityTypeIconNm: String? = null

            override fun equals(other: Any?): Boolean
            {
                if (this === other)
                {
                    return true
                }
                if (other !is PriorityType)
                {
                    return false
                }
                val that = other
                if (if (priorityTypeId != null) priorityTypeId != that.priorityTypeId else that.priorityTypeId != null)
                {
                    return false
                }
                if (if (priorityTypeName != null) priorityTypeName != that.priorityTypeName else that.priorityTypeName != null)
                {
                    return false
                }
                return if (priorityTypeIconNm != null) priorityTypeIconNm == that.priorityTypeIconNm else that.priorityTypeIconNm == null
            }

            // For id "A" and the other two fields null: 65, then 31*65+0 = 2015, then 31*2015+0 =
            // 62465.
            override fun hashCode(): Int
            {
                var result = priorityTypeId?.hashCode() ?: 0
                result = 31 * result + (priorityTypeName?.hashCode() ?: 0)
                result = 31 * result + (priorityTypeIconNm?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String
            {
                return "PriorityType(" +
                            "priorityTypeId=$priorityTypeId, " +
                            "priorityTypeName=$priorityTypeName, " +
                            "priorityTypeIconNm=$priorityTypeIconNm)"
            }
        }

        // A mobility entry with a type and a business id. Only these two fields take part in
        // equality and hashing.
        class Mob
        {
            val mobType: String? = null
            val mobBizId: String? = null

            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is Mob) return false
                val mob = other
                if (if (mobType != null) mobType != mob.mobType else mob.mobType != null)
                    return false
                return if (mobBizId != null) mobBizId == mob.mobBizId else mob.mobBizId == null
            }

            // For example, mobType "A" and mobBizId "B" give 65, then 31*65+66 = 2081.
            override fun hashCode(): Int
            {
                var result = mobType?.hashCode() ?: 0
                result = 31 * result + (mobBizId?.hashCode() ?: 0)
                return result
            }

            // Produces text like Mob(mobType=A, mobBizId=B), with null fields printed as null.
            override fun toString(): String
            {
                return "Mob(" +
                            "mobType=$mobType," +
                            " mobBizId=$mobBizId)"
            }
        }

        // A transit segment of a route. stopStationCount is text like the other fields, so "3" and
        // "03" are unequal.
        class Trs
        {
            val pointNo: String? = null
            val trsType: String? = null
            val trsColor: String? = null
            val trsIconNm: String? = null
            val stopStationCount: String? = null

            // Checks pointNo, trsType, trsColor, trsIconNm and then stopStationCount. It returns
            // false at the first pair where exactly one side is null or the two values differ.
            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is Trs) return false
                val trs = other
                if (if (pointNo != null) pointNo != trs.pointNo else trs.pointNo != null)
                    return false
                if (if (trsType != null) trsType != trs.trsType else trs.trsType != null)
                    return false
                if (if (trsColor != null) trsColor != trs.trsColor else trs.trsColor != null)
                    return false
                if (if (trsIconNm != null) trsIconNm != trs.trsIconNm else trs.trsIconNm != null)
                    return false
                return if (stopStationCount != null) stopStationCount == trs.stopStationCount else trs.stopStationCount == null
            }

            // Uses the same five fields in the same order as equals, so two segments that compare
            // equal share a hash.
            override fun hashCode(): Int
            {
                var result = pointNo?.hashCode() ?: 0
                result = 31 * result + (trsType?.hashCode() ?: 0)
                result = 31 * result + (trsColor?.hashCode() ?: 0)
                result = 31 * result + (trsIconNm?.hashCode() ?: 0)
                result = 31 * result + (stopStationCount?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String
            {
                return "Trs(pointNo=$pointNo, trsType=$trsType, trsColor=$trsColor, trsIconNm=$trsIconNm, stopStationCount=$stopStationCount)"
            }
        }

        // A ticket usable on a route. Equality needs ticketType, ticketId and ticketName all to
        // match, with nulls matching nulls.
        class Ticket
        {
            val ticketType: String? = null
            val ticketId: String? = null
            val ticketName: String? = null

            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is Ticket) return false
                val ticket = other
                if (if (ticketType != null) ticketType != ticket.ticketType else ticket.ticketType != null)
                    return false
                if (if (ticketId != null) ticketId != ticket.ticketId else ticket.ticketId != null)
                    return false
                return if (ticketName != null) ticketName == ticket.ticketName else ticket.ticketName == null
            }

            override fun hashCode(): Int
            {
                var result = ticketType?.hashCode() ?: 0
                result = 31 * result + (ticketId?.hashCode() ?: 0)
                result = 31 * result + (ticketName?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String
            {
                return "Ticket(" +
                            "ticketType=$ticketType, " +
                            "ticketId=$ticketId, " +
                            "ticketName=$ticketName)"
            }
        }

    }

    /**
     * Compares only routeList and adUnitIds and does not call the inherited equals, so anything
     * held by BaseResponse does not affect the result.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SearchRouteListResponse) return false
        val that = other
        if (if (routeList != null) routeList != that.routeList else that.routeList != null)
            return false
        return if (adUnitIds != null) adUnitIds == that.adUnitIds else that.adUnitIds == null
    }

    /**
     * Mirrors equals: the routeList hash (or 0 for null) times 31, plus the adUnitIds hash. With
     * both fields null the result is 0.
     */
    override fun hashCode(): Int
    {
        var result = routeList?.hashCode() ?: 0
        result = 31 * result + (adUnitIds?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the two list fields, and each route inside routeList prints through
     * Route.toString.
     */
    override fun toString(): String
    {
        return "SearchRouteListResponse(routeList=$routeList, adUnitIds=$adUnitIds)"
    }
}
