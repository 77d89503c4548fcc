// Lines of app/galdebex/ui2/SaveGaldeBexLambda.kt moved out as they stand; outside the build. Nothing calls
// saveGaldeBexWithStatus, and another version's names stand in no file: GaldeBexStatus, GaldeBexRepository.saveStatusList,
// the state's status.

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
