/*
 * Holds an integer result next to the base status fields; the result stays 0 unless it is set.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CPApplicationResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var result: Int = 0
        private set

    override fun toString(): String {
        return "${CPApplicationResponse::class.java.simpleName}(${super.toString()}, result=$result)"
    }
}
