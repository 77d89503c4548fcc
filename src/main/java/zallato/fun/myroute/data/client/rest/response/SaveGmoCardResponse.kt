/*
 * Models a card-save reply whose only extra field is a nullable card sequence string.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveGmoCardResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val cardSeq: String? = null

    override fun toString(): String {
        // A null cardSeq shows as null.
        return SaveGmoCardResponse::class.simpleName +
                "(" + super.toString() +
                ", cardSeq=" + cardSeq +
                ")"
    }
}
