/*
 * Reports deleting a wallet using only the base status fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteToyotaWalletResponse protected constructor() : BaseResponse(null, null, null, null, null)
