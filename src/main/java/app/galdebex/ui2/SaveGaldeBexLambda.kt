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
    // Reads the form as it stands once loading is set; edits made while the save runs are not
    // included.
    val userInfo = uiState.value.userInfo
    // カルテ保存
    val userInfoEntity = CPUserInfoEntity(
        routeId = passArgs.passCd,
        lastName = userInfo.lastName,
        firstName = userInfo.firstName,
        lastNameKana = userInfo.lastNameKana,
        firstNameKana = userInfo.firstNameKana,
        birthDate = userInfo.birthDate,
        gender = userInfo.gender?.code,
        phoneNumber = userInfo.phoneNumber
    )
    // If this throws, the update below is never reached, so navigation is only requested after a
    // completed save.
    repository.saveGaldeBexList(userInfoEntity)

    // 状態更新
    uiState.update {
        it.copy(
            isLoading = false,
            action = NavigateNextAction(passArgs.passCd)
        )
    }
}


/**
 * 定期券申込み状態の保存を行う処理
 */
@Suppress("INACCESSIBLE_TYPE")
suspend fun GaldeBexViewModel.saveGaldeBexWithStatus() {
    // 状態更新(定期券ステータスを進行中に変更)
    uiState.update {
        it.copy(
            isLoading = true,
            status = GaldeBexStatus.InProgress
        )
    }

    // Status becomes InProgress before this call; the next action is set only after it returns.
    repository.saveStatusList()

    // 状態更新
    uiState.update {
        it.copy(
            isLoading = false,
            action = AvailableArea2
        )
    }
}
