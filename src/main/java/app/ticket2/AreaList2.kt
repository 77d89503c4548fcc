/*
 * Value holder for one area; every field, and each entry of the code list, may be null.
 */
package app.ticket2

data class AreaList2(
    val areaCodeList: List<String?>?,
    val areaName: String?,
    val areaAliasCode: String?,
    val typicalLat: String?,
    val typicalLng: String?,
    val adUnitId: String?,
    val isDefault: String?
)
