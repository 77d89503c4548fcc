/*
 * Holds a shop's details, with all thirteen values nullable: codes, names, address, image URL, two
 * status integers, a use time, a usage-count wrapper, distance, a Location3 and a facility code.
 */
package app.ticket9

data class Shop4(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val industryCd: String?,
    val imageUrl: String?,
    val usageStatus: Int?,
    val usedStatus: Int?,
    val usedAt: String?,
    val usageCount: UsageCountFieldsWrapper?,
    val distance: String?,
    val location: Location3?,
    val facilityCd: String?
) {
    /**
     * Keys print in snake_case; usageCount and location print through their own toString.
     */
    override fun toString(): String =
        "Shop(cd=$cd, name=$name, name_ja=$nameJa, address=$address, industry_cd=$industryCd, " +
            "image_url=$imageUrl, usage_status=$usageStatus, used_status=$usedStatus, used_at=$usedAt, " +
            "usage_count=$usageCount, distance=$distance, location=$location, facility_cd=$facilityCd)"
}
