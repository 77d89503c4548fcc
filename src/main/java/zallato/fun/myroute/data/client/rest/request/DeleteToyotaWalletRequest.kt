package zallato.`fun`.myroute.data.client.rest.request

import yj.b_2

/**
 * Renaming this property leaves the "token" argument of b_2 unchanged.
 */
data class DeleteToyotaWalletRequest(
  @b_2("token")
  private val token: String
)
