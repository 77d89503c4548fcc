/*
 * Loads a group's items from MyRouteRepository, lets the user check and uncheck them, and sends
 * the checked items' collectionIds back through updateFavorite. fetchCollections fills
 * _groupMembers, from which groupMembers builds the row models and members keeps only the checked
 * items; both loading and saving end in refreshState, which clears every check. maxCount keeps how
 * many items came back checked, minCount follows the current checks, and isSaveEnabled compares
 * the two. Error dialogs and the save snackbar go out once each through a buffered channel, read
 * as events.
 */
package app.collection.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.mycollection.MyCollectionGroupChildFragmentArgs
import android.view.View
import app.collection.MyCollectionInfo
import jp.co.toyota.myroute.R
import app.account.state.DebouncedClickView
import o70.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import r70.asStateFlow
import r70.combine
import r70.map
import r70.receiveAsFlow
import r70.stateIn
import r70.update
import app.events.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.lifecycle.ext.viewModelScope
import app.ui7.AppContextHolder
import app.ticket8.MyRouteRepository
import mycollection.ui.ShowApiErrorDialog
import mycollection.ui.ShowListDeleteSnackbar
import mycollection.MyCollectionMemoModel
import mycollection.ui.MyCollectionGroupChildModel
import kotlinx.coroutines.flow.StateFlow

