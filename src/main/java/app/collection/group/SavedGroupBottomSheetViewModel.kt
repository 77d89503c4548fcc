package app.collection.group

import android.os.Parcelable
import app.collection2.SavedGroupBottomSheetUiState
import app.collection2.ThemeColors
import app.lifecycle.ext.BaseViewModel
import app.lifecycle.ext.LifecycleScopes
import app.lifecycle.ext.SavedStateHandle
import app.mycollection.MyCollectionGroupBottomSheetArgs
import app.resources.ResourceProvider
import app.ticket8.MyRouteRepository
import coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import flow.asStateFlow
import flow.update
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

class SavedGroupBottomSheetViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val selectionUseCase: MyCollectionGroupBottomSheetArgs

    init {
        // Reads the navigation arguments stored in the saved state
        if (!savedStateHandle.contains("topItem")) {
            throw IllegalArgumentException("Required argument \"topItem\" is missing and does not have an android:defaultValue")
        }
        // Checks the argument type before any value is read.
        if (!Parcelable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java) &&
            !Serializable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java)
        ) {
            throw UnsupportedOperationException(
                SavedGroupBottomSheetTopItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // topItem is required: both a missing key and a stored null throw.
        val topItem = savedStateHandle.get<SavedGroupBottomSheetTopItem>("topItem")
            ?: throw IllegalArgumentException("Argument \"topItem\" is marked as non-null but was passed a null value")
        // Optional, and null when the key is absent or holds null. collectionId and groupId follow
        // the same rule.
        val initialSelectedIds = if (savedStateHandle.contains("initialSelectedIds")) {
            savedStateHandle.get<Array<String>>("initialSelectedIds")
        } else {
            null
        }
        // A missing key defaults to false, but a key holding null throws.
        val isOneOrMore: Boolean = if (savedStateHandle.contains("isOneOrMore")) {
            savedStateHandle.get<Boolean>("isOneOrMore")
                ?: throw IllegalArgumentException("Argument \"isOneOrMore\" of type boolean does not support null values")
        } else {
            false
        }
        val collectionId = if (savedStateHandle.contains("collectionId")) {
            savedStateHandle.get<String>("collectionId")
        } else {
            null
        }
        val keyInfoInput = if (savedStateHandle.contains("keyInfoInput")) {
            // The type check runs only when the key is present.
            if (!Parcelable::class.java.isAssignableFrom(KeyInfoInput::class.java) &&
                !Serializable::class.java.isAssignableFrom(KeyInfoInput::class.java)
            ) {
                throw UnsupportedOperationException(
                    KeyInfoInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<KeyInfoInput>("keyInfoInput")
        } else {
            null
        }
        val groupId = if (savedStateHandle.contains("groupId")) {
            savedStateHandle.get<String>("groupId")
        } else {
            null
        }
        selectionUseCase = MyCollectionGroupBottomSheetArgs(
            topItem,
            initialSelectedIds,
            isOneOrMore,
            collectionId,
            keyInfoInput,
            groupId,
        )
    }

    /**
     * Must stay after the first init block: initializers run in source order, so selectionUseCase
     * is already set when isOneOrMore is read here.
     */
    private val _uiState: MutableStateFlow<SavedGroupBottomSheetUiState> =
        MutableStateFlow(
            SavedGroupBottomSheetUiState(
                themeColors = ThemeColors,
                isOneOrMore = selectionUseCase.isOneOrMore,
                items = listOf(),
                onCheckedChange = ::changeCheckState,
                onGroupAddClick = ::onGroupAddClick,
                onSavedGroupItemClick = ::onSavedGroupItemClick,
            ),
        )
    val uiState: StateFlow<SavedGroupBottomSheetUiState> = _uiState.asStateFlow()

    /**
     * Must stay below _uiState, which would still be unset if this ran earlier. Each list the
     * repository emits replaces items and keeps the other fields.
     */
    init {
        LifecycleScopes.stateFlow(this).launch {
            myCollectionRepository.getKeyInfoListAsArgs(isSortedByOrder = true).collect { items ->
                _uiState.update { state ->
                    state.copy(items = items)
                }
            }
        }
    }
}
