/*
 * Holds one banner entry as six nullable strings: a sort number, thumbnail image URL and text,
 * external site URL, transition pattern and transition area alias code. Equality, hashing and the
 * text form each cover all six fields in the same order. Two entries match only when every field
 * matches, and null counts as equal to null.
 */
package app.ticket2

class AreaBannerList(
    val sortNo: String?,
    val thumbnailImgUrl: String?,
    val thumbnailText: String?,
    val externalSiteUrl: String?,
    val transitionPattern: String?,
    val transitionAreaAliasCode: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AreaBannerList) return false

        // Fields are compared one by one in declaration order, and the check returns false at the
        // first difference.
        if (sortNo != other.sortNo) return false
        if (thumbnailImgUrl != other.thumbnailImgUrl) return false
        if (thumbnailText != other.thumbnailText) return false
        if (externalSiteUrl != other.externalSiteUrl) return false
        if (transitionPattern != other.transitionPattern) return false
        if (transitionAreaAliasCode != other.transitionAreaAliasCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an entry with all six fields null hashes to 0. Reordering
        // these steps would change every hash but not equality.
        var result = sortNo?.hashCode() ?: 0
        result = 31 * result + (thumbnailImgUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailText?.hashCode() ?: 0)
        result = 31 * result + (externalSiteUrl?.hashCode() ?: 0)
        result = 31 * result + (transitionPattern?.hashCode() ?: 0)
        result = 31 * result + (transitionAreaAliasCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in full, including both URLs, with null shown as the text null.
        return "AreaBannerList(sortNo=$sortNo, thumbnailImgUrl=$thumbnailImgUrl, thumbnailText=$thumbnailText, externalSiteUrl=$externalSiteUrl, transitionPattern=$transitionPattern, transitionAreaAliasCode=$transitionAreaAliasCode)"
    }
}
