/*
 * Reports deleting a card using only the base status fields, printed under the class name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteGmoCardResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return "${DeleteGmoCardResponse::class.java.simpleName}(${super.toString()})"
    }
}
