/*
 * Pairs a facility code and its nullable names with one Shop3, and toString nests the shop's own
 * Shop(...) text.
 */
package app.ticket9

data class UsageShopInfo(
    val facilityCd: String,
    val facilityName: String?,
    val facilityNameJa: String?,
    val shop: Shop3,
) {
    override fun toString(): String =
        "Usage_shop_info(facility_cd=$facilityCd, facility_name=$facilityName, facility_name_ja=$facilityNameJa, shop=$shop)"
}
