/*
 * Exposes the repository's multi-login stream as state that starts collecting when the view model
 * is created, and clears the loading indicator on creation.
 */
package zallato.`fun`.myroute.viewmodel.common

import base.BaseViewModel
import helper.AppStateHelper
import user.UserRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class MultiLogInAlertViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Eager sharing keeps the value current even with no collectors, and the helper supplies the
     * value shown before the first emission.
     */
    val multiLogInState = userRepository.observeMultiLogIn()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AppStateHelper.initialMultiLogIn()
        )

    init {
        setLoading(false) // ローディング非表示
    }

}
