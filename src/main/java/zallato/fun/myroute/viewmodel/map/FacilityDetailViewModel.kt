/*
 * Holds the state for a facility detail screen: it takes the facility from navigation args,
 * fetches its detail from the BFF repository, and exposes the detail, group count, display
 * sections and loading flag as flows. loadFacilityDetail fills facilityInfoState and
 * sectionsState, which reloadSpotSection later reads to refresh one section with a nearby search
 * around the facility's coordinates. updateGroups saves the facility into the chosen groups and
 * publishes a GroupResultUiState, which clearGroupResult sets back to null. resetLoading likewise
 * returns the loading flag to null.
 */
package zallato.`fun`.myroute.viewmodel.map

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import facility.FacilityInfo
import facility.FacilityUiModel
import groupresult.GroupResult
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import layout.LayoutPattern
import logging.Logger
import mycollection.KeyInfoRequest
import mycollection.KeyInfoType
import mycollection.MemoItem
import section.SectionManageInfo
import terms.TermsArgs
import uistate.GroupResultUiState
import usecase.FacilityAvailabilityUseCase

/**
 * 施設詳細画面のViewModel
 *
 */
internal class FacilityDetailViewModel(
    private val bffRepository: BffRepository,
    savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: FacilitySearchRepository,
    private val myCollectionRepository: MyCollectionRepository,
    private val facilityAvailabilityUseCase: FacilityAvailabilityUseCase
) : BaseViewModel() {
    val parcelableState = MutableLiveData<HashMap<String, Parcelable>?>(null)

    /** ナビゲーションargs */
    private val args: FacilityDetailArgs = FacilityDetailArgs.fromSavedStateHandle(savedStateHandle)

    /** 引数 */
    private val facilityLazy: Facility by lazy { this.args.facility }

    /** 施設状態 */
    private val facilityInfoState: MutableStateFlow<FacilityInfo?> = MutableStateFlow(null)

    /** 施設状態 */
    val facilityInfoFlow: StateFlow<FacilityInfo?> = facilityInfoState.asStateFlow()

    /** グループ登録先数 */
    val groupCountState: MutableStateFlow<Int?> = MutableStateFlow(0)

    /** ローディング */
    val loadingState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /** 表示セクション群 */
    private val sectionsState: MutableStateFlow<List<SectionManageInfo>?> = MutableStateFlow(null)

    /** 表示セクション群 */
    val sectionsFlow: MutableStateFlow<List<SectionManageInfo>?> = sectionsState

    /** グループ登録結果状態 */
    val groupResultState: MutableStateFlow<GroupResultUiState?> = MutableStateFlow(null)

    /**
     * 施設詳細読み込み
     */
    fun loadFacilityDetail(): Job = viewModelScope.launch {
        Logger.info("#loadFacilityDetail called : facility=$facilityLazy")
        try {
            setLoading(true)
            val facilityInfo: FacilityInfo? = bffRepository.fetchFacilityInfo(
                facilityId = facilityLazy.facilityId,
                facilityType = facilityLazy.type,
                trsType = facilityLazy.trsType
            )

            // A null response emits null detail, a group count of 0 and null sections.
            facilityInfoState.emit(facilityInfo)
            groupCountState.emit(facilityInfo?.groupCount?.count ?: 0)
            sectionsState.emit(facilityInfo?.sections)
            setLoading(false)
        } catch (e: ActionRequiredApiException) {
            // Only ActionRequiredApiException is rethrown out of the coroutine. Any other failure
            // is logged and swallowed, so no facility state is emitted and loading is cleared.
            throw e
        } catch (e: Exception) {
            Logger.error(e)
            setLoading(false)
        }
    }

    /**
     * ローディング状態をリセット
     *
     */
    fun resetLoading() {
        viewModelScope.launch {
            loadingState.emit(null)
        }
    }

    /**
     * 保存処理呼び出し
     *
     * @param groupList
     */
    fun updateGroups(groupList: List<MemoItem>) {
        viewModelScope.launch {
            setLoading(true)

            // The request always uses the TRAFFIC_DETAIL key type with the facility's id and type,
            // whatever groups were chosen.
            val keyInfoRequest = KeyInfoRequest(
                info = KeyInfoInput(
                    keyInfoType = KeyInfoType.TRAFFIC_DETAIL.value,
                    facilityId = args.facility.facilityId,
                    facilityType = args.facility.type
                )
            )

            // Items without a groupId are dropped before counting and saving.
            val groupIdList: List<String> = groupList.mapNotNull {
                it.groupId
            }
            // The id "-1" is sent as a flag rather than as a group. For example, ids
            // ["-1","a","b"] give the flag true and the registration list ["a","b"], and on
            // success the count becomes 3.
            val myLocationRegistrationFlag = groupIdList.contains("-1")
            val groupResult: GroupResult = myCollectionRepository.saveGroups(
                keyInfoRequest = keyInfoRequest,
                myLocationRegistrationFlag = myLocationRegistrationFlag,
                groupIdsRegistration = groupIdList.filter {
                    it != "-1"
                }
            )
            // The count changes only on success, but the result state below is emitted either way,
            // together with the checked list.
            if (groupResult.isSuccess) {
                groupCountState.emit(groupIdList.size)
            }
            groupResultState.emit(
                GroupResultUiState.of(
                    groupResult,
                    checkedGroupList = groupList
                )
            )
            setLoading(false)
        }
    }

    /**
     * 結果のクリア
     *
     */
    fun clearGroupResult(): Job = viewModelScope.launch {
        groupResultState.emit(null)
    }

    /**
     * 施設情報data → UIクラス変換
     * @param facility 施設data
     *
     * @return FacilityUiModel
     */
    fun toUiModel(facility: Facility): FacilityUiModel = facilityAvailabilityUseCase.execute(facility)

    /**
     * スポットセクションの読み込み【非同期】
     *
     * @param categoryId
     * @param section
     * @param callback
     */
    suspend fun reloadSpotSection(
        categoryId: String,
        section: SectionManageInfo,
        callback: () -> Unit
    ) {
        var result: SectionManageInfo?
        val clone = sectionsState.value!!.toMutableList()
        // The section is located by equality in the current list, so a section no longer present
        // gives -1.
        val index = sectionsState.value?.indexOf(section)
        val spotCategoryInfoList = section.spotCategoryInfoList
        val layoutPattern = section.layoutPattern
        // Each early return still invokes the callback, so the caller is notified on every path.
        facilityInfoState.value.let { facilityInfo ->

            if (facilityInfo == null) {
                callback()
                return
            }

            val facility = facilityInfo.facility
            if (facility == null || index != null && index == -1) {
                callback()
                return
            }
            // Only the combination of layout pattern 05 and category "70030" goes to
            // searchNearMiss. Every other section uses searchSpotSection with the same
            // coordinates.
            result = if (layoutPattern != null && layoutPattern == LayoutPattern.LayoutPattern05.value && categoryId == "70030") {
                facilitySearchRepository.searchNearMiss(categoryId, facility.lat, facility.lng)
            } else {
                facilitySearchRepository.searchSpotSection(
                    categoryId,
                    facility.lat,
                    facility.lng
                )
            }
        }

        // A null search result keeps the old section at that index, although its button settings
        // below are still updated.
        result?.run {
            clone[index!!] = this
            // The new section keeps the category list captured from the old one before the search.
            clone[index].spotCategoryInfoList = spotCategoryInfoList
        }

        // 右ボタンを地図検索として表示する
        clone[index!!].rightButtonVisible = true
        clone[index].rightButtonTextType = TermsArgs.MAP_SEARCH
        // The whole copied list is emitted, with the replaced element at the same index.
        sectionsState.emit(clone)
        callback()
    }
}
