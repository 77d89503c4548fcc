package app.ticket9

data class Shop3(
    val shop_cd: String,
    val shop_name: String?,
    val shop_name_ja: String?,
    val available_nums: Int,
    val stock_count: Int?,
) {
    /**
     * Prints as Shop(...); only shop_cd and available_nums are never null.
     */
    override fun toString(): String =
        "Shop(shop_cd=$shop_cd, shop_name=$shop_name, shop_name_ja=$shop_name_ja, available_nums=$available_nums, stock_count=$stock_count)"
}
