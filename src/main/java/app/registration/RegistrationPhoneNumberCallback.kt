/*
 * Handles two callbacks of the phone-number registration screen, chosen by actionIndex. Index 0
 * stores a newly selected country in the view model's UI state. Any other index reacts to an
 * authentication result and, on success, builds a RealPhoneNumber from the state's ISD code and
 * number, passes it on with the label "registration phone number", and then calls n().
 */
package app.registration

import account.email.RegistrationPhoneNumberUiState

import zallato.`fun`.myroute.data.value.Country

import zallato.`fun`.myroute.data.value.RealPhoneNumber

import zallato.`56`.RegistrationPhoneNumberFragment

class RegistrationPhoneNumberCallback(
    private val fragment: RegistrationPhoneNumberFragment,
    private val actionIndex: Int,
) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // 0: 国の選択, それ以外: 認証結果
            when (actionIndex) {
                0 -> {
                    val country = p1 as Country
                    val uiState = fragment.viewModel.mutableUiState
                    // 選択された国で UI 状態を更新する
                    do {
                        // The loop reads the value again and rebuilds the copy each time uiState.k
                        // returns false.
                        val value = uiState.value
                    } while (!uiState.k(value, (value as RegistrationPhoneNumberUiState).copy(country = country)))
                }
                else -> {
                    val isAuthenticationSuccess = p1 as Boolean
                    // A non-Boolean p1 throws ClassCastException; a false result stops here and
                    // nothing is stored or navigated.
                    if (isAuthenticationSuccess == false) return
                    // 登録した電話番号を保持する
                    val uiState = fragment.viewModel.uiStateFlow.value as RegistrationPhoneNumberUiState
                    val enteredPhoneNumber = RealPhoneNumber(
                        uiState.country.isdCode,
                        uiState.phoneNumber
                    )
                    val navController = we.v8_2.a(fragment)
                    navController.g()?.b()?.e(enteredPhoneNumber, "registration phone number")

                    navController.n()
                }
            }
        }

}
