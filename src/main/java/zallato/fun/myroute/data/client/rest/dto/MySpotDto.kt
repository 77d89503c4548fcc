package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** A registered my-spot as the user attribute and my-spot list responses carry it. */
@Keep
class MySpotDto {
    var lat: String? = null
    var lng: String? = null
    var no: String? = null
    var catCd: String? = null
    var msname: String? = null
    var name: String? = null
    var address: String? = null
    var mobPointCd: String? = null
    var trsType: String? = null
}
