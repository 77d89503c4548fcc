/*
 * Bundles the residence flag, the pending action and one tap callback per row; a tap changes only
 * the action, by copying this state.
 */
package app.jaltavik

data class JaltaVikUiState(
    /**
     * 日本の居住地フラグ
     */
    val isJapan: Boolean,
    /**
     * 画面で実行するアクション
     */
    val action: JaltaVikAction,
    //各項目タップ時の処理
    val onClickHelpTitle: () -> Unit,
    val onClickAgreementTitle: () -> Unit,
    val onClickSoftwareLicenseTitle: () -> Unit,
    val onClickHowToUseAppTitle: () -> Unit,
    val onClickGuidanceTitle: () -> Unit,
    val onClickToyotaAccountCenter: () -> Unit,
    val onClickVersionName: () -> Unit
)
