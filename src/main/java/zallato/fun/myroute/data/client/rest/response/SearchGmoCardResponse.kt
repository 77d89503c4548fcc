/*
 * Models a card search reply with a nullable list of CardResponse entries.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SearchGmoCardResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val cardList: List<CardResponse>? = null

    override fun toString(): String {
        // A null list prints as null, and otherwise each entry appears through its own toString.
        return SearchGmoCardResponse::class.simpleName +
                "(" + super.toString() +
                ", cardList=" + cardList +
                ")"
    }
}
