package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** An entry of a feature's summary list in the feature responses. */
@Keep
class Summary {
    var id: String? = null
    var title: String? = null
    var name: String? = null
    var imgUrl: String? = null
    var type: String? = null
    var descUrl: String? = null
    var descContentsProviderId: String? = null
    var descId: String? = null
}
