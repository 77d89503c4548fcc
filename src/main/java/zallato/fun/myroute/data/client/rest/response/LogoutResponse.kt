/*
 * Adds no fields of its own, and its toString wraps the base text in the class name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class LogoutResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(LogoutResponse::class.java.simpleName).append("(").append(super.toString()).append(")")
        return sb.toString()
    }
}
