package app.ticket9

data class Shop3(
    val shopCd: String,
    val shopName: String?,
    val shopNameJa: String?,
    val availableNums: Int,
    val stockCount: Int?,
) {
    /**
     * Prints as Shop(...); only shopCd and availableNums are never null.
     */
    override fun toString(): String =
        "Shop(shop_cd=$shopCd, shop_name=$shopName, shop_name_ja=$shopNameJa, available_nums=$availableNums, stock_count=$stockCount)"
}
