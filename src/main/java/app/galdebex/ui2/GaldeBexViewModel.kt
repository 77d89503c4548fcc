/*
 * Holds the state of the pass purchase details form and fills it in once when the ViewModel is
 * created. The init coroutine first rebuilds a CPUserInfo from the saved field entries for
 * passArgs.passCd. Only when there are no saved entries does it use the commuter route lookup
 * instead. Edits replace userInfo in uiState, and onNext launches saveGaldeBex, which sets a
 * navigation action that onActionHandled clears. A saved gender entry hides the gender field, and
 * that also removes the gender requirement from isFormValid.
 */
package app.galdebex.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.banner.Gender
import app.galdebex.CPUserInfo
import app.ticket8.GaldeBexField
import app.ticket8.GaldeBexRepository
import app.ui7.AppDetailsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 定期券購入詳細画面のViewModel
 * @property repository 定期券のリポジトリ
 * @property karteClient カルテクライアント
 * @property passArgs 定期券引数クラス
 * @property uiState UIの状態を保持するFlow
 * @property uiStateFlow UIの状態を保持するFlow
 */
@HiltViewModel
class GaldeBexViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: GaldeBexRepository,
    private val karteClient: KarteClient
) : ViewModel() {
    /**
     * The passCd from the navigation arguments keys every repository read and the save, so each
     * instance serves exactly one pass.
     */
    val passArgs = PriveLixUserInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts with an empty CPUserInfo, so the form shows blank fields until the init coroutine
     * replaces them.
     */
    val uiState = MutableStateFlow(
        PriveLixUserInfoUiState(
            userInfo = CPUserInfo(),
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // The fallback runs for an empty saved list as well as a missing one, because
        // loadFormFromKarte returns null in both cases.
        viewModelScope.launch {
            // カルテの情報がない場合は定期券区間の情報を設定する
            val userInfo = loadFormFromKarte() ?: findStation(passArgs.passCd)
            // Only userInfo is copied here, so an isShowGender value already set during
            // loadFormFromKarte is kept.
            uiState.update {
                it.copy(userInfo = userInfo)
            }
        }
    }

    /** An edit of the form. */
    fun onUserInfoChange(userInfo: CPUserInfo) = uiState.update { it.copy(userInfo = userInfo) }

    /** The next button: the details are saved for the pass, then the certificate information follows. */
    fun onNext() {
        // The call returns before the save finishes, and the save is cancelled if viewModelScope
        // is cleared first.
        viewModelScope.launch { saveGaldeBex() }
    }

    /** The action is taken once. */
    fun onActionHandled() = uiState.update { it.copy(action = NoUserInfoAction) }

    /**
     * 引数で受け取ったpassCdよりcommuter_routeに紐づく定期券詳細画面で必要な情報を取得する処理
     * @param passCd 定期券区分
     * @return CPUserInfo 定期券区間の詳細
     */
    suspend fun findStation(passCd: String): CPUserInfo {
        val repositoryResult = repository.loadCommuterRoute(passCd)
        // When no route is found, an empty CPUserInfo is returned, so the form starts blank rather
        // than failing.
        return if (repositoryResult != null) {
            AppDetailsUtils.toAppDetailsModel(repositoryResult)
        } else {
            CPUserInfo()
        }
    }

    /**
     * カルテの情報から購入画面に必要な情報を取得する処理
     * @return CPUserInfo? 定期券購入に必要な情報が含まれているクラス
     */
    private suspend fun loadFormFromKarte(): CPUserInfo? {
        val userInfos = repository.fetchRouteSummary(passArgs.passCd)
        if (userInfos.isNullOrEmpty()) { // カルテの情報がない場合
            return null // Nullを返す
        } else { // カルテの情報がある場合
            var userInfo = CPUserInfo()
            // Entries are applied in list order, so a duplicated name keeps its last value.
            // Unknown names are ignored, and fields with no entry keep their CPUserInfo defaults.
            userInfos.forEach { item ->
                when (item.name) {
                    GaldeBexField.LAST_NAME.key() -> userInfo =
                        userInfo.copy(lastName = item.value)

                    GaldeBexField.FIRST_NAME.key() -> userInfo =
                        userInfo.copy(firstName = item.value)

                    GaldeBexField.LAST_NAME_KANA.key() -> userInfo =
                        userInfo.copy(lastNameKana = item.value)

                    GaldeBexField.FIRST_NAME_KANA.key() -> userInfo =
                        userInfo.copy(firstNameKana = item.value)

                    GaldeBexField.BIRTH_DATE.key() -> userInfo =
                        userInfo.copy(birthDate = item.value)

                    GaldeBexField.GENDER.key() -> {
                        // Any saved gender entry hides the gender input, even one whose value maps
                        // to null below.
                        uiState.update { it.copy(isShowGender = false) }
                        // Only the exact values 男 and 女 map to a gender; any other value, such as
                        // an empty string, leaves gender null.
                        userInfo =
                            userInfo.copy(gender = if (item.value == "男") Gender.MALE else if (item.value == "女") Gender.FEMALE else null)
                    }

                    GaldeBexField.PHONE_NUMBER.key() -> userInfo =
                        userInfo.copy(phoneNumber = item.value)
                }
            }
            // CPDetailItem＝＞CPUserinfoへの詰め替えを行う
            return userInfo
        }
    }

    /**
     * フォームの入力状態をチェックし、必須項目がすべて入力されているか確認します。
     *
     * @param userInfo チェック対象のフォームデータ
     * @return すべて入力されていればtrue
     */
    fun isFormValid(userInfo: CPUserInfo): Boolean {
        // For example, with every text field filled and gender null, the form is valid only if
        // isShowGender is false.
        return userInfo.lastName.isNotBlank()
            && userInfo.firstName.isNotBlank()
            && userInfo.lastNameKana.isNotBlank()
            && userInfo.firstNameKana.isNotBlank()
            && userInfo.birthDate.isNotBlank()
            && (!uiState.value.isShowGender || userInfo.gender != null)
            && userInfo.phoneNumber.isNotBlank()
    }
}
