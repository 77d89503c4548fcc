package app.ticket9

data class UsageShopInfo(
    val facility_cd: String,
    val facility_name: String?,
    val facility_name_ja: String?,
    val shop: Shop3,
) {
    /**
     * The nested shop prints through Shop3's own toString, with the label Shop.
     */
    override fun toString(): String =
        "Usage_shop_info(facility_cd=$facility_cd, facility_name=$facility_name, facility_name_ja=$facility_name_ja, shop=$shop)"
}
