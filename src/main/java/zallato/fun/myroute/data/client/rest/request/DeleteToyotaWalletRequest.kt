/*
 * Holds one token, which Gson writes under the JSON key token.
 */
package zallato.`fun`.myroute.data.client.rest.request

import com.google.gson.annotations.SerializedName

data class DeleteToyotaWalletRequest(
  @SerializedName("token")
  private val token: String
)
