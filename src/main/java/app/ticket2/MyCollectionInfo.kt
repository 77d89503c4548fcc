/*
 * Pairs a nullable favoriteFlg string with optional FacilityNameAddress details.
 */
package app.ticket2

data class MyCollectionInfo(
    val favoriteFlg: String?,
    val facilityDetail: FacilityNameAddress?,
)