class GroupEditViewModel(
    private val myCollectionRepository: MyRouteRepository,
    savedStateHandle: SavedStateHandle,
) : DebouncedClickView() {
    /**
     * Navigation arguments: groupId keys both the load and the save, and groupName goes into the
     * save snackbar.
     */
    private val groupInfo: MyCollectionGroupChildFragmentArgs =
        MyCollectionGroupChildFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /** How many items are checked (the count that a removal of the checked items removes). */
    val minCount = MutableStateFlow(0)
    /**
     * Set only by a successful fetch, to the number of items that came back checked; refreshState
     * leaves it alone.
     */
    private val maxCount = MutableStateFlow(0)

    /**
     * True while the current checks do not outnumber those loaded. With 3 items loaded checked,
     * maxCount is 3, so checking a fourth makes minCount 4 and turns this false. Eagerly keeps it
     * current even with no observer.
     */
    val isSaveEnabled = combine(
            minCount,
            maxCount,
    ) { min, max ->
        min <= max
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the screen is in edit mode (the rows show their check boxes). */
    val isLoading = MutableStateFlow(false)

    private val isVisible = MutableStateFlow(true)

    /**
     * WhileSubscribed(2) stops upstream collection 2 ms after the last collector leaves, and false
     * is reported until a value arrives.
     */
    val isNextEnabled = isVisible
        .map { !it}
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2),
            false,
        )

    /**
     * Read once at construction, so building this view model throws if AppContextHolder has no
     * context yet.
     */
    val title = MutableStateFlow(AppContextHolder.context?.getString(R.string.my_collection_title) ?: throw NullPointerException("should be initialized in application"))

    val buttonText = MutableStateFlow(AppContextHolder.context?.getString(R.string.memo_edit_edit_button_title) ?: throw NullPointerException("should be initialized in application"))

    /**
     * Sends do not suspend until the buffer fills, and receiveAsFlow hands each event to just one
     * collector.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    private val isProcessing = MutableStateFlow(false)

    private val errorMessage = MutableStateFlow<String?>(null)

    private val _finishEvent = MutableStateFlow<Unit?>(null)

    val groupNameFlow = MutableStateFlow("").asStateFlow()

    private val _groupMembers = MutableStateFlow<List<MyCollectionInfo>>(emptyList())

    private val _groupMembersHolder = MutableLiveData<List<MyCollectionInfo>>(emptyList())
    /** The checked items. */
    val members: LiveData<List<MyCollectionInfo>> = _groupMembersHolder

    /** The group's items as its rows show them (a memo's with its memo), each checked as the item is. */
    val groupMembers: StateFlow<List<MyCollectionGroupChildModel>> = _groupMembers.map { list ->
        list.map { info ->
            MyCollectionGroupChildModel(info, info.memoInfo?.let { MyCollectionMemoModel(it, info.itemTopFavorite == true, isLoading.value) })
                .apply { isChecked = info.itemTopFavorite == true }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Refreshed from each loaded list; refreshState clears the checks but not this count, so
     * isVisible follows the loaded state.
     */
    private val checkedCount = MutableStateFlow(0)

    init {
        fetchCollections()
    }
    fun fetchCollections() {
        viewModelScope.launch {
            try {
                val collectionsResponse = myCollectionRepository.myMemoList(groupInfo.groupId)
                // Only a ReceiveData result with a valid status replaces the list; any other
                // result keeps the previous items and sets an error message.
                if (collectionsResponse is ApiResult.ReceiveData && collectionsResponse.getValidStatus()) {
                    collectionsResponse.data?.let { allCollections ->
                        checkedCount.value = allCollections.count { it.itemTopFavorite ?: false }
                        _groupMembers.value = allCollections
                        maxCount.value = checkedCount.value
                    }
                } else {
                    errorMessage.value = "Failed to fetch collections: ${collectionsResponse is ApiResult.ApiError<*> && collectionsResponse.error != null}"
                }
            } catch (e: Exception) {
                errorMessage.value = "Error fetching collections: ${e.message}"
            } finally {
                // Runs on success, failure and exception alike. Checked items come first, then the
                // order is by contentName, with null sorting as an empty name: checked "B",
                // unchecked "A", checked "A" become checked "A", checked "B", unchecked "A".
                _groupMembers.update { list ->
                    list.sortedWith(
                            compareByDescending<MyCollectionInfo> { it.itemTopFavorite ?: false }
                                    .thenBy { it.contentName ?: "" }
                    )
                }
                _groupMembersHolder.value = _groupMembers.value
                checkedCount.value = _groupMembers.value.count { it.itemTopFavorite ?: false }
                // refreshState then resets errorMessage to null, so each failure shows its dialog
                // once.
                errorMessage.value?.let { eventChannel.send(ShowApiErrorDialog(it)) }
                refreshState()
            }
        }
    }

    /**
     * In a new coroutine, returns the screen to no selection: empties the checked list, unchecks
     * every item and recomputes the button text and visibility.
     */
    fun refreshState() {
        viewModelScope.launch {
            _groupMembersHolder.value = emptyList()
            // The items' checks clear with the checked list.
            _groupMembers.update { list -> list.map { it.copy(itemTopFavorite = false) } }
            // Always 0 here, since the checked list was just emptied.
            minCount.emit(members.value!!.size)
            buttonText.emit(getButtonTitle(this@GroupEditViewModel))
            // If 2 items were loaded checked, isVisible becomes false and isNextEnabled true.
            isVisible.emit(checkedCount.value == 0)
            errorMessage.emit(null)
        }
    }

    /**
     * While isLoading is true the button shows the memo_deletion_alert_negative_button text,
     * otherwise the edit title; refreshState then drops any checks.
     */
    fun toggleLoading() {
        viewModelScope.launch {
            isLoading.emit(!isLoading.value)
            buttonText.emit(getButtonTitle(this@GroupEditViewModel))
            refreshState()
        }
    }

    fun onCollectionChecked(isChecked: Boolean,
                            myCollectionInfo: MyCollectionInfo) {
        viewModelScope.launch {
            _groupMembers.update { list ->
                    list.map {
                    // Matching is by equality, so every item equal to myCollectionInfo takes the
                    // new check.
                    if (it == myCollectionInfo) {
                        it.copy(itemTopFavorite = isChecked)
                    } else {
                        it
                    }
                }
            }
            // The checked items are the ones that a removal (saveGroup) takes.
            _groupMembersHolder.value = _groupMembers.value.filter { it.itemTopFavorite == true }
            minCount.emit(members.value!!.size)
        }
        viewModelScope.launch {
            // Runs in its own coroutine and reads members and isSaveEnabled as they stand when it
            // runs.
            isProcessing.emit(members.value!!.isNotEmpty() && isSaveEnabled.value)
        }
    }

    override fun handleClick(view: View) {
        super.handleClick(view)
        viewModelScope.launch {
            // Any handled click puts isVisible back to true, which turns isNextEnabled false.
            isVisible.emit(true)
            isLoading.emit(false)
        }
    }

    companion object {
        fun getButtonTitle(viewModel: GroupEditViewModel): String {
            return if (viewModel.isLoading.value) {
                AppContextHolder.context?.getString(R.string.memo_deletion_alert_negative_button) ?: throw NullPointerException("should be initialized in application")
            } else {
                AppContextHolder.context?.getString(R.string.memo_edit_edit_button_title) ?: throw NullPointerException("should be initialized in application")
            }
        }
    }

    fun clearFinishEvent() {
        viewModelScope.launch {
            _finishEvent.emit(null)
        }
    }

    fun saveGroup() {
        viewModelScope.launch {
            setClickEnabled(true)
            isLoading.emit(false)

            // null when the member list itself is not set
            val selectedCollectionIds = members.value?.mapNotNull { it.collectionId }

            // mapNotNull drops items without a collectionId, so the request may carry fewer ids
            // than minCount counts.
            val response = myCollectionRepository.updateFavorite(groupInfo.groupId, selectedCollectionIds)

            // On failure the server message is shown only if one came back, and the checks are
            // cleared either way.
            if (response == null || response?.isSuccess == false) {
                response?.msg?.let { eventChannel.send(ShowApiErrorDialog(it)) }
                refreshState()
            } else {
                // minCount is read before fetchCollections and refreshState reset it, so the
                // snackbar gets the number checked at save time.
                eventChannel.send(
                        ShowListDeleteSnackbar(minCount.value,
                                AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                                groupInfo.groupName))
                fetchCollections()
                refreshState()
            }
            setClickEnabled(false)
        }
    }

}
