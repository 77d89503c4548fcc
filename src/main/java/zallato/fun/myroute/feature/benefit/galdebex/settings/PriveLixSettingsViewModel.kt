/*
 * Runs a pass-settings form screen and publishes everything through one StateFlow of
 * SettingsUiState. On creation it loads the pass settings and builds the form items, with options
 * preselected either from saved answers or, when an application id is passed in, from that
 * application's recorded answers. Option and text edits rebuild the item list and recompute
 * canSubmit. Submitting sends the chosen options and an optional auth code, then either moves to
 * Completed while purchase data is saved in the background or shows an error dialog chosen by the
 * returned status. Navigation and dialogs are fields of the same state, so the UI has to call
 * clearScreenState and onDialogClosed once it has handled them.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.settings

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import entity.PurchaseAnswer
import entity.PurchaseRequest
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.GaldeBexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.AnswerOption
import model.ApiItem
import model.FieldType
import model.SubmitResult
import model.SubmitStatus
import app.resources.ResourceProvider

/**
 * All UI-visible changes go through _state.update, which does an atomic read-modify-write, so
 * concurrent coroutines in this class do not lose each other's edits.
 */
class PriveLixSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {
    /**
     * Read once at construction. passCode keys every repository call, and whether applicationId is
     * null decides which loading path is used.
     */
    private val args = PassArgs.from(savedStateHandle)

    /**
     * Seeded with the company and route names from args so the header can show before loading
     * finishes; a null name becomes an empty string.
     */
    private val _state = MutableStateFlow(
        SettingsUiState(
            companyName = args.companyName.orEmpty(),
            routeName = args.routeName.orEmpty()
        )
    )
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    init {
        // Loading starts as soon as the ViewModel is built, so the first collected state is
        // followed almost at once by isLoading = true.
        loadSettings()
    }

