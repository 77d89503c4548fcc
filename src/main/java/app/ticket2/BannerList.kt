/*
 * Groups six nullable strings for one banner entry; sortNo is held as text rather than a number.
 */
package app.ticket2

data class BannerList(
        val sortNo: String?,
        val thumbnailImgUrl: String?,
        val thumbnailText: String?,
        val externalSiteUrl: String?,
        val transitionPattern: String?,
        val transitionAreaAliasCode: String?
)
