// Part of the stand-in server (see StandInServer): the user's buy-later list (the tickets and coupons saved to buy later)
// and its removals, kept in the server's own state over StandInData's area tickets.
package server

/**
 * The buy-later list: saved tickets of [data]'s areas, a coupon, and one saved content that is gone, each under its
 * collection id; the list's items are removed as the collection's favorites are.
 */
class BuyLaterCalls(data: StandInData) {
    private val tickets = data.areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.associateBy { it["cd"] }

    private val items: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf(
        item("BL1", ticket = tickets.getValue(103)),
        item("BL2", ticket = tickets.getValue(102)),
        item("BL3", coupon = mapOf(
            "cd" to 602, "set_no" to 1, "name" to "Station Plaza free coffee", "company" to mapOf("name" to "Station Plaza"),
            "image_url" to mapOf("thumbnail" to "https://img.example/coupon/602.png"),
            "benefits_text" to listOf(mapOf("text" to "A free coffee at the plaza's cafe", "replaceList" to emptyList<Any>())),
            "condition_text" to listOf(mapOf("text" to "One per visit.", "replaceList" to emptyList<Any>())),
        )),
        item("BL4", gone = true),
    ))

    private fun item(id: String, ticket: Map<String, Any?>? = null, coupon: Map<String, Any?>? = null, gone: Boolean = false) =
        mapOf("collectionId" to id, "notFoundContentFlg" to if (gone) "1" else "0", "ticket" to ticket, "coupon" to coupon)

    /** getFavoriteRentaTix: the list of the buy-later section (90020); another section is refused. */
    fun list(request: Map<String, Any?>): Map<String, Any?> =
        if (request["sectionId"] != SECTION) mapOf("procCode" to "101", "msg" to "no favorites section ${request["sectionId"]}")
        else mapOf("procCode" to "000", "msg" to null, "sectionManageInfo" to mapOf("myCollectionInfoList" to items.toList()))

    /** deleteMyCollectionFavorite of buy-later items: removes them; null where the request names none of them. */
    fun delete(request: Map<String, Any?>): Map<String, Any?>? {
        val ids = (request["collectionIdList"] as List<*>?).orEmpty()
        if (items.none { it["collectionId"] in ids }) return null
        items.removeAll { it["collectionId"] in ids }
        return mapOf("procCode" to "000", "msg" to null, "favoriteFlg" to "0")
    }

    companion object {
        private const val SECTION = "90020"

        const val SCHEMA = """
extend type Query { getFavoriteRentaTix(request: GetFavoriteRentaTixRequest!): GetFavoriteRentaTix }
input GetFavoriteRentaTixRequest { sectionId: String moreFlg: String }
type GetFavoriteRentaTix { procCode: String! msg: String sectionManageInfo: BuyLaterSection }
type BuyLaterSection { myCollectionInfoList: [BuyLaterItem] }
type BuyLaterItem { collectionId: String notFoundContentFlg: String ticket: BuyLaterTicket coupon: BuyLaterCoupon }
type BuyLaterTicket { cd: Int! name: String company: BuyLaterCompany use_type: [BuyLaterUseType] amount: [BuyLaterAmount]
  image_url: BuyLaterImage benefits_text: [BuyLaterText] }
type BuyLaterCoupon { cd: Int! set_no: Int name: String company: BuyLaterCompany image_url: BuyLaterImage benefits_text: [BuyLaterText]
  condition_text: [BuyLaterText] }
type BuyLaterCompany { name: String nickname: String }
type BuyLaterUseType { cd: Int name: String }
type BuyLaterAmount { ticket_kind_cd: Int price: Int }
type BuyLaterImage { thumbnail: String }
type BuyLaterText { text: String replaceList: [BuyLaterReplace] }
type BuyLaterReplace { textColor: String backgroundColor: String }
"""
    }
}
