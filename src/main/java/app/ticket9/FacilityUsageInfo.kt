/*
 * Records one facility use: date, facility and shop names; toString uses snake_case labels.
 */
package app.ticket9

data class FacilityUsageInfo(
    val usageDate: String,
    val facilityName: String,
    val shopName:String,
) {
    override fun toString(): String =
        "Facility_usage_info(usage_date=$usageDate, facility_name=$facilityName, shop_name=$shopName)"
}
