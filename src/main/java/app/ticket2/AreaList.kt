/*
 * Holds one area's codes, name, alias code and banners as immutable values, every one of them
 * nullable.
 */
package app.ticket2

/**
 * エリア一覧情報
 */
data class AreaList(
    val areaCodeList: List<String?>?,
    val areaName: String?,
    val areaAliasCode: String?,
    val bannerList: List<BannerList?>?
) {
    /**
     * Prints under the label AreaList1, not the class name.
     */
    override fun toString(): String =
        "AreaList1(areaCodeList=$areaCodeList, areaName=$areaName, areaAliasCode=$areaAliasCode, bannerList=$bannerList)"
}