    private fun loadSettings() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }

            val settings = repository.fetchPassSettings(
                passId = args.passCode,
                hasState = args.applicationId != null
            )

            // On a failed fetch only the spinner is cleared: the header keeps the args names and
            // the item list keeps its initial value.
            if (settings == null) {
                _state.update { it.copy(isLoading = false) }
                return@launch
            }

            val items = if (args.applicationId == null) {
                fetchSettingsItems(settings.items)
            } else {
                fetchSettingsItemsForApplication(settings.items, args.applicationId)
            }
            // Computed from the preselected items, so a form that is already fully answered can be
            // submitted without any edit.
            val canSubmit = canSubmit(items)

            _state.update {
                it.copy(
                    isLoading = false,
                    companyName = settings.companyName,
                    routeName = settings.routeName,
                    items = items,
                    hasValidity = settings.validity != null,
                    validity = settings.validity,
                    canSubmit = canSubmit
                )
            }
        }
    }

    /**
     * Builds items from answers saved under this pass code, matched by item key. If two answers
     * share a key, associateBy keeps the last one. A text answer never selects an option, but its
     * value is carried into the item; with no answer the value is empty.
     */
    private suspend fun fetchSettingsItems(items: List<ApiItem>): List<SettingsItem> {
        if (items.isEmpty()) return emptyList()
        val fetchedAnswers = repository.fetchAnswers(args.passCode).associateBy { it.key }
        return items.map { item ->
            // fetchedAnswers の value と option.value が一致するかで Selectable の True/False を決める
            val answer = fetchedAnswers[item.key]
            val options = item.options.map { option ->
                val isSelected = if (answer == null || answer.type == FieldType.TEXT_FIELD.code) {
                    false
                } else {
                    answer.value == option.value
                }
                OptionMapper.map(
                    option = option,
                    isSelected = isSelected
                )
            }
            SettingsItem(
                id = item.id,
                key = item.key,
                type = item.type,
                label = item.label,
                options = options,
                value = answer?.value ?: ""
            )
        }
    }

    /**
     * Builds items from the answers recorded for an existing application, matched by item id with
     * the first match winning. No value is passed, so text answers are not restored here. If
     * fetchPassInfo returns null, only single-option drop-downs come out selected.
     */
    private suspend fun fetchSettingsItemsForApplication(items: List<ApiItem>, applicationId: String): List<SettingsItem> {
        if (items.isEmpty()) return emptyList()
        val answers = repository.fetchPassInfo(applicationId)?.answers.orEmpty()
        return items.map { item ->
            val answer = answers.firstOrNull { it.itemId == item.id }
            val options = item.options.map { option ->
                OptionMapper.map(
                    option = option,
                    isSelected = when {
                        // a drop-down with a single option is always selected
                        item.type == FieldType.DROP_DOWN && item.options.size == 1 -> true
                        // Matching here uses option ids, whereas fetchSettingsItems matches on
                        // option values.
                        item.type != FieldType.TEXT_FIELD && answer != null -> answer.optionId == option.id
                        else -> false
                    }
                )
            }
            SettingsItem(
                id = item.id,
                key = item.key,
                type = item.type,
                label = item.label,
                options = options
            )
        }
    }

    /**
     * Returns false at the first unfinished item and true for an empty list. Example: [TEXT_FIELD
     * with value "", DROP_DOWN with a selection] gives false on the first item; types other than
     * the three listed always count as done.
     */
    private fun canSubmit(items: List<SettingsItem>): Boolean {
        items.forEach { item ->
            val isDone = when (item.type) {
                FieldType.TEXT_FIELD -> !item.value.isNullOrBlank()
                FieldType.BUTTON,
                FieldType.DROP_DOWN -> item.options.any { it.selected == true }
                else -> true
            }
            if (!isDone) return false
        }
        return true
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val result = sendApplication()

            // A null result is shown as a network error; showDialog also clears isLoading.
            if (result == null) {
                showDialog(
                    UserInfoNavigation.ErrorDialog(
                        resourceProvider.formatString(R.string.ma_network_error_title)
                    )
                )
                return@launch
            }
            when (result.status) {
                SubmitStatus.APPLY_POSSIBLE -> {
                    // Reads the state after submitPass has returned, so any edits made while the
                    // request was in flight are included.
                    val currentState = _state.value
                    submitPurchase(
                        args.passCode,
                        currentState.companyName,
                        currentState.routeName,
                        result.price,
                        currentState.items
                    )
                    // Completed is set right away: submitPurchase is not awaited, and its failures
                    // do not reach this state.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            screenState = ScreenState.Completed(
                                passCode = args.passCode,
                                price = result.price
                            )
                        )
                    }
                }
                // Like every other error branch, this clears the spinner through showDialog and
                // leaves the screen state unchanged.
                SubmitStatus.INCORRECT_KEY_PHRASE -> {
                    showDialog(
                        UserInfoNavigation.ErrorDialog(
                            resourceProvider.formatString(R.string.cp_incorrect_auth_code)
                        )
                    )
                    karteClient.trackEvent(AnalyticsEvent.VIEW_DIALOG_TEIKI_SETTINGS_AUTHCODE_ERROR)
                }
                SubmitStatus.VALIDITY_PERIOD_OVERLAPS -> {
                    val errorTitle = resourceProvider.formatString(R.string.cp_validity_period_error_title)
                    val errorMessage = resourceProvider.formatString(R.string.cp_validity_period_error_message)
                    showDialog(
                        UserInfoNavigation.ErrorDialog(
                            errorTitle,
                            errorMessage
                        )
                    )
                    karteClient.trackEvent(AnalyticsEvent.VIEW_DIALOG_TEIKI_SETTINGS_PERIOD_CROSS_ERROR)
                }
                SubmitStatus.INVALID_PASS_SETTINGS -> {
                    showDialog(
                        UserInfoNavigation.ErrorDialog(
                            resourceProvider.formatString(R.string.cp_invalid_pass_settings_input)
                        )
                    )
                }
                SubmitStatus.UNKNOWN -> {
                    showDialog(
                        UserInfoNavigation.ErrorDialog(
                            resourceProvider.formatString(R.string.ma_network_error_title)
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs in its own scope on Dispatchers.IO rather than in viewModelScope, so it keeps running
     * after the screen moves on. Answers are saved before the purchase request is sent, and the
     * save call is skipped when no item produced an answer.
     */
    private fun submitPurchase(
        passCode: String,
        companyName: String,
        routeName: String,
        price: Int,
        items: List<SettingsItem>
    ) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val request = PurchaseRequest(
                passCode,
                companyName,
                routeName,
                price
            )

            val answers = mutableListOf<PurchaseAnswer>()
            items.forEach { item ->
                createPurchaseAnswer(item, passCode)?.let { answer ->
                    answers.add(answer)
                }
            }

            if (answers.isNotEmpty()) {
                repository.saveAnswers(answers)
            }
            repository.submitPurchase(request)
        }
    }

    /**
     * Only sets the navigation state; the UI is expected to act on Back and then call
     * clearScreenState.
     */
    fun onBackClicked() {
        _state.update { it.copy(screenState = ScreenState.Back) }
        karteClient.trackEvent(AnalyticsEvent.TAP_OTOKU_TEIKI_SETTINGS_BACK)
    }

    /**
     * Opens the confirmation dialog; onFinishClicked and onDialogClosed both set it back to
     * ClosedDialog.
     */
    fun onCancelClicked() {
        _state.update { it.copy(dialog = UserInfoNavigation.ConfirmDialog) }
        karteClient.trackEvent(AnalyticsEvent.TAP_OTOKU_TEIKI_SETTINGS_CANCEL)
    }

    fun onDialogClosed() {
        _state.update {
            it.copy(dialog = UserInfoNavigation.ClosedDialog)
        }
    }

    /**
     * A StateFlow hands its current value to new collectors, so a handled screen state has to be
     * reset to Idle or it is seen again.
     */
    fun clearScreenState() {
        _state.update { it.copy(screenState = ScreenState.Idle) }
    }

    /**
     * Closes the dialog and shows the spinner before cancelling, then reports Finished once
     * cancelApplication returns.
     */
    fun onFinishClicked() {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true, dialog = UserInfoNavigation.ClosedDialog)
            }

            repository.cancelApplication()

            _state.update {
                it.copy(isLoading = false, screenState = ScreenState.Finished)
            }
        }
    }

    /**
     * Builds the submit payload from the current items. Example: a DROP_DOWN with id 2 and option
     * 7 selected, plus a TEXT_FIELD with id 4 holding "  ", gives answers [(2, 7)] and a null auth
     * code, because blank codes are sent as null.
     */
    private suspend fun sendApplication(): SubmitResult? {
        val currentState = _state.value
        var authCode: String? = ""
        val selectedOptions = mutableListOf<AnswerOption>()

        currentState.items.forEach { item ->
            when (item.type) {
                FieldType.BUTTON,
                FieldType.DROP_DOWN -> {
                    // Only the first selected option is sent. indexOfFirst returns -1 when nothing
                    // is selected, and the item is then left out of the answers.
                    val selectedIndex = item.options.indexOfFirst { it.selected }
                    if (selectedIndex != -1) {
                        selectedOptions.add(
                            AnswerOption(
                                itemId = item.id,
                                optionId = item.options[selectedIndex].id
                            )
                        )
                    }
                }
                FieldType.TEXT_FIELD -> {
                    // the text field with item id 4 carries the auth code
                    if (item.id == 4) {
                        authCode = item.value
                    }
                }
                else -> {}
            }
        }

        return repository.submitPass(
            passId = args.passCode,
            authCode = if (authCode.isNullOrBlank()) null else authCode,
            answers = selectedOptions
        )
    }

    /**
     * An out-of-range index leaves the state unchanged. Otherwise every option whose id equals the
     * chosen one is marked selected and all others are cleared: with option ids 1, 2, 3, choosing
     * 2 leaves only 2 selected.
     */
    fun onOptionSelected(selectedOption: SettingsOption, itemIndex: Int) {
        _state.update { currentState ->
            if (itemIndex < 0 || itemIndex >= currentState.items.size) return@update currentState

            val currentItems = currentState.items.toMutableList()
            val targetItem = currentItems[itemIndex]

            val updatedOptions = targetItem.options.map {
                it.copy(selected = (selectedOption.id == it.id))
            }

            currentItems[itemIndex] = targetItem.copy(options = updatedOptions)

            currentState.copy(items = currentItems, canSubmit = canSubmit(currentItems))
        }
    }

    /**
     * Replaces only the text value; the options are untouched, and canSubmit is recomputed over
     * the whole list.
     */
    fun onInputChanged(input: String, itemIndex: Int) {
        _state.update { currentState ->
            if (itemIndex < 0 || itemIndex >= currentState.items.size) return@update currentState

            val currentItems = currentState.items.toMutableList()
            currentItems[itemIndex] = currentItems[itemIndex].copy(value = input)

            currentState.copy(
                items = currentItems,
                canSubmit = canSubmit(currentItems)
            )
        }
    }

    /**
     * Clears isLoading together with setting the dialog, so every error path also stops the
     * spinner.
     */
    private fun showDialog(dialog: UserInfoNavigation) {
        _state.update {
            it.copy(isLoading = false, dialog = dialog)
        }
    }

    /**
     * Returns null when a text item is blank or a non-text item has no selected option, and such
     * items are left out of the purchase answers. For choice items the saved value comes from the
     * option's value, and its id is recorded too.
     */
    private fun createPurchaseAnswer(item: SettingsItem, passCode: String): PurchaseAnswer? {
        return when (item.type) {
            FieldType.TEXT_FIELD -> {
                if (item.value.isNullOrBlank()) {
                    null
                } else {
                    PurchaseAnswer(
                        passCode = passCode,
                        key = item.key,
                        itemId = item.id,
                        type = item.type.code,
                        value = item.value
                    )
                }
            }
            else -> {
                val selectedOption = item.options.find { it.selected } ?: return null
                PurchaseAnswer(
                    passCode = passCode,
                    key = item.key,
                    itemId = item.id,
                    type = item.type.code,
                    value = selectedOption.value,
                    optionId = selectedOption.id
                )
            }
        }
    }
}
