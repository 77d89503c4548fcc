package ticket

/**
 * Only cd is required. The other fields may be absent and are then null.
 */
data class CouponSetsShopListShop(
    val cd: String,
    val name: String?, // opt
    val nameJa: String?, // opt
    val status: Int?, // opt
    val stockStatus: Int?, // opt
    val stockCount: Int?, // opt
    val stockTotal: Int?, // opt

    ) {

}
