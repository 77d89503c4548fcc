/*
 * A BaseResponse subtype with no members of its own and no public constructor.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PaymentResultCancelResponse protected constructor() : BaseResponse(null, null, null, null, null)
