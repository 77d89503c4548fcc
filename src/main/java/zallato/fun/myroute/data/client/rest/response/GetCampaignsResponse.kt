/*
 * Holds a campaign list from a REST reply: the outer class adds one nullable list to BaseResponse,
 * and each CampaignList entry has four nullable values that are compared field by field. Every
 * property has a private setter, so outside code can read these values but never assign them, and
 * each one starts as null.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetCampaignsResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var campaignList: List<CampaignList>? = null
        private set

    class CampaignList {
        var campaignCd: Int? = null
            private set

        var languageName: String? = null
            private set

        var mainTitle: String? = null
            private set

        var bannerImgUrl: String? = null
            private set

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is CampaignList) return false

            if (campaignCd != o.campaignCd) return false
            if (languageName != o.languageName) return false
            if (mainTitle != o.mainTitle) return false
            if (bannerImgUrl != o.bannerImgUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0 through Kotlin's nullable hashCode, so an entry with
            // campaignCd 1 and everything else null gives 1, 31, 961, then 29791.
            var result = campaignCd.hashCode()
            result = 31 * result + languageName.hashCode()
            result = 31 * result + mainTitle.hashCode()
            result = 31 * result + bannerImgUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "CampaignList(campaignCd=$campaignCd" +
                    ", languageName=$languageName" +
                    ", mainTitle=$mainTitle" +
                    ", bannerImgUrl=$bannerImgUrl" +
                    ")"
        }
    }
}
