/*
 * Saves the current form for the pass and then signals navigation, with isLoading set to true for
 * the duration of the repository write.
 */
package app.galdebex.ui2

import galdebex.entity.CPUserInfoEntity
import kotlinx.coroutines.flow.update

/**
 * 定期券申込みを保存するLambda
 */
@Suppress("INACCESSIBLE_TYPE")
suspend fun GaldeBexViewModel.saveGaldeBex() {
    // 状態更新
    uiState.update {
        it.copy(
            isLoading = true
        )
    }
    // The form is read after the loading flag is set, so edits made after this point are not
    // saved.
    val userInfo = uiState.value.userInfo
    // カルテ保存
    val userInfoEntity = CPUserInfoEntity(
        passCd = passArgs.passCd,
        lastName = userInfo.lastName,
        firstName = userInfo.firstName,
        lastNameKana = userInfo.lastNameKana,
        firstNameKana = userInfo.firstNameKana,
        birthDate = userInfo.birthDate,
        gender = userInfo.gender?.code,
        phoneNumber = userInfo.phoneNumber
    )
    // The state stays loading until this suspending write returns.
    repository.saveGaldeBexList(userInfoEntity)

    // 状態更新
    uiState.update {
        // The screen is expected to act on this action and then call onActionHandled to reset it.
        it.copy(
            isLoading = false,
            action = NavigateNextAction(passArgs.passCd)
        )
    }
}
