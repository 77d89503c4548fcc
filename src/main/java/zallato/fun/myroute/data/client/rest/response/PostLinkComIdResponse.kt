/*
 * Adds a nullable url to BaseResponse with a private setter. toString prints the base text
 * followed by the url.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostLinkComIdResponse protected constructor() : BaseResponse(null, null, null, null, null) {
  var url: String? = null
    private set

  override fun toString(): String {
    return PostLinkComIdResponse::class.simpleName + " (" +
        super.toString() + ", " +
        "url=" + url + ")"
  }
}
