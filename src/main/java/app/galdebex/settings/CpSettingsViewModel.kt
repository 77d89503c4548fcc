/*
 * Runs the pass settings screen. On creation it fetches the settings for the pass code and turns
 * them into item UI models. It then publishes them, with loading, review and Next flags, in one
 * state flow. Items take their values from saved route entries for a new pass, or from the stored
 * application when an application id is given. Every user choice or text edit goes through one
 * update that also recomputes whether Next is enabled. Submitting runs in SubmitLambda, which
 * writes the same state flow, so that flow is the state both classes share.
 */
package app.galdebex.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.ticket8.GaldeBexRepository
import app.ui8.toContentType
import app.galdebex.settings.Error as ErrorInfo
import jp.co.toyota.myroute.R
import galdebex.CPSettingItem
import galdebex.InputType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CpSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: GaldeBexRepository,
    internal val resourceProvider: ResourceProvider,
    internal val karteClient: KarteClient
) : ViewModel() {

    /**
     * Args come from the saved state handle, and a missing company or route name becomes an empty
     * string in the initial state.
     */
    internal val args = PriveLixSettingsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Internal so SubmitLambda can update it directly, while the screen reads only the read-only
     * uiState view. It starts with no items and Next disabled until init fills it.
     */
    internal val state = MutableStateFlow(
        PriveLixSettingsUiState(
            isLoading = false,
            companyName = args.companyName ?: "",
            routeName = args.routeName ?: "",
            items = emptyList(),
            requiresReview = false,
            reviewMessage = null,
            isNextEnabled = false,
            action = NoNavigation,
            dialog = NoDialog
        )
    )
    val uiState: StateFlow<PriveLixSettingsUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            // The second argument is true only when an application id was passed, which is the
            // existing pass case rather than the new pass case.
            val purchaseSettings = repository.fetchPassInfo(args.passCd, args.applicationId != null)
            // On a failed fetch an error dialog is shown and emitEvent clears the loading flag, so
            // the items stay empty.
            if (purchaseSettings == null) {
                emitEvent(ErrorInfo(title = resourceProvider.getString(R.string.ma_network_error_title), message = null))
                return@launch
            }
            val applicationId = args.applicationId
            val items = when (applicationId) {
                null -> {
                    // 新規定期券
                    loadItems(purchaseSettings.items)
                }
                else -> {
                    // 定期券詳細
                    matchItems(purchaseSettings.items, applicationId)
                }
            }
            // Review is needed when any option of any item carries the flag, selected or not. For
            // example, one flagged option among ten unflagged ones is enough.
            val requiresReview = items.any { item ->
                item.options.any { it.needReviewFlg }
            }
            state.update {
                it.copy(
                    isLoading = false,
                    items = items,
                    requiresReview = requiresReview,
                    reviewMessage = purchaseSettings.needReviewMessage,
                    isNextEnabled = isAllRequiredFilled(items)
                )
            }
        }
    }

    // 購入画面用に、定期券設定情報をUI modelへ変換する
    private suspend fun loadItems(items: List<CPSettingItem>): List<CPSettingItemUiModel> {
        // An empty master list returns early, so the saved routes are not read at all.
        if (items.isEmpty()) return emptyList()
        val savedItemsForRoute = repository.refreshRoutes(args.passCd)
        // Saved entries are matched to master items by name, not by index. If two saved entries
        // share a name, the last one wins.
        val savedItems = savedItemsForRoute.associateBy { it.itemName }
        return items.map { item ->
            val savedItem = savedItems[item.name]
            val options = item.options.map { option ->
                val selected = when {
                    // マスタデータにセットされている入力情報があればそれを使う
                    savedItem == null -> false
                    // テキストの場合
                    savedItem.inputType == InputType.TEXT_FIELD.code -> false
                    // 選択肢箇所の場合
                    savedItem.selectedOptionNumber == option.index -> true
                    else -> false
                }
                option.toContentType(selected)
            }
            // The saved text is restored for every item whatever its type, and is empty when
            // nothing was saved for that name.
            CPSettingItemUiModel(
                index = item.index,
                name = item.name,
                inputType = item.inputType,
                message = item.message,
                options = options,
                userInput = savedItem?.inputValue ?: ""
            )
        }
    }

    // 定期券詳細の表示用に、定期券設定情報をUI modelへ変換する
    private suspend fun matchItems(
        items: List<CPSettingItem>,
        applicationId: String
    ): List<CPSettingItemUiModel> {
        if (items.isEmpty()) return emptyList()
        // The pass may be null. Then no option is selected, except in a drop-down that has only
        // one option.
        val pass = repository.loadGaldeBex(applicationId)
        return items.map { item ->
            val selectedInfo = pass?.galdeBexInfo?.find { it.index == item.index }
            val options = item.options.map { option ->
                // 選択肢が一つの場合は常にそれを選択
                val selected = when {
                    // For example, a drop-down whose only option has index 3 gets that option
                    // selected even if nothing was stored for it.
                    item.inputType == InputType.DROP_DOWN && item.options.size == 1 -> true
                    // テキストの場合にはここに入っていない
                    selectedInfo == null || item.inputType == InputType.TEXT_FIELD -> false
                    selectedInfo.optionIndex == option.index -> true
                    else -> false
                }
                option.toContentType(selected)
            }
            // userInput is always empty here, so any text item counts as unfilled and keeps Next
            // disabled until text is entered.
            CPSettingItemUiModel(
                index = item.index,
                name = item.name,
                inputType = item.inputType,
                message = item.message,
                options = options,
                userInput = ""
            )
        }
    }

    /**
     * Every item must pass. Text needs non-blank input, buttons and drop-downs need one selected
     * option, and images and dates always pass. An empty list gives true.
     */
    fun isAllRequiredFilled(items: List<CPSettingItemUiModel>): Boolean {
        return items.all { item ->
            when (item.inputType) {
                InputType.TEXT_FIELD -> {
                    item.userInput.isNotBlank()
                }
                InputType.BUTTON, InputType.DROP_DOWN -> {
                    item.options.any { it.selected }
                }
                InputType.IMAGE -> true
                InputType.DATE -> true
            }
        }
    }

    /**
     * Shows the given error as the dialog and ends loading. All other fields, including the items,
     * are kept.
     */
    internal fun emitEvent(error: ErrorInfo) {
        state.update {
            it.copy(
                isLoading = false,
                dialog = error
            )
        }
    }

    /** A choice of an item (its [itemIndex]): the only one selected in that item. */
    fun selectOption(option: UserInputOption, itemIndex: Int) = updateItems { item ->
        if (item.index != itemIndex) item else item.copy(options = item.options.map { it.copy(selected = it.index == option.index) })
    }

    /** The text of a text item (its [itemIndex]). */
    fun inputText(text: String, itemIndex: Int) = updateItems { item -> if (item.index != itemIndex) item else item.copy(userInput = text) }

    /**
     * Every edit goes through here, so isNextEnabled is recomputed from the new items within the
     * same atomic update.
     */
    private fun updateItems(change: (CPSettingItemUiModel) -> CPSettingItemUiModel) = state.update {
        val items = it.items.map(change)
        it.copy(items = items, isNextEnabled = isAllRequiredFilled(items))
    }

    /** The next button: the server checks the settings, which then lead on to the user info. */
    fun onNext() {
        // Runs in viewModelScope, so the submission is cancelled together with the view model.
        viewModelScope.launch { SubmitLambda(this@CpSettingsViewModel, CASE_SUBMIT)() }
    }

    /** The action is taken once. */
    fun onActionHandled() = state.update { it.copy(action = NoNavigation) }

    /**
     * Clearing the dialog back to NoDialog stops it from being shown again on the next state
     * collection.
     */
    fun dismissDialog() = state.update { it.copy(dialog = NoDialog) }
}
