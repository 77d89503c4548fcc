/*
 * Carries three non-null strings, and equality compares all three values.
 */
package app.ticket7

data class FacilityUsageInfo(
    val usageDate: String,
    val facilityName: String,
    val shopName: String
)
