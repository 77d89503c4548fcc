/*
 * Holds the list of business companies found within a range, each with a code and a name. The list
 * may be null, and the nested class gives each entry content-based equality and a readable
 * toString, so the printed list shows every entry.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetBizCompanyListInRangeResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var bizCompanyList: List<BizCompany>? = null
        private set

    override fun toString(): String {
        return "${GetBizCompanyListInRangeResponse::class.java.simpleName}(${super.toString()}, bizCompanyList=$bizCompanyList)"
    }

    /**
     * Equality and hashing both use the code and the name, so two entries are equal only when both
     * match.
     */
    class BizCompany {
        var bizCompanyCd: String? = null
            private set
        var bizName: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BizCompany) return false

            if (bizCompanyCd != other.bizCompanyCd) return false
            if (bizName != other.bizName) return false

            return true
        }

        /**
         * With both values null the hash is 0; with only bizName set it is that name's hash, since
         * 31 times 0 adds nothing.
         */
        override fun hashCode(): Int {
            var result = bizCompanyCd?.hashCode() ?: 0
            result = 31 * result + (bizName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BizCompany(bizCompanyCd=$bizCompanyCd, bizName=$bizName)"
        }
    }
}
