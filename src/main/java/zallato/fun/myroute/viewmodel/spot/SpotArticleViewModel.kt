/*
 * Holds the state for a spot article screen: it reads the spot id, name and content info from the
 * saved screen arguments, loads the spot detail through BffRepository and publishes the detail,
 * item count, section list and errors as StateFlows. At construction it seeds spotDetailState from
 * the argument content info, and fetchSpotDetail later replaces it with the server response.
 * placeInfoFlow turns each detail state into its retryHelper as LiveData. reloadSection uses the
 * place coordinates from that state to re-search one section and swap it into the list, so the
 * list must already be filled. saveGroupList stores the spot in chosen groups and reports the
 * outcome through routeResultState, which reloadRouteResult clears.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cd.BaseViewModel
import Fa.PreferenceKeys
import Jb.AltaRixScreenState
import Jb.TokenRetryHelper
import Pb.SectionManageInfo
import Zb.MemoItem
import Zb.SpotContentType
import Zb.TimetableFilterArgs
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ServerSystemException
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import zallato.`fun`.myroute.view.fragment.spot.SpotArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import re.RouteResult
import sb.toSpotInfo
import ta.TermsArgs
import vh.Logger

/**
 * スポット記事画面のViewModel。
 * 
 * スポットの詳細情報・セクション一覧・
 * スポット付近施設の検索を
 * 管理する。
 */
