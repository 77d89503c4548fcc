package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep

/**
 * msname, name and address must be non-null here. Coordinates are strings, with lat as Y and lng
 * as X.
 */
@Keep
data class AddMySpotRequest(
    val lat: String, //[*]위도 (Y)
    val lng: String, //[*]경도 (X)
    val msname: String, //[*]사용자가 입력한 이름
    val name: String, //[*]검색어를 입력한 경우 검색된 POI 이름
    val address: String, //[*]검색어를 입력한 경우 검색된 POI 주소
    val catCd: String, //[*]카테고리 코드
    val mobPointCd: String?,
    val trsType: String? // 교통수단
)
