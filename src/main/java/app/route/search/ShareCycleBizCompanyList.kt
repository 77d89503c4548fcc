/*
 * A route list item holding the share-cycle selling company elements.
 */
package app.route.search

data class ShareCycleBizCompanyList(
    val list: List<ShareCycleBizSellingCompanyElement>
) : RouteItemBase()
