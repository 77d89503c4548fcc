// Stand-in server calls of the my-collection screens: the user's groups and want-to-go list, what each holds, and
// the saving of a place or a memo into them, over the stand-in data's memos.
package server

/** The collection server's group calls, answered from its own groups (computed, never canned). */
class CollectionCalls(private val data: StandInData) {
    /** One of the user's groups: its id, its name and the keys of what it holds ("memo:<id>" or "<field>:<value>" of a key info). */
    class Group(val groupId: String, val groupName: String, val keys: MutableList<String>)

    val groups = mutableListOf(
        Group("g1", "Weekend trips", mutableListOf("memo:c1", "placeId:place-bay-park")),
        Group("g2", "Cafes", mutableListOf()),
    )

    /** The keys in the want-to-go list. */
    val wantToGo = mutableListOf("placeId:place-bay-park", "placeId:p2", "placeId:p1")

    /** The key that a request's memo id (collectionId) or key info names; none when it names neither. */
    private fun keyOf(collectionId: Any?, keyInfo: Any?): String? {
        (collectionId as String?)?.takeIf(String::isNotEmpty)?.let { return "memo:$it" }
        val info = keyInfo as Map<*, *>? ?: return null
        return KEY_FIELDS.firstNotNullOfOrNull { field -> (info[field] as String?)?.takeIf(String::isNotEmpty)?.let { "$field:$it" } }
    }

    private fun flag(value: Boolean) = if (value) "1" else "0"

    /**
     * getMyGroupSaveInfo(request: { collectionId, keyInfo, groupId }): how many memos, want-to-go places and groups
     * the user has, each with its limit, and for the item that the request names, where it is saved.
     */
    fun saveInfo(request: Map<String, Any?>): Map<String, Any?> {
        val key = keyOf(request["collectionId"], request["keyInfo"])
        val memoIds = data.memos.map { it["collectionId"] }
        return mapOf(
            "procCode" to "000", "msg" to null,
            "myGroupSaveInfo" to mapOf(
                "savedCount" to "${groups.count { key in it.keys } + if (key in wantToGo) 1 else 0}",
                "wantToGoCountInfo" to mapOf("registeredCount" to "${wantToGo.size}", "limitReachedFlg" to flag(wantToGo.size >= ITEM_LIMIT), "savedFlg" to flag(key in wantToGo)),
                "memoCountInfo" to mapOf("registeredCount" to "${memoIds.size}", "limitReachedFlg" to flag(memoIds.size >= ITEM_LIMIT),
                    "savedFlg" to flag(key?.removePrefix("memo:") in memoIds)),
                "groupCountInfo" to mapOf("registeredCount" to "${groups.size}", "limitReachedFlg" to flag(groups.size >= GROUP_LIMIT)),
                "groupCollectionCountInfoList" to groups.map {
                    mapOf("groupId" to it.groupId, "groupName" to it.groupName, "registeredCount" to "${it.keys.size}",
                        "limitReachedFlg" to flag(it.keys.size >= ITEM_LIMIT), "savedFlg" to flag(key in it.keys))
                },
            ),
        )
    }

    /**
     * saveMyGroupBasedOnKeyInfo(request: { collectionInfo: { keyInfo }, favoriteFlg, registeredGroupIdList }): the place
     * is then in exactly the groups listed, and in the want-to-go list when favoriteFlg is "1". A request without a key
     * or naming an unknown group is refused (101), as is one that would pass a group's limit (102).
     */
    fun saveByKeyInfo(request: Map<String, Any?>): Map<String, Any?> =
        save(keyOf(null, (request["collectionInfo"] as Map<*, *>?)?.get("keyInfo")), request["registeredGroupIdList"], request["favoriteFlg"] == "1")

    /** saveMyGroupForMemo(request: { collectionId, registeredGroupIdList }): the memo is then in exactly the groups listed. */
    fun saveForMemo(request: Map<String, Any?>): Map<String, Any?> {
        val id = request["collectionId"] as String?
        if (data.memos.none { it["collectionId"] == id }) return mapOf("procCode" to "101", "msg" to "no memo $id")
        return save(keyOf(id, null), request["registeredGroupIdList"], null)
    }

    /**
     * bffMyGroupDetailList(request: { groupId, ... }): what group groupId holds, newest first: a memo of the stand-in data
     * (collectionType 00) or a place that the data set knows (02), any other key as content that is no longer found;
     * favoriteFlg tells whether it is in the want-to-go list. An unknown group is refused (101).
     */
    fun groupDetail(request: Map<String, Any?>): Map<String, Any?> {
        val group = groups.firstOrNull { it.groupId == request["groupId"] } ?: return mapOf("procCode" to "101", "msg" to "no group ${request["groupId"]}")
        val items = group.keys.reversed().map { key ->
            val memo = data.memos.firstOrNull { "memo:${it["collectionId"]}" == key }
            val place = data.places.firstOrNull { "placeId:${it["place_id"]}" == key }
            mapOf(
                "collectionType" to if (key.startsWith("memo:")) "00" else "02", "collectionId" to key.substringAfter(':'),
                "favoriteFlg" to flag(key in wantToGo), "notFoundContentFlg" to flag(memo == null && place == null), "memoInfo" to memo,
                "googleMapInfo" to place?.let { it + mapOf("lat" to "${it["lat"]}", "lng" to "${it["lng"]}", "myRouteTag" to null, "photoUrl" to null) },
            )
        }
        return mapOf(
            "procCode" to "000", "msg" to null, "totalCount" to "${items.size}", "nextPageNo" to "",
            "myGroupInfo" to mapOf("groupId" to group.groupId, "groupName" to group.groupName, "myCollectionInfoList" to items),
        )
    }

