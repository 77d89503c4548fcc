/*
 * Base for the response types: it holds the shared status and message fields and decides success
 * from the status code alone.
 */
package zallato.`fun`.myroute.data.client.rest.response

abstract class BaseResponse(
    val procCode: String?,
    val detailCode: String?,
    val procMsg: String?,
    val procMsgTitle: String?,
    val msg: String?
) {
    /**
     * True only when procCode is exactly "000"; a null procCode or "001" gives false.
     */
    val isSuccessful: Boolean
        get() = procCode == "000"

    override fun toString(): String {
        return "procCode=$procCode, detailCode=$detailCode, procMsg=$procMsg, procMsgTitle=$procMsgTitle, msg=$msg"
    }
}
