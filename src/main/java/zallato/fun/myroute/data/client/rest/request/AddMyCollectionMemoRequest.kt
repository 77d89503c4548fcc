/*
 * Holds the optional fields of a memo to add. Each is a nullable var that starts as null, so
 * callers can set the fields one by one.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class AddMyCollectionMemoRequest(

    var title: String? = null,

    var url: String? = null,

    var note: String? = null,

    var placeId: String? = null,

    var lat: String? = null,

    var lng: String? = null,

    var address: String? = null,

    /**
     * 참고이미지 리스트
     */
    var imageList: List<String>? = null,
)
