/*
 * Carries a single url next to the base fields and prints both, with the simple class name, in
 * toString.
 */
package zallato.`fun`.myroute.data.client.rest.response

class LinkComIdResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var url: String? = null
        private set

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(LinkComIdResponse::class.java.simpleName).append("(").append(super.toString()).append(", url=").append(this.url).append(")")
        return sb.toString()
    }
}
