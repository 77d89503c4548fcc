/*
 * Models a member-save reply whose only extra field is a nullable member ID.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveGmoMemberResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val memberId: String? = null

    override fun toString(): String {
        // memberId starts as null, and no member here assigns it.
        return SaveGmoMemberResponse::class.simpleName +
                "(" + super.toString() +
                ", memberId=" + memberId +
                ")"
    }
}
