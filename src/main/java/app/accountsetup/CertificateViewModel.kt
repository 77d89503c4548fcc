/*
 * Holds the certificate-info form state for one pass. On creation it loads the pass's certificate
 * items from the repository into mutableState. After that, user edits and option choices rewrite
 * the item list and recompute whether Next is enabled. The action field carries one-off events:
 * onNext sets NavigateNext after saving, and the UI side resets it to ConfirmationAction once
 * handled. uiState is a read-only view of the same flow, which CameraPermissionAction and
 * EffectHandler write to directly.
 */
package app.accountsetup

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.galdebex.settings.CPSettingItemUiModel
import app.galdebex.settings.UserInputOption
import galdebex.entity.CPCertificateInfoEntity
import jp.co.toyota.myroute.R
import app.resources.ResourceProvider
import app.screen.ScreenId
import app.ticket8.GaldeBexRepository
import galdebex.InputType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for certificate info screen
 */
@Stable
class CertificateViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {
    /**
     * passCd from these arguments is used for both the load and the save.
     */
    private val args = CertificateInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private var requestCode = -1

    val mutableState = MutableStateFlow(
        CPCertificateInfoUiState(false, "", emptyList(), false, null, ConfirmationAction, NoDialog)
    )

    val uiState: StateFlow<CPCertificateInfoUiState> = mutableState.asStateFlow()

    init {
        // Loading runs asynchronously, so the first emitted state is the empty initial one.
        viewModelScope.launch { fetchItems() }
        karteClient.logViewEvent(ScreenId.APP_OTOKU_TEIKI_IDS)
    }

    /**
     * Fetch items from repository and update state
     */
    private suspend fun fetchItems() {
        // Each exit path below clears this flag: a null result, success and a thrown error.
        mutableState.update { it.copy(isLoading = true) }

        try {
            val result = repository.loadPassDetail(args.passCd)
            val intro = resourceProvider.getString(ResourceProvider.COMMUTER_PASS_IDS_INTRO_TEXT)

            when (result) {
                // A null pass detail shows the network error dialog and keeps the previous items.
                null -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            dialog = Error(resourceProvider.getString(R.string.network_error_title))
                        )
                    }
                }
                else -> {
                    // Each item of the pass's certificate, none of its options chosen yet.
                    val displayItems = result.certificateInfo.items.map { item ->
                        CPSettingItemUiModel(
                            index = item.index,
                            name = item.name,
                            inputType = InputType.fromCode(item.inputType),
                            message = null,
                            options = item.options.orEmpty().map { UserInputOption(it.index, it.name, false, false) },
                            userInput = ""
                        )
                    }
                    mutableState.update {
                        it.copy(
                            items = displayItems,
                            isNextEnabled = areAllItemsValid(displayItems),
                            introMessage = intro,
                            isLoading = false,
                            tempFileUrl = null,
                            action = ConfirmationAction
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // Any Throwable from the load or the string lookup becomes an error dialog showing its
            // message.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    dialog = Error(t.message ?: "")
                )
            }
        }
    }

    /**
     * Whether every item has a non-blank input or, for selectable items, a selected option
     */
    private fun areAllItemsValid(items: List<CPSettingItemUiModel>): Boolean {
        // The when is used as an expression, so it must cover every InputType. Example: a
        // TEXT_FIELD holding only spaces fails isNotBlank and keeps Next disabled.
        return items.all { item ->
            when (item.inputType) {
                InputType.TEXT_FIELD, InputType.IMAGE, InputType.DATE -> item.userInput.isNotBlank()
                InputType.DROP_DOWN, InputType.BUTTON -> item.options.any { it.selected }
            }
        }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialog = NoDialog) }
    }

    /**
     * Update item by index with new value
     */
    fun updateItemValue(index: Int, value: String) {
        mutableState.update { state ->
            val idx = state.items.indexOfFirst { it.index == index }
            if (idx >= 0) {
                val oldItem = state.items[idx]
                val newItem = oldItem.copy(userInput = value)

                val mutableList = state.items.toMutableList()
                mutableList[idx] = newItem
                state.copy(
                    items = mutableList.toList(),
                    isNextEnabled = areAllItemsValid(mutableList.toList()),
                )
            } else {
                state
            }
        }
    }

    /** The choice of an item (its [index]): the only one selected in that item. */
    fun selectOption(option: UserInputOption, index: Int?) = mutableState.update { state ->
        val items = state.items.map { item ->
            if (item.index != index) item else item.copy(options = item.options.map { it.copy(selected = it.index == option.index) })
        }
        // Only the options of the item with the given index change. For example, choosing option 2
        // there marks selected only the options whose index is 2 and clears the rest, while other
        // items stay as they were. Validity is then rechecked on the new list.
        state.copy(items = items, isNextEnabled = areAllItemsValid(items))
    }

    /** The next button: the certificate's items are saved for the pass, then its application is confirmed. */
    fun onNext() {
        viewModelScope.launch {
            // Each item's value is the name of its first selected option together with that
            // option's index. With no selection, it is the typed userInput and a null option
            // index.
            val items = uiState.value.items.map { item ->
                val option = item.options.firstOrNull { it.selected }
                CPCertificateInfoEntity(args.passCd, item.name, item.index, item.inputType.code, option?.name ?: item.userInput, option?.index)
            }
            repository.saveCertificates(args.passCd, items)
            // Set only after saveCertificates returns, so navigation follows a completed save.
            mutableState.update { it.copy(action = NavigateNext(args.passCd)) }
        }
    }

    /** The action is taken once. */
    fun onActionHandled() = mutableState.update { it.copy(action = ConfirmationAction) }
}
