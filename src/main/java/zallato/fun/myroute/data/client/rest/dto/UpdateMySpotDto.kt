package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

@Keep
data class UpdateMySpotDto(
    val lat: String, //(*) 위도 (Y)
    val lng: String, //(*) 경도 (X)
    val msname: String?, // 사용자가 입력한 이름
    val name: String?, // 검색어를 입력한 경우 검색된 POI 이름
    val address: String?, // 검색어를 입력한 경우 검색된 POI 주소
    val catCd: String, //(*) 카테고리 코드
    val mobPointCd: String?,
    val trsType: String? // 교통수단
)
