/*
 * Holds a list of notices, each with an id, language, title, contents, link, dates, type and read
 * status. noticeList is lateinit, so toString or any read throws until it is assigned. Notice
 * compares and hashes all nine of its fields, while the outer response keeps identity equality.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetNotificationsResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    lateinit var noticeList: List<Notice>

    override fun toString(): String {
        return "${GetNotificationsResponse::class.simpleName}(${super.toString()}, noticeList=$noticeList)"
    }

    class Notice {
        /**
         * Defaults to 0 rather than null, so a notice with no assigned id still compares and
         * hashes as id 0.
         */
        var noticeId: Int = 0

        var language : String? = null

        var title: String? = null

        var contents: String? = null

        var noticeUrl: String? = null

        var registDate: String? = null

        var noticeType: String? = null

        var endDate: String? = null

        /**
         * null and 0 hash alike, since hashCode maps null to 0 and an Int's hash is its value, yet
         * equals treats them as unequal.
         */
        var readStatus: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notice) return false
            if (noticeId != other.noticeId) return false
            if (language != other.language) return false
            if (title != other.title) return false
            if (contents != other.contents) return false
            if (noticeUrl != other.noticeUrl) return false
            if (registDate != other.registDate) return false
            if (noticeType != other.noticeType) return false
            if (endDate != other.endDate) return false
            if (readStatus != other.readStatus) return false
            return true
        }

        override fun hashCode(): Int {
            // An Int's hash is the value itself, so id 7 seeds the result with 7 before the other
            // eight fields fold in through × 31.
            var result = noticeId.hashCode()
            result = 31 * result + (language?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (contents?.hashCode() ?: 0)
            result = 31 * result + (noticeUrl?.hashCode() ?: 0)
            result = 31 * result + (registDate?.hashCode() ?: 0)
            result = 31 * result + (noticeType?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (readStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Notice(noticeId=$noticeId, language=$language, title=$title, contents=$contents, " +
                "noticeUrl=$noticeUrl, registDate=$registDate, noticeType=$noticeType, endDate=$endDate, " +
                "readStatus=$readStatus)"
        }
    }
}
