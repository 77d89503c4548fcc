/*
 * Backs the memo detail screen. The current memo, loading flag and one-shot screen events live in
 * one MutableStateFlow, and the click callbacks built into that state write events back into it.
 * The memo is first read from MemoRepository at construction; fetchMemo then reloads it from the
 * BFF, along with the group count and the section list. Place edits, place removal and group
 * changes go through repositories. Place edits and removal re-run fetchMemo, while group changes
 * report their result through eventState. loadSpotCategory replaces one section with facility
 * search results around the memo's place.
 */
package zallato.`fun`.myroute.viewmodel

import base.BaseViewModel
import layout.LayoutPattern
import section.SectionManageInfo
import memodetail.MemoDetailEvent
import memodetail.MemoDetailUiState
import group.MemoItem
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import place.MapPlace
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.data.repository.MemoRepository
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.memo.MemoArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retry.TokenRetryHelper
import mapper.PlaceInfoMapper
import button.TermsArgs

class MemoDetailViewModel(
    private val memoRepository: MemoRepository,
    private val bffRepository: BffRepository,
    private val savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: FacilitySearchRepository,
    private val myCollectionRepository: MyCollectionRepository,
    private val inAppReviewRepository: InAppReviewRepository
) : BaseViewModel() {

    // ──────────────────────────────────────────────────────────
    // state / flow 群
    // ──────────────────────────────────────────────────────────

    /** 画面引数から算出する ID・Args */
    private val memoArgs = MemoArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Fixed when the ViewModel is built. Every repository call uses it except updateGroups, which
     * uses the loaded memo's own id.
     */
    private val memoId = memoArgs.memoId

    /** メインの UI 状態 */
    private val uiState = MutableStateFlow(
        MemoDetailUiState(
            onBackClick = { emitBackEvent() },
            onCloseClick = { emitCloseEvent() },
            onShareClick = { emitShareEvent() },
            onMapClick = { emitMapEvent() },
            onWebLinkClick = { url -> emitWebEvent(url) },
            onEditClick = { emitEditEvent() }
        )
    )
    private val uiStateFlow = uiState.asStateFlow()

    /**
     * uiState から Memo だけ取り出した StateFlow
     */
    private val memoFlow = uiStateFlow.map { it.memo }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** メモ詳細の取得結果が空だった場合に true */
    private val loadingState = MutableStateFlow(false)
    /**
     * Only fetchMemo sets this, and only to true when the BFF returns null. Nothing here sets it
     * back to false.
     */
    private val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /** セクション一覧を保持 */
    private val sectionsState = MutableStateFlow<List<SectionManageInfo>?>(null)
    private val sectionsFlow = sectionsState.asLiveData()

    /** ビューの状態保持情報 */
    private val savedViewStates = MutableLiveData<HashMap<String, Parcelable?>?>(null)

    // ──────────────────────────────────────────────────────────
    // 結果 / エラーイベント系
    // ──────────────────────────────────────────────────────────
    private val eventState = MutableStateFlow<TokenRetryHelper?>(null)

    suspend fun deleteMemo() {
        memoRepository.deleteMemo(memoId)
        // Runs only if the delete call above returns without throwing.
        inAppReviewRepository.setPromptCount(-1)
    }

    /**
     * 場所情報を外したメモで更新し、メモ詳細を再取得する
     */
    suspend fun saveMemo(): Boolean {
        // With no memo loaded, returns false without touching the repository.
        val memo = this.uiState.value.memo ?: return false
        val updatedMemo = memo.copy(placeId = null, place = null)

        val result = memoRepository.updateMemo(memo, updatedMemo)
        // fetchMemo only launches a coroutine, so the result returns before the refresh completes.
        fetchMemo()
        return result
    }

    fun getMemoFlow(): StateFlow<Memo?> = memoFlow

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    fun getSectionsFlow(): LiveData<List<SectionManageInfo>?> = sectionsFlow

    fun getSavedViewStates(): MutableLiveData<HashMap<String, Parcelable?>?> = savedViewStates

    fun getUiStateFlow(): StateFlow<MemoDetailUiState> = uiStateFlow

    fun getEventState(): MutableStateFlow<TokenRetryHelper?> = eventState

    /**
     * Placed after the property declarations so uiState already exists when this runs. This fills
     * only the memo; sections come from fetchMemo.
     */
    init {
        // 初期化時にメモを取得
        viewModelScope.launch {
            val memo = memoRepository.getMemo(memoId)
            uiState.update { it.copy(memo = memo) }
        }
    }

    /**
     * グループ選択結果を保存する
     */
    fun updateGroups(groupList: List<MemoItem>) {
        viewModelScope.launch {
            // ProgressBlock 表示
            uiState.update { it.copy(isLoading = true) }
            // The early return@launch exits below still run the finally block, so the progress
            // flag is always cleared.
            try {

            // 現在のメモ取得
            val memo = this@MemoDetailViewModel.uiState.value.memo ?: return@launch
            val memoId = memo.id ?: return@launch

            val result = myCollectionRepository
                .updateGroups(memoId, groupList.mapNotNull(MemoItem::groupId).filter { it != "-2" })

            if (result.isSuccess) {
                // グループ変更通知
                uiState.update { it.copy(updateGroupHead = groupList.size) }
            }
            // Emitted on failure as well as success, paired with the group list that was
            // submitted.
            eventState.emit(TokenRetryHelper.of(result, groupList))

            } finally {
                // ProgressBlock 非表示
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * メモの場所を変更
     */
    fun changePlace(place: MapPlace) {
        // Unlike fetchMemo, this sets no loading flag. It does nothing when no memo is loaded and
        // ignores the update result.
        viewModelScope.launch {
            val currentMemo = uiState.value.memo
            if (currentMemo != null) {
                val placeInfo = PlaceInfoMapper.toPlaceInfo(place)
                val memo = currentMemo.copy(placeId = placeInfo.placeId, place = placeInfo)

                memoRepository.updateMemo(currentMemo, memo)
                // 更新後にメモ詳細を再取得する
                fetchMemo()
            }
        }
    }

    /**
     * eventState をクリア
     */
    fun resetEventState() = viewModelScope.launch {
        eventState.emit(null)
    }

    // ──────────────────────────────────────────────────────────
    // イベント発行
    // ──────────────────────────────────────────────────────────

    /**
     * メモ削除
     */
    fun emitDeleteEvent() {
        // Only sets the event. The actual deletion is done by deleteMemo.
        uiState.update { it.copy(event = MemoDetailEvent.Delete) }
    }

    /**
     * メモ編集
     */
    private fun emitEditEvent() {
        // The memo is taken at click time and may be null.
        uiState.update { it.copy(event = MemoDetailEvent.EditMemo(uiStateFlow.value.memo)) }
    }

    /**
     * シェア
     */
    private fun emitShareEvent() {
        uiState.update { it.copy(event = MemoDetailEvent.Share(uiStateFlow.value.memo)) }
    }

    /**
     * 戻る
     */
    private fun emitBackEvent() {
        uiState.update { it.copy(event = MemoDetailEvent.Back) }
    }

    /**
     * Web リンク表示
     */
    private fun emitWebEvent(initialUrl: String) {
        uiState.update { it.copy(event = MemoDetailEvent.OpenWebLink(uiStateFlow.value.title, initialUrl)) }
    }

    /**
     * 地図表示
     */
    private fun emitMapEvent() {
        uiState.update { it.copy(event = MemoDetailEvent.ShowMap(uiStateFlow.value.memo)) }
    }

    // 閉じる
    private fun emitCloseEvent() {
        uiState.update { it.copy(event = MemoDetailEvent.Close) }
    }

    // ──────────────────────────────────────────────────────────
    // API 呼び出し
    // ──────────────────────────────────────────────────────────

    /**
     * BFF からメモ詳細を取得
     */
    fun fetchMemo() = viewModelScope.launch {
        // Returns the launched Job so callers can wait on or cancel the refresh.
        uiState.update { it.copy(isLoading = true) }
        try {
            val memoDetail = bffRepository.fetchMemoDetail(memoId)
            if (memoDetail != null) {
                uiState.update {
                    it.copy(
                        memo = memoDetail.memo,
                        updateGroupHead = memoDetail.groupInfo?.count
                            ?: 0
                    )
                }
                sectionsState.emit(memoDetail.sections)
            } else {
                loadingState.emit(true)
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so callers see only the unchanged state.
            System.out.print(e.toString())
        } finally {
            uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * スポットカテゴリを取得してセクションを更新する
     */
    suspend fun loadSpotCategory(
        categoryId: String,
        section: SectionManageInfo,
        toggleEnable: () -> Unit
    ) {
        // Requires fetchMemo to have filled the sections already; otherwise this throws a
        // NullPointerException.
        val sectionList = this.sectionsState.value!!.toMutableList()
        // Found by equality; -1 when the section is not in the current list.
        val index = this.sectionsState.value?.indexOf(section)
        // The old spotCategoryInfoList is kept so it can be carried onto the replacement section.
        val session = section.spotCategoryInfoList

        val layoutPattern05: Int? = section.layoutPattern
        val memo = this.uiState.value.memo
        if (memo == null) {
            toggleEnable()
            return
        }

        // メモの位置情報
        val point = memo.place
        // Each early exit still calls toggleEnable, as the normal path does at the end.
        if (point == null || index == -1) {
            toggleEnable()
            return
        }

        // Only layout pattern 05 combined with category "31020" uses fetchNearbySection. Every
        // other case uses fetchSpotCategory.
        val isDeprecatedSearch =
            layoutPattern05 == LayoutPattern.LayoutPattern05.value
            && categoryId == "31020"

        val result = when {
            isDeprecatedSearch -> this.facilitySearchRepository.fetchNearbySection(
                categoryCode = categoryId, lat = point.lat, lng = point.lng)
            else -> this.facilitySearchRepository.fetchSpotCategory(
                categoryCode = categoryId, lat = point.lat, lng = point.lng)
        }
        // When the search returns null, the old section stays in place but still gets the button
        // changes below.
        if (result != null) {
            sectionList[index!!] = result
            sectionList[index]
                .spotCategoryInfoList = session
        }
        // Without a replacement, this entry is the same object held in the current state, so these
        // assignments change it in place.
        sectionList[index!!]
            .rightButtonVisible = true
        sectionList[index].rightButtonTextType = TermsArgs.MAP_SEARCH
        // Emits a new list so collectors receive the replaced section.
        this.sectionsState.emit(sectionList)
        toggleEnable()
    }
}
