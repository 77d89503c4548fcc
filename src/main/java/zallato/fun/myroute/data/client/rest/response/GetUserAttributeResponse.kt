/*
 * Bundles a user's attribute data by reusing the nested types of several other response classes
 * alongside plain strings and spot DTOs. Every property starts null, is read-only from outside and
 * stays null until populated, so each read needs a null check.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.MySpotDto

class GetUserAttributeResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var areaList: List<GetServiceProvisionAreaResponse.AreaList>? = null
        private set
    var contents: List<GetContentsResponse.Content>? = null
        private set
    var country: String? = null
        private set
    var mySpot: List<MySpotDto>? = null
        private set
    var mystationName: List<GetMyStationInfoResponse.StationInfo>? = null
        private set
    var notificationSetting: GetNotificationSettingResponse? = null
        private set
    var odekakememo: String? = null
        private set
    private var paymentInfo: GetPaymentInfoResponse? = null
    var upbondToken: String? = null
        private set
}
