/*
 * A response type that adds nothing to BaseResponse and passes it five null arguments.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SendAuthMailResponse protected constructor():BaseResponse(null, null, null, null, null)
