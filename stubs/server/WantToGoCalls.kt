// Stand-in server calls of the want-to-go screen: the want-to-go list page by page, and the removal of its items, over
// the collection calls' want-to-go keys and the stand-in data's places.
package server

/** The want-to-go list of [collections] (its keys), each place described from [StandInData.places]. */
class WantToGoCalls(private val data: StandInData, private val collections: CollectionCalls) {
    /**
     * bffFavoriteList(request: { pageNo, countPerPage, ... }): the page pageNo (from 1) of the want-to-go list, newest
     * first, each item under its key as collectionId; a place the data set knows shows as a spot (collectionType 02),
     * any other key as content that is no longer found. nextPageNo is empty on the last page.
     */
    fun favoriteList(request: Map<String, Any?>): Map<String, Any?> {
        val pageNo = (request["pageNo"] as String?)?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = (request["countPerPage"] as String?)?.toIntOrNull()?.coerceAtLeast(1) ?: 100
        val keys = collections.wantToGo.reversed()
        val page = keys.drop((pageNo - 1) * perPage).take(perPage)
        return mapOf(
            "procCode" to "000", "msg" to null, "totalCount" to "${keys.size}",
            "nextPageNo" to if (pageNo * perPage < keys.size) "${pageNo + 1}" else "",
            "myCollectionInfoList" to page.map(::item),
        )
    }

    private fun item(key: String): Map<String, Any?> {
        val place = data.places.firstOrNull { "placeId:${it["place_id"]}" == key }
        return mapOf(
            "collectionType" to SPOT_DETAIL, "collectionId" to key, "favoriteUpdateDatetime" to null,
            "notFoundContentFlg" to if (place == null) "1" else "0",
            "googleMapInfo" to place?.let { it + mapOf("lat" to "${it["lat"]}", "lng" to "${it["lng"]}", "myRouteTag" to null, "photoUrl" to null) },
        )
    }

    /**
     * deleteMyCollectionFavorite(request: { collectionIdList, keyInfo }): the items listed (or the one that the key info
     * names) leave the want-to-go list; a request naming none of its items is refused with procCode 101.
     */
    fun delete(request: Map<String, Any?>): Map<String, Any?> {
        val keyInfo = request["keyInfo"] as Map<*, *>?
        val ids = (request["collectionIdList"] as List<*>?)?.map { it as String }
            ?: listOfNotNull(keyInfo?.get("placeId")?.let { "placeId:$it" })
        if (ids.none { it in collections.wantToGo }) return mapOf("procCode" to "101", "msg" to "not in the want-to-go list: $ids", "favoriteFlg" to null)
        collections.wantToGo.removeAll(ids)
        return mapOf("procCode" to "000", "msg" to null, "favoriteFlg" to "0")
    }

    companion object {
        /** The collection type of a saved place. */
        private const val SPOT_DETAIL = "02"

        /** The want-to-go list query and the types its items add to the BFF schema. */
        const val BFF_SCHEMA = """
extend type Query { bffFavoriteList(request: BffFavoriteListRequest!): BffFavoriteList }
input BffFavoriteListRequest { lat: String lng: String favoriteListType: String searchPointLat: String searchPointLng: String
  searchPointRangeTo: String pageNo: String countPerPage: String osType: String! }
type BffFavoriteList { procCode: String! msg: String totalCount: String nextPageNo: String myCollectionInfoList: [MyCollectionInfo] }
extend type MyCollectionInfo { velraTiaContentInfo: VelraTiaContentInfo googleMapInfo: GoogleMapInfo facilityDetail: FavoriteFacility }
extend type GoogleMapInfo { myRouteTag: String photoUrl: String }
type FavoriteFacility { facilityId: String type: String lng: String lat: String name: String address: String description: String
  msgList: [String] sourceType: String imgUrlList: [String] avlCycle: String avlParking: String reserveDisplayCd: String
  searchTime: String available: String reserveUrl: String urlScheme: String storeUrl: String stationInfoList: [FavoriteStation]
  likeFlg: String couponId: String mobBizId: String }
type FavoriteStation { linkId: String linkName: String companyId: String companyName: String trsType: String busLocation: String
  destinationList: [FavoriteDestination] }
type FavoriteDestination { id: String name: String direction: String }
"""

        /** The removal of want-to-go items on the collection endpoint. */
        const val COL_SCHEMA = """
extend type Mutation { deleteMyCollectionFavorite(request: DeleteMyCollectionFavoriteRequest!): DeleteMyCollectionFavorite }
input DeleteMyCollectionFavoriteRequest { collectionIdList: [String] keyInfo: KeyInfoInput }
type DeleteMyCollectionFavorite { procCode: String! msg: String favoriteFlg: String }
"""
    }
}
