/*
 * Holds an optional taxi company node with a title and a list of company items. Each item has a
 * code, names, a thumbnail address, an app address, a URL scheme and a store address. BizCompany
 * and BizCompanyItem compare by every field and hash the same fields in the same order, so equal
 * objects always hash equally. The outer response may carry no node at all, since bizCompany
 * starts as null.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * Only code inside the class can call this protected constructor directly, and it passes null for
 * all five superclass arguments.
 */
class GetTaxiBizListResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var bizCompany: BizCompany? = null

    class BizCompany {
        var nodeTitle: String? = null
        var bizCompanyList: List<BizCompanyItem>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BizCompany) return false

            if (nodeTitle != other.nodeTitle) return false
            // The list comparison is by contents in order, so the same items in a different order
            // make two nodes unequal.
            if (bizCompanyList != other.bizCompanyList) return false

            return true
        }

        override fun hashCode(): Int {
            // With nodeTitle null and an empty list, the result is 31 * 0 + 1 = 1, because an
            // empty list hashes to 1.
            var result = nodeTitle?.hashCode() ?: 0
            result = 31 * result + (bizCompanyList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BizCompany(nodeTitle=$nodeTitle, bizCompanyList=$bizCompanyList)"
        }

    }

    class BizCompanyItem {
        var bizCompanyCd: String? = null
        var bizName: String? = null
        var bizGroupName: String?= null //단체명
        var thumbnailImgUrl: String?= null //썸네일 이미지 주소
        var uri: String?= null  //앱 주소
        var urlScheme: String?= null
        var storeUrl: String?= null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BizCompanyItem) return false

            if (bizCompanyCd != other.bizCompanyCd) return false
            if (bizName != other.bizName) return false
            if (bizGroupName != other.bizGroupName) return false
            if (thumbnailImgUrl != other.thumbnailImgUrl) return false
            if (uri != other.uri) return false
            if (urlScheme != other.urlScheme) return false
            if (storeUrl != other.storeUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bizCompanyCd?.hashCode() ?: 0
            result = 31 * result + (bizName?.hashCode() ?: 0)
            result = 31 * result + (bizGroupName?.hashCode() ?: 0)
            result = 31 * result + (thumbnailImgUrl?.hashCode() ?: 0)
            result = 31 * result + (uri?.hashCode() ?: 0)
            result = 31 * result + (urlScheme?.hashCode() ?: 0)
            result = 31 * result + (storeUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BizCompanyItem(bizCompanyCd=$bizCompanyCd, bizName=$bizName, bizGroupName=$bizGroupName, thumbnailImgUrl=$thumbnailImgUrl, uri=$uri, urlScheme=$urlScheme, storeUrl=$storeUrl)"
        }

    }

}
