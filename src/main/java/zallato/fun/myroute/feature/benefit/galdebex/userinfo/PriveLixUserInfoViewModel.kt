/*
 * Backs a personal-details form (names, kana names, birth date, gender, phone) for the pass
 * identified by passCd, holding everything in one UserInfoUiState flow that the UI observes. On
 * creation it loads purchase details and prefills the user info, preferring application answers
 * and falling back to saved user info. Each field update copies the state and recomputes
 * canSubmit. submit saves the info and sets navigation, and onRetry resets the repository.
 * Navigation and dialog values stay set until clearNavigation or clearDialog replaces them.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.userinfo

import analytics.AnalyticsEvent
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.UserInfoRequest
import java.time.LocalDate
import java.util.Locale
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import zallato.`fun`.myroute.data.repository.GaldeBexRepository.UserInfoField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.Gender
import userdata.ApplicationAnswer
import userdata.UserInfo
import userdata.UserInfoMapper

internal class PriveLixUserInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val karteClient: KarteClient
) : ViewModel() {
    /**
     * Read once at construction; passCd keys every repository call, and month is used only when no
     * purchase request exists.
     */
    private val args = PassArgs.from(savedStateHandle)

    /**
     * The only mutable state; every change goes through update with copy, so readers of
     * uiStateFlow always see whole snapshots.
     */
    private val uiState = MutableStateFlow(UserInfoUiState())
    val uiStateFlow: StateFlow<UserInfoUiState> = uiState.asStateFlow()

    init {
        loadInitialState()
    }

    /**
     * A null result from the repository yields a default UserInfo(), so the form starts empty
     * instead of failing.
     */
    private suspend fun loadUserInfo(passCd: String): UserInfo {
        val userInfoRequest = repository.getUserInfo(passCd)
        return userInfoRequest?.let { UserInfoMapper.toUserInfo(it) } ?: UserInfo()
    }

    private suspend fun loadUserInfoFromAnswers(): UserInfo? {
        // Returns null both when the repository has no answers and when the list is empty, because
        // toUserInfo maps an empty list to null; either case triggers the saved-info fallback.
        return repository.getApplicationAnswers(args.passCd)?.let { toUserInfo(it) }
    }

    /**
     * Blank counts as missing, so a last name of only spaces keeps canSubmit false. Gender is
     * checked only when genderRequired is set in the current state.
     */
    private fun isFormValid(userInfo: UserInfo): Boolean = with(userInfo) {
        !lastName.isNullOrBlank() &&
            !firstName.isNullOrBlank() &&
            !lastNameKana.isNullOrBlank() &&
            !firstNameKana.isNullOrBlank() &&
            !birthDate.isNullOrBlank() &&
            (!uiState.value.genderRequired || gender != null) &&
            !phoneNumber.isNullOrBlank()
    }

    private fun loadInitialState() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            val applicationAnswers = repository.getApplicationItems(args.passCd)
            val purchaseRequest = repository.getPurchaseRequest(args.passCd)
            // This must run before the final update, because toUserInfo may set genderRequired and
            // isFormValid reads that flag when computing canSubmit.
            val userInfoFromAnswers = loadUserInfoFromAnswers()
            // Fall back to the saved user info when no application answers exist
            val userInfo = userInfoFromAnswers ?: loadUserInfo(args.passCd)
            val form = uiState.value.form.withPurchaseInfo(
                fromStation = purchaseRequest?.fromStation.orEmpty(),
                toStation = purchaseRequest?.toStation.orEmpty(),
                month = if (purchaseRequest != null) purchaseRequest.month else args.month,
                answers = applicationAnswers
            )
            // hasBirthDate is true only when the birth date came from application answers; a date
            // from the saved-info fallback leaves it false.
            uiState.update {
                it.copy(
                    isLoading = false,
                    form = form,
                    userInfo = userInfo,
                    canSubmit = isFormValid(userInfo),
                    hasBirthDate = !userInfoFromAnswers?.birthDate.isNullOrEmpty()
                )
            }
        }
    }

    fun clearNavigation() {
        uiState.update { it.copy(navigation = TokenRetryHelper.Idle) }
    }

    fun clearDialog() {
        uiState.update { it.copy(dialog = UserInfoNavigation.None) }
    }

    fun showConfirmDialog() {
        uiState.update { it.copy(dialog = UserInfoNavigation.ConfirmDialog) }
    }

    fun onBirthDateSelected(date: LocalDate) {
        // Builds a year-month-day string with Japanese unit characters and no zero padding, using
        // the default locale for the digits.
        val formattedDate = String.format(
            Locale.getDefault(),
            "%d年%d月%d日",
            date.year,
            date.monthValue,
            date.dayOfMonth
        )
        // Selecting a date also closes the current dialog in the same update.
        uiState.update { state ->
            val userInfo = state.userInfo.copy(birthDate = formattedDate)
            state.copy(
                userInfo = userInfo,
                canSubmit = isFormValid(userInfo),
                dialog = UserInfoNavigation.None
            )
        }
    }

    fun onCancel() {
        // Cancelling shows ErrorDialog rather than navigating away, and it records the cancel
        // event.
        uiState.update { it.copy(dialog = UserInfoNavigation.ErrorDialog) }
        karteClient.track(AnalyticsEvent.TAP_OTOKU_TEIKI_FORM_CANCEL)
    }

    fun updateFirstName(value: String) {
        uiState.update { state ->
            val userInfo = state.userInfo.copy(firstName = value)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun updateFirstNameKana(value: String) {
        uiState.update { state ->
            val userInfo = state.userInfo.copy(firstNameKana = value)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun updateGender(gender: Gender) {
        uiState.update { state ->
            val userInfo = state.userInfo.copy(gender = gender)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun updateLastName(value: String) {
        uiState.update { state ->
            val userInfo = state.userInfo.copy(lastName = value)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun updateLastNameKana(value: String) {
        uiState.update { state ->
            val userInfo = state.userInfo.copy(lastNameKana = value)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun updatePhoneNumber(value: String) {
        // Input with any non-digit character is dropped and the state is left unchanged. An empty
        // string passes isDigitsOnly, so the field can still be cleared, and canSubmit then turns
        // false.
        if (!TextUtils.isDigitsOnly(value)) return
        uiState.update { state ->
            val userInfo = state.userInfo.copy(phoneNumber = value)
            state.copy(userInfo = userInfo, canSubmit = isFormValid(userInfo))
        }
    }

    fun submit() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // Reads the user info after isLoading is set; navigation to Navigate(passCd) is set
            // only after saveUserInfo returns.
            val request = uiState.value.userInfo.toRequest(
                passCd = args.passCd
            )
            repository.saveUserInfo(request)
            uiState.update {
                it.copy(isLoading = false, navigation = TokenRetryHelper.Navigate(args.passCd))
            }
        }
    }

    fun onRetry() {
        viewModelScope.launch {
            // Closes the dialog before resetting, and afterwards signals Reset through navigation.
            uiState.update { it.copy(isLoading = true, dialog = UserInfoNavigation.None) }
            repository.reset()
            uiState.update { it.copy(isLoading = false, navigation = TokenRetryHelper.Reset) }
        }
    }

    private fun UserInfo.toRequest(passCd: String) = UserInfoRequest(
        passCd = passCd,
        firstName = firstName,
        lastName = lastName,
        firstNameKana = firstNameKana,
        lastNameKana = lastNameKana,
        birthDate = birthDate,
        sex = gender?.code,
        phoneNumber = phoneNumber
    )

    /**
     * Answers are applied in list order, so a repeated key keeps its last value, and keys outside
     * the listed fields are ignored. Finding a gender answer also changes uiState as a side
     * effect.
     */
    private fun toUserInfo(answers: List<ApplicationAnswer>): UserInfo? {
        if (answers.isEmpty()) return null

        var userInfo = UserInfo()
        for (answer in answers) {
            when (answer.key) {
                UserInfoField.LAST_NAME.key -> {
                    userInfo = userInfo.copy(lastName = answer.value)
                }

                UserInfoField.FIRST_NAME.key -> {
                    userInfo = userInfo.copy(firstName = answer.value)
                }

                UserInfoField.LAST_NAME_KANA.key -> {
                    userInfo = userInfo.copy(lastNameKana = answer.value)
                }

                UserInfoField.FIRST_NAME_KANA.key -> {
                    userInfo = userInfo.copy(firstNameKana = answer.value)
                }

                UserInfoField.BIRTH_DATE.key -> {
                    userInfo = userInfo.copy(birthDate = answer.value)
                }

                UserInfoField.GENDER.key -> {
                    // A gender answer makes the gender field mandatory
                    uiState.update { it.copy(genderRequired = true) }
                    // A label that toGender does not recognize stores null, and since
                    // genderRequired is now set, the form stays invalid until a gender is chosen.
                    userInfo = userInfo.copy(gender = toGender(answer.value))
                }

                UserInfoField.PHONE_NUMBER.key -> {
                    userInfo = userInfo.copy(phoneNumber = answer.value)
                }
            }
        }
        return userInfo
    }

    // Maps the Japanese gender labels to Gender values
    private fun toGender(value: String): Gender? {
        // Any other label returns null rather than a default gender.
        return when (value) {
            "男" -> Gender.MALE
            "女" -> Gender.FEMALE
            else -> null
        }
    }
}
