/*
 * Carries a stop, link, direction and transport type for a request, and any of them may be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep

@Keep
data class AddMyStationInfoRequest(
    val nodeId: String?, //정류장
    val linkId: String?, //링크
    val direction: String?, //방향
    val trsType: String?, //교통수단
)
