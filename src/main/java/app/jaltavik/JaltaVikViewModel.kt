/*
 * Builds the about screen's state once, with the Japan residence flag and references to the tap
 * handlers, and each tap then replaces only the pending action. Two coroutines started at
 * construction fill in the version text and the inquiry id from the confidential info repository,
 * and both stay empty until their coroutine finishes.
 */
package app.jaltavik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket8.ConfidentialInfoRepository
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.AppPrefs

/**
 * アバウト画面のViewModel
 *
 * @property confidentialInfoRepository バージョン名の生成で使用する機密情報リポジトリ
 * @property uiState 画面状態
 * @property versionText アプリのバージョン名
 */
class JaltaVikViewModel(
    private val confidentialInfoRepository: ConfidentialInfoRepository
) :
    ViewModel() {

    // region [イベント]
    /**
     * ヘルプタイトルタップ
     */
    fun onClickHelpTitle() = post(JaltaVikAction.Help)

    /**
     * アカウント利用規約タイトルタップ
     */
    fun onClickAgreementTitle() = post(JaltaVikAction.Agreement)

    /**
     * ソフトウェアライセンス
     */
    fun onClickSoftwareLicenseTitle() = post(JaltaVikAction.SoftwareLicense)

    /**
     * ガイドタイトルタップ
     */
    fun onClickHowToUseAppTitle() = post(JaltaVikAction.HowToUseApp)

    /**
     * 活用ガイドタイトルタップ
     */
    fun onClickGuidanceTitle() = post(JaltaVikAction.Guidance)

    /**
     * アカウントセンターリンクタップ
     */
    fun onClickToyotaAccountCenter() = post(JaltaVikAction.ExternalAccount)

        /**
         * アプリバージョン押下時の処理
         */
        fun onClickVersionName() = post(JaltaVikAction.Version)
        // endregion [イベント]

        // region [private]

        //region 内部処理
        /** Each row's tap posts its action; the screen's action collector opens it and sets None again. */
        private fun post(action: JaltaVikAction) = _uiState.update { it.copy(action = action) }

        /**
         * These three are declared without values and assigned in init, where _uiState must be
         * built before uiState wraps it.
         */
        internal val _uiState: MutableStateFlow<JaltaVikUiState>
        val uiState: StateFlow<JaltaVikUiState>
        var versionText: String
            private set

        /** The user's latest inquiry id, which the help page is opened with; empty until it is read. */
        var inquiryId: String = ""
            private set

        init {
            // Residence is read only once, so a later change to the preference does not reach this
            // state.
            val isJapan = AppPrefs.getResidenceCountries() == ResidenceCountries.JAPAN
            val action = JaltaVikAction.None

            // The callback references run only after construction, when _uiState is already
            // assigned, so post can update it.
            _uiState = MutableStateFlow(
                JaltaVikUiState(
                    isJapan = isJapan,
                    action = action,
                    onClickHelpTitle = ::onClickHelpTitle,
                    onClickAgreementTitle = ::onClickAgreementTitle,
                    onClickSoftwareLicenseTitle = ::onClickSoftwareLicenseTitle,
                    onClickHowToUseAppTitle = ::onClickHowToUseAppTitle,
                    onClickGuidanceTitle = ::onClickGuidanceTitle,
                    onClickToyotaAccountCenter = ::onClickToyotaAccountCenter,
                    onClickVersionName = ::onClickVersionName,
                )
            )
            uiState = _uiState.asStateFlow()
            versionText = ""
            // The two launches are independent and may finish in either order; a reader before
            // then sees empty strings.
            viewModelScope.launch { versionText = buildVersionName() }
            // Only the first returned id is kept, or an empty string when the list is empty.
            viewModelScope.launch { inquiryId = confidentialInfoRepository.loadRecentIds(1).firstOrNull().orEmpty() }
        }

        /**
         * アプリのバージョン名を生成
         */
        private suspend fun buildVersionName(): String {
            val builder = StringBuilder("4.34.0")
            val type: Int
            // Logged-in users get type 5 and the plain version prefix; otherwise _guest is
            // appended and type 4 is requested.
            if (AppPrefs.isLoggedIn()) {
                type = 5
            } else {
                builder.append("_guest")
                type = 4
            }
            confidentialInfoRepository.loadRecentIds(type).forEachIndexed { index, value ->
                if (AppPrefs.isLoggedIn() || index != 0) {
                    builder.append("_")
                }
                builder.append(value)
            }
            return builder.toString()
        }

        // endregion [private]
    }