    /**
     * removeMyCollectionFromGroup(request: { groupId, collectionIdList }): the items listed (memo ids or place ids) leave
     * the group; a request naming an unknown group or none of its items is refused (101).
     */
    fun removeFromGroup(request: Map<String, Any?>): Map<String, Any?> {
        val group = groups.firstOrNull { it.groupId == request["groupId"] } ?: return mapOf("procCode" to "101", "msg" to "no group ${request["groupId"]}")
        val ids = (request["collectionIdList"] as List<*>?).orEmpty()
        if (!group.keys.removeAll { it.substringAfter(':') in ids }) return mapOf("procCode" to "101", "msg" to "not in the group: $ids")
        return mapOf("procCode" to "000", "msg" to null)
    }

    private fun save(key: String?, groupIds: Any?, inWantToGo: Boolean?): Map<String, Any?> {
        val ids = (groupIds as List<*>?).orEmpty().map { it as String }
        val unknown = ids.filter { id -> groups.none { it.groupId == id } }
        if (key == null || unknown.isNotEmpty()) return mapOf("procCode" to "101", "msg" to "nothing to save or no group $unknown")
        if (groups.any { it.groupId in ids && key !in it.keys && it.keys.size >= ITEM_LIMIT }) return mapOf("procCode" to "102", "msg" to "group is full")
        groups.forEach { if (it.groupId in ids) { if (key !in it.keys) it.keys += key } else it.keys -= key }
        if (inWantToGo == true && key !in wantToGo) wantToGo += key else if (inWantToGo == false) wantToGo -= key
        return mapOf("procCode" to "000", "msg" to null)
    }

    companion object {
        /** The most items a group or the want-to-go list holds, and the most groups. */
        const val ITEM_LIMIT = 100
        const val GROUP_LIMIT = 10

        /** The key info fields that name a saved item, in the order they are looked at. */
        private val KEY_FIELDS = listOf("placeId", "contentId", "facilityId", "ticketCd", "couponCd")

        /** The group's items query on the BFF endpoint, with the fields that its items add. */
        const val BFF_SCHEMA = """
extend type Query { bffMyGroupDetailList(request: BffMyGroupDetailListRequest!): BffMyGroupDetailList }
input BffMyGroupDetailListRequest { groupId: String lat: String lng: String pageNo: String countPerPage: String
  myGroupDetailListType: String searchPointLat: String searchPointLng: String searchPointRangeTo: String osType: String }
type BffMyGroupDetailList { procCode: String! msg: String totalCount: String nextPageNo: String myGroupInfo: MyGroupDetail }
type MyGroupDetail { groupId: String groupName: String myCollectionInfoList: [MyCollectionInfo] }
extend type MyCollectionInfo { favoriteFlg: String memoInfo: MemoInfo }
"""

        /** The group calls' operations and types on the collection endpoint. */
        const val SCHEMA = """
extend type Query { getMyGroupSaveInfo(request: GetMyGroupSaveInfoRequest!): GetMyGroupSaveInfo }
type Mutation { saveMyGroupBasedOnKeyInfo(request: SaveMyGroupBasedOnKeyInfoRequest!): GroupSaveResult
  saveMyGroupForMemo(request: SaveMyGroupForMemoRequest!): GroupSaveResult
  removeMyCollectionFromGroup(request: RemoveMyCollectionFromGroupRequest!): GroupSaveResult }
input RemoveMyCollectionFromGroupRequest { groupId: String collectionIdList: [String] }
input KeyInfoInput { collectionType: String contentsProviderId: String contentId: String placeId: String facilityId: String
  type: String ticketCd: String couponCd: String }
input GetMyGroupSaveInfoRequest { collectionId: String keyInfo: KeyInfoInput groupId: String }
input CollectionInfoInput { keyInfo: KeyInfoInput myRouteTag: String name: String formatted_address: String lat: String lng: String }
input SaveMyGroupBasedOnKeyInfoRequest { collectionInfo: CollectionInfoInput favoriteFlg: String registeredGroupIdList: [String] }
input SaveMyGroupForMemoRequest { collectionId: String registeredGroupIdList: [String] }
type GroupSaveResult { procCode: String! msg: String }
type GetMyGroupSaveInfo { procCode: String! msg: String myGroupSaveInfo: MyGroupSaveInfo }
type MyGroupSaveInfo { savedCount: String wantToGoCountInfo: SaveCountInfo memoCountInfo: SaveCountInfo groupCountInfo: SaveCountInfo
  groupCollectionCountInfoList: [GroupCollectionCountInfo] }
type SaveCountInfo { registeredCount: String limitReachedFlg: String savedFlg: String }
type GroupCollectionCountInfo { groupId: String groupName: String registeredCount: String limitReachedFlg: String savedFlg: String }
"""
    }
}
