package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** A spot of a feature's spot list in the feature responses. */
@Keep
class EvSpot {
    var id: String? = null
    var title: String? = null
    var lat: String? = null
    var lng: String? = null
    var distance: String? = null
    var tag: String? = null
    var imgUrl: String? = null
    var sourceId: String? = null
    var name: String? = null
    var businessHours: String? = null
}
