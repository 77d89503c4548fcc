/*
 * Passes an authorization code from the caller straight to the auth model's authorize call.
 */
package zallato.`fun`.myroute.feature.toyotaWallet

import base.BaseViewModel
import auth.AuthModel

class ToyotaWalletAuthViewModel(
    private val model: AuthModel
) : BaseViewModel() {
    suspend fun submitAuthorizationCode(authorizationCode: String) {
        model.authorize(authorizationCode)
    }
}
