/*
 * Groups six nullable strings for one entry of AvailableTaxi's list; any may be absent.
 */
package app.route

data class AvailableTaxiList(
    val procType: String?,
    val bizCompanyCd: String?,
    val bizCompanyName: String?,
    val uri: String?,
    val appScheme: String?,
    val storeUri: String?
)
