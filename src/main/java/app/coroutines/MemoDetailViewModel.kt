/*
 * Holds the state of a memo detail screen: the memo id read from saved navigation arguments, one
 * MemoDetailUiState flow, and a separate flow of section lists. launchSaveMemoJob fetches the
 * detail from RouteRepository by that id and fills both flows. Construction starts it once, and
 * saves and sheet results start it again. Local writes go through MemoRepository and collection
 * counts through PopupPreferences. One-shot screen actions travel in the state's action field
 * until clearAction resets it.
 */
package app.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.banner.SectionManageInfoList
import app.benefit.click.LayoutPattern
import app.facility.ui.ListMode
import app.memo.creation.MemoDetailFragmentArgs
import repository.MemoRepository
import app.ticket8.MyRouteRepository
import app.ticket8.PopupPreferences
import app.ticket8.RouteRepository
import app.ticket8.StationRouteRepository
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toMemo
import mapper.toSection
import java.io.Serializable
import memo.detail.MemoAction as MemoDetailAction
import memo.detail.MemoDetailUiState
import memo.detail.OpenMemoImage

/**
 * Karte: Memo Page ViewModel
 */

class MemoDetailViewModel(
    internal val memoRepository: MemoRepository,
    private val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: StationRouteRepository,
    private val myCollectionRepository: MyRouteRepository,
    private val inAppReviewRepository: PopupPreferences,
) : DebouncedClickView() {

    /**
     * The only navigation argument the class keeps; fetchNotice and deleteMemo both key on it.
     */
    internal val memoId: String

    /**
     * A missing or null "id" makes construction throw IllegalArgumentException. The optional
     * arguments fall back to null, MemoResultType.NONE and false when absent, but a present null
     * throws for all but the title.
     */
    init {
        if (!savedStateHandle.contains("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
        }
        val memoId = savedStateHandle["id"] as String?
            ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        val pageTitle = if (savedStateHandle.contains("karte_view_title")) {
            savedStateHandle["karte_view_title"] as String?
        } else {
            null
        }
        val memoResultType = if (savedStateHandle.contains("memoResultType")) {
            // MemoResultType must be Parcelable or Serializable to be read back from the handle,
            // else UnsupportedOperationException is thrown before the cast.
            if (!Parcelable::class.java.isAssignableFrom(MemoResultType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MemoResultType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MemoResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle["memoResultType"] as MemoResultType?
                ?: throw IllegalArgumentException("Argument \"memoResultType\" is marked as non-null but was passed a null value")
        } else {
            MemoResultType.NONE
        }
        val fromMyCollection = if (savedStateHandle.contains("fromMyCollection")) {
            savedStateHandle["fromMyCollection"] as Boolean?
                ?: throw IllegalArgumentException("Argument \"fromMyCollection\" of type boolean does not support null values")
        } else {
            false
        }
        // Only args.id is read below; the other arguments are parsed but not stored.
        val args = MemoDetailFragmentArgs(
                id = memoId,
                karteViewTitle = pageTitle,
                memoResultType = memoResultType,
                fromMyCollection = fromMyCollection
            )

        this.memoId = args.id
    }

    /**
     * Starts with no memo and a saved count of zero until the first fetch fills it.
     */
    internal val memoState = MutableStateFlow(
        MemoDetailUiState(
            isLoading = false,
            savedCount = 0,
            memo = null,
            action = MemoDetailAction.None,
            onClickSavedButton = {},
            onClickMoreButton = {},
            onClickShareButton = {},
            onClickUrl = {},
            onClickImage = {},
            onClickEdit = {},
            onClickLocationButton = {}
        )
    )
    val memoUiState = memoState.asStateFlow()
    /**
     * Just the memo out of the state. Collection starts lazily with the first subscriber and stays
     * active for the scope, reading null until then.
     */
    val memoUi: StateFlow<Memo?> = memoUiState.map { it.memo }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asStateFlow()

    val facilitiesFlow = MutableStateFlow<List<SectionManageInfoList>?>(null)
    /**
     * LiveData view of the section list, null before the first fetch or when the response carries
     * none.
     */
    val facilities = facilitiesFlow.asLiveData()

    val eventChannel = MutableLiveData<Boolean?>(null)

    /**
     * Declared after memoState, facilitiesFlow and isLoading, so those are initialised before the
     * fetch starts.
     */
    init {
        viewModelScope.launch {
            launchSaveMemoJob()
        }
    }

    val event = MutableStateFlow<Any?>(null)

    /**
     * Deletes the memo by id and lowers the collection count by one, undoing what onMemoCreated
     * adds.
     */
    suspend fun loadMemo() {
        memoRepository.deleteMemo(id = memoId)
        inAppReviewRepository.addCollectionCount(count = -1)
    }

    // メモ保存 サーバ保存済みのメモデータからアプリ内データベースのみを更新する
    suspend fun saveMemo(): Boolean {
        // With no memo loaded there is nothing to write, so false is returned and no fetch starts.
        val memoInternal = memoState.value.memo ?: return false
        // Every field is carried over from the loaded memo (this version's Memo has no
        // deletedAt/syncedAt markers to clear).
        val newMemoInternal = memoInternal.copy()
        // The result of updateMemo is returned as is. The re-fetch is launched rather than
        // awaited, so it may finish after this returns.
        return memoRepository.updateMemo(
            oldMemo = memoInternal,
            newMemo = newMemoInternal
        ).also {
            launchSaveMemoJob()  // メモ保存後にメモ詳細を再取得
        }
    }

    /**
     * Replaces one section in the list with a fresh fetch near the memo's place and marks it for
     * map search. loadingOff is called on each early return and at the end.
     */
    suspend fun insertFacilityInfo(
        answerCode: String,
        info: SectionManageInfoList,
        loadingOff: () -> Unit
    ) {
        // アダプタ部分リスト更新用
        val newAdapterList = facilitiesFlow.value!!.toMutableList()
        // Index found by equality. It is -1 when info is no longer in the list, which ends the
        // call below; for example, list [A, B, C] with info equal to B gives 1.
        val focusFacilityAdapterPosition = facilitiesFlow.value?.indexOf(info)
        // Kept so the fetched replacement still carries the old entry's categories.
        val categories = info.spotCategoryInfoList
        val layoutPattern = info.layoutPattern
        val internalFacilities = memoState.value.memo ?: run {
            loadingOff()
            return
        }
        //データ内蔵施設を取得
        val position = internalFacilities.place
        //施設メモリに情報があるか確認
        if (position == null) {
            loadingOff()
            return
        }
        //施設情報の取得した方を判別のチェック
        if (focusFacilityAdapterPosition != null) {
            if (focusFacilityAdapterPosition == -1) {
                loadingOff()
                return
            }
        }
        // レイアウトパターン05 かつ 31020 の場合は位置から検索
        val pickedFacility: SectionManageInfoList? = if (layoutPattern != null && layoutPattern == LayoutPattern.LayoutPattern05.value && answerCode == "31020") {
            facilitySearchRepository.fetchRouteByLocation(
                sectionId = answerCode,
                lat = position.lat,
                lng = position.lng
            )
        } else {
            facilitySearchRepository.fetchRouteWithOrigin(
                sectionId = answerCode,
                lat = position.lat,
                lng = position.lng,
                position = null
            )
        }
        // リストの更新
        if (pickedFacility != null) {
            // For example, with index 1 the fetched D replaces B and takes B's categories; if the
            // fetch returns null, B stays.
            newAdapterList[focusFacilityAdapterPosition!!] = pickedFacility
            newAdapterList[focusFacilityAdapterPosition].spotCategoryInfoList = categories
        }
        (newAdapterList[focusFacilityAdapterPosition!!]).apply {
            this.rightButtonVisible = true
            this.rightButtonTextType = ListMode.MAP_SEARCH
        }

        // A new list is emitted so that observers of facilities get the change.
        facilitiesFlow.emit(newAdapterList)
        loadingOff()
    }

    /** The lists' scroll positions, kept in the screen's back stack entry across its views. */
    val scrollStates = MutableStateFlow<HashMap<String, Set<Int>>>(hashMapOf())

    /** Whether the memo is being edited here: its back press saves the memo first. */
    class EditModeState {
        val editModeEvent = MutableStateFlow(false)
    }

    val editModeState = EditModeState()
    /**
     * Read by saveMemoOnBackPressed to decide whether to save first; nothing in this class sets
     * it.
     */
    var isEditMode = false

    private val saveResultData = MutableLiveData<Boolean?>()

    /** Each save's outcome, once it is done: true when the memo was saved. */
    val saveResult: LiveData<Boolean?> = saveResultData

    /** A message to show once; null when none is waiting. */
    val snackMessage = MutableStateFlow<String?>(null)

    /** The ticket chosen in the memo's sections, whose code the screen keeps for its QR display. */
    val selectedTicketData = MutableStateFlow<Any?>(null)
    var qrData: Any? = null

    fun dismissSnackbar() {
        // Cleared once shown, so snackMessage stays null until the next message is set.
        snackMessage.value = null
    }

    /** A memo just created and opened here counts as one more item of the collection. */
    suspend fun onMemoCreated() {
        inAppReviewRepository.addCollectionCount(count = 1)
    }

    /** Opens the image preview at the tapped image, over all of the memo's images. */
    fun openImage(selectedLink: String) {
        // With no memo the image list is empty, but the selected link is still passed. Because
        // action lives in the state, it stays set until clearAction replaces it with None.
        memoState.update { it.copy(action = OpenMemoImage(it.memo?.imageLinks.orEmpty(), selectedLink)) }
    }

    /** The action is carried out: none waits any more. */
    fun clearAction() {
        memoState.update { it.copy(action = MemoDetailAction.None) }
    }

    /** Back: a memo being edited is saved first (its outcome shown), then the screen closes. */
    fun saveMemoOnBackPressed() {
        // The save is awaited before Back is set, so the screen closes only after saveResult holds
        // the outcome. Outside edit mode, saveResult is left unchanged.
        viewModelScope.launch {
            if (isEditMode) saveResultData.value = saveMemo()
            memoState.update { it.copy(action = MemoDetailAction.Back) }
        }
    }

    /** A place chosen in the spot search becomes the memo's place. */
    fun updatePeltaRiaResult(bundle: Bundle) {
        // A bundle without a PlaceInfo under "place" does nothing.
        val place = bundle.getParcelable<PlaceInfo>("place") ?: return
        viewModelScope.launch {
            val memo = memoState.value.memo ?: return@launch
            // Place id, place and facility name all come from the chosen PlaceInfo, so the three
            // stay in step.
            val updated = memo.copy(spotId = place.placeId, place = place, facilityName = place.name)
            saveResultData.value = memoRepository.updateMemo(oldMemo = memo, newMemo = updated)
            // The state takes the new memo whether or not updateMemo reported success.
            memoState.update { it.copy(memo = updated) }
        }
    }

    /** A choice of the memo's menu sheet, or a change of its saved groups: the detail (its saved count) is fetched again. */
    fun updateBottomSheetResult(bundle: Bundle) = launchSaveMemoJob()

    /**
     * The bundle is not read; each of these three results just starts a fresh fetch.
     */
    fun updateGroup(bundle: Bundle) = launchSaveMemoJob()

    fun createdGroupData(bundle: Bundle) = launchSaveMemoJob()

    // メモ詳細を取得して状態を更新する
    fun launchSaveMemoJob() {
        // Not suspending: the fetch runs in viewModelScope and callers get control back at once,
        // so several calls can overlap.
        viewModelScope.launch {
            memoState.update { state ->
                state.copy(isLoading = true)
            }
            // A thrown exception is caught and printed, leaving the previous memo and sections in
            // place.
            try {
                val karteDetailResponse = bffRepository.fetchNotice(id = memoId)
                // savedCount arrives as text: "12" gives 12, while a missing or non-numeric value
                // gives 0. A null response leaves memo and sections unchanged.
                if (karteDetailResponse != null) {
                    // 取得したメモ詳細を state に反映
                    memoState.update { state ->
                        state.copy(
                            isLoading = false,
                            savedCount = karteDetailResponse.groupSaveInfo?.savedCount?.toIntOrNull() ?: 0,
                            memo = karteDetailResponse.memoDetail?.toMemo()
                        )
                    }
                    // facility(施設情報リスト) to local(Karte詳細スクリーン用flow)
                    facilitiesFlow.emit(karteDetailResponse.sectionManageInfoList?.map { it.toSection() })
                } else {
                    isLoading.emit(true)
                }
            } catch (e: Exception) {
                print(e.toString())
            } finally {
                // Runs on success, on a null response and on exception alike, so the state does
                // not stay loading once the job ends.
                memoState.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }
}