class SpotArticleViewModel(
    private val bffRepository: BffRepository,
    private val savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: FacilitySearchRepository,
    private val myCollectionRepository: MyCollectionRepository,
) : BaseViewModel() {

    // ----------------------------------------------------
    // Parcelable状態保持
    // ----------------------------------------------------
    
    val scrollStates = MutableLiveData<HashMap<String, Parcelable?>?>(null)

    // ----------------------------------------------------
    // スポットパラメータ管理
    // ----------------------------------------------------

    /**
     * SavedStateHandleから復元した画面引数
     */
    private val spotArgs = SpotArgs.fromSavedState(savedStateHandle)

    /**
     * スポットID
     */
    val spotId: String = spotArgs.spotId() ?: ""

    /**
     * スポット固有の名称
     */
    val spotName: String = spotArgs.spotName() ?: ""

    /**
     * スポットIDの初期値
     */
    private val initialSpotId = spotId

    // ----------------------------------------------------
    // アイテムカウント
    // ----------------------------------------------------

    /**
     * スポットに紐づくアイテムの件数
     */
    val itemCountState = MutableStateFlow(0)


    // ----------------------------------------------------
    // 画面リフレッシュ機能
    // ----------------------------------------------------

    /**
     * 画面リフレッシュを検知するためのFlow
     */
    val refreshTrigger = MutableStateFlow<Boolean?>(null)

    // ----------------------------------------------------
    // 画面専用一時保存
    // ----------------------------------------------------

    /**
     * 固定のスポット名を発行するLiveData
     */
    private val title: LiveData<String?> = liveData {
        emit("多摩動物公園")
    }

    // ----------------------------------------------------
    // 専用データフローセクション
    // ----------------------------------------------------

    /**
     * スポット詳細レスポンス状態
     */
    private val _spotDetailState = MutableStateFlow<AltaRixScreenState?>(null)
    /**
     * Read-only view of the detail state; only this class writes it, from publishSpotInfo and
     * fetchSpotDetail.
     */
    val spotDetailState: StateFlow<AltaRixScreenState?> = _spotDetailState

    /**
     * セクション一覧状態
     */
    private val _sectionListState = MutableStateFlow<List<SectionManageInfo>?>(null)
    /**
     * Typed as MutableStateFlow, so callers can also set it; reloadSection reads the current list
     * and emits a changed copy.
     */
    val sectionListState: MutableStateFlow<List<SectionManageInfo>?> = _sectionListState

    /**
     * システムエラー状態
     */
    private val _errorState = MutableStateFlow<ServerSystemException?>(null)
    val errorState: StateFlow<ServerSystemException?> = _errorState

    // ----------------------------------------------------
    // 初期化
    // ----------------------------------------------------
    
    /**
     * 初期化時にスポット情報を発行する
     */
    init {
        // スポット情報を公開する
        publishSpotInfo()
    }

    /**
     * スポット詳細状態から取り出したスポット情報のLiveData
     */
    val placeInfoFlow: LiveData<TokenRetryHelper?> = object : Flow<TokenRetryHelper?> {
        // Maps each spot detail state to its retryHelper, emitting null while the state is null.
        // Because a StateFlow replays its current value, a new observer gets the latest mapping at
        // once; asLiveData collects only while the LiveData has active observers.
        override suspend fun collect(collector: FlowCollector<TokenRetryHelper?>) {
            spotDetailState.collect(object : FlowCollector<AltaRixScreenState?> {
                override suspend fun emit(value: AltaRixScreenState?) {
                    collector.emit(value?.retryHelper)
                }
            })
        }
    }.asLiveData()

    // ----------------------------------------------------
    // 専用データフローセクション
    // ----------------------------------------------------

    /**
     * 経路結果状態
     */
    val routeResultState = MutableStateFlow<RouteResult?>(null)

    // ----------------------------------------------------
    // ビジネスロジック
    // ----------------------------------------------------

    /**
     * スポットの主ID・名称が両方存在するか判定する
     */
    fun hasSpotKeys(): Boolean {
        // Missing arguments default to "", so this is false unless both the id and the name came
        // through the screen arguments.
        return spotId.isNotEmpty() && spotName.isNotEmpty()
    }

    /**
     * セクションの施設情報を再検索して一覧を更新する
     */
    suspend fun reloadSection(
        categoryId: String,
        section: SectionManageInfo,
        callback: () -> Unit
    ) {
        // Precondition: sectionListState must already hold a list, normally set by
        // fetchSpotDetail.
        val customSectionList = sectionListState.value!!.toMutableList()
        val position = sectionListState.value?.indexOf(section)
        val categoryList = section.spotCategoryInfoList
        val layoutPattern = section.layoutPattern
        val spotDetail = _spotDetailState.value
        if (spotDetail == null) {
            callback()
            return
        }

        val retryHelper: TokenRetryHelper? = spotDetail.retryHelper
        if (retryHelper == null) {
            callback()
            return
        }

        val placeInfo = retryHelper.placeInfo
        // If the section is not in the list, indexOf gives -1 and the reload is skipped. The
        // callback runs on each early return and at the end, but not when an exception is thrown.
        if (placeInfo == null || position != null && position == -1) {
            callback()
            return
        }

        // Only layout pattern 05 combined with category "20020" uses plain searchNearby; every
        // other pair uses searchNearbyWithOptions. Both search around the place's lat/lng.
        val sectionManageInfo =
            if (layoutPattern != null && layoutPattern == PreferenceKeys.LayoutPattern05.value && categoryId == "20020")
                facilitySearchRepository.searchNearby(
                    categoryId,
                    placeInfo.lat,
                    placeInfo.lng,
                )
            else
                facilitySearchRepository.searchNearbyWithOptions(
                    categoryId,
                    placeInfo.lat,
                    placeInfo.lng,
                )

        // A found section replaces the old one but keeps the old section's category list. If the
        // search returns null, the old section stays in place.
        if (sectionManageInfo != null) {
            customSectionList[position!!] = sectionManageInfo
            customSectionList[position].spotCategoryInfoList = categoryList
        }

        // Runs whether or not the section was replaced, so the kept section also gets the
        // map-search right button.
        customSectionList[position!!].setRightButtonVisible(true)
        customSectionList[position]
            .setRightButtonTextType(TermsArgs.MAP_SEARCH)

        _sectionListState.emit(customSectionList)

        callback()
    }

    /**
     * リフレッシュ状態にnullを発行する
     */
    fun triggerRefresh() {
        // A StateFlow skips values equal to its current one, so emitting null while the value is
        // already null notifies no collector.
        viewModelScope.launch {
            refreshTrigger.emit(null)
        }
    }

    /**
     * グループ一覧の保存を実行する
     */
    fun saveGroupList(groupList: List<MemoItem>) {
        viewModelScope.launch {
            setLoading(true)
            
            val searchParams = TimetableFilterArgs(
                KeyInfoInput(
                    SpotContentType.ARTICLE.value,
                    null,
                    spotName,
                    spotId
                )
            )

            val groupIdList = groupList
                .mapNotNull { it.groupId }

            // A "-1" group id becomes a flag and is removed from the list that is sent. Groups
            // with a null groupId were already dropped by mapNotNull. For example, ids
            // ["-1","a","b"] give containsNull = true and filteredList = ["a","b"].
            val containsNull = groupIdList.contains("-1")

            val filteredList = groupIdList.filter { it != "-1" }

            val saveResult = myCollectionRepository
                .saveGroups(searchParams, containsNull, filteredList)
            
            if (saveResult.isSuccess) {
                // Counts the ids before "-1" was removed, so the example above emits 3.
                itemCountState.emit(groupIdList.size)
            }

            // Emitted whether the save succeeded or not, so observers get either outcome;
            // reloadRouteResult sets it back to null.
            routeResultState.emit(
                RouteResult.create(
                    saveResult,
                    groupList
                )
            )

            setLoading(false)
        }
    }

    /**
     * 経路検索結果をリセットする
     */
    fun reloadRouteResult() = viewModelScope.launch {
        // Resets the result so the same outcome is not handled twice.
        routeResultState.emit(null)
    }

    /**
     * スポット詳細レスポンス取得を実行する
     */
    fun fetchSpotDetail() = viewModelScope.launch {
        // Does nothing when the id or the name is empty, and loading is never shown in that case.
        if (hasSpotKeys()) {
            try {
                setLoading(true)
                
                val detailResult = bffRepository.getSpotDetail(
                    spotId,
                    spotName
                )
                
                // Replaces the state seeded by publishSpotInfo, so placeInfoFlow re-emits the
                // response's retryHelper.
                _spotDetailState.emit(detailResult)

                // A null response or a missing count gives 0.
                val itemCount = detailResult?.countInfo?.count ?: 0

                itemCountState.emit(itemCount)

                _sectionListState.emit(detailResult?.sectionList)

                setLoading(false)
                
            } catch (ex: ServerSystemException) {
                // Server system errors go to errorState for the screen. ActionRequiredApiException
                // is rethrown out of the coroutine, and any other exception is only logged.
                _errorState.emit(ex)
            } catch (ex: ActionRequiredApiException) {
                throw ex
            } catch (ex: Exception) {
                Logger.logError(ex)
            } finally {
                // Clears loading on every path, including the error paths.
                setLoading(false)
            }
        }
    }

    /**
     * 画面引数のコンテンツ情報からスポット詳細状態を発行する
     */
    private fun publishSpotInfo() {
        // Called from init, so it depends on _spotDetailState being declared above the init block.
        // Kotlin runs initializers in source order, and viewModelScope's immediate main dispatcher
        // may start this block at once.
        viewModelScope.launch {
            val dataRequest = spotArgs.contentInfo()
            // With no content info nothing is emitted, and spotDetailState stays null until
            // fetchSpotDetail succeeds.
            dataRequest?.let {
                _spotDetailState.emit(
                    AltaRixScreenState(
                        false,
                        false,
                        false,
                        it.toSpotInfo(),
                        null,
                        null
                    )
                )
            }
        }
    }
}
