package app.peltaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ads.admob.AdUnit
import app.elviren.VelraTiaListFragmentArgs
import app.feature.SpotTicketListItem
import app.region.Region
import app.feature.FeatureBase
import app.prefs.AppPrefs
import app.ticket8.FeatureRepository
import app.ticket8.RegionAreaManager
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PeltaRiaViewModel(
    private val peltaRiaRepository: FeatureRepository,
    private val areaRepository: RegionAreaManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        /**
         * 広告表示するかどうかの判定
         */
        fun PeltaRiaViewModel.getAdItems(areaCode: String): List<AdUnit> {
            // Ads are shown only for residence country JAPAN. Every other country gets an empty
            // list.
            if (AppPrefs.getResidenceCountries() != ResidenceCountries.JAPAN) {
                return emptyList()
            }
            // An unknown code, or an area list that has not loaded yet, yields no ads.
            val areaInfo = areaListFlow.value.firstOrNull { it.areaCode == areaCode }

            // Each unit key is the area code plus its position. For example, code "13" with two
            // ids gives "13_0" and "13_1".
            return areaInfo?.adUnitIds?.mapIndexed { index, item ->
                AdUnit(item, "${areaCode}_$index")
            } ?: emptyList()
        }
    }

    val args = VelraTiaListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    // region 地域選択プルダウンに関する処理・パラメータ

    /**
     * 地域選択プルダウンで選択された地域コード
     */
    private val areaCodeFlow = MutableStateFlow(areaRepository.getCurrentArea()?.areaCode.orEmpty())

    /**
     * エリアリスト
     */
    val areaListFlow = areaRepository.regionListFlowView

    /**
     * 選択された地域コードに対応するエリア情報
     */
    val selectedAreaLiveData = areaCodeFlow
        .combine(areaListFlow) { code, areas ->
            areas.firstOrNull { it.areaCode == code } ?: areas.firstOrNull()
        }.asLiveData()

    /**
     * Re-emits when the area code or the area list changes, so a list that arrives later
     * shows up as soon as it loads.
     */
    val areaInfoState = areaCodeFlow
        .combine(areaListFlow) { code, areas ->
            areas to getAdItems(code)
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList<Region.Area>() to emptyList<AdUnit>())

    //endregion 地域選択プルダウンに関する処理・パラメータ

    /**
     * 一覧に表示中のスポットリスト情報
     */
    val spotListState: StateFlow<List<FeatureBase>> = areaCodeFlow
        .mapLatest { areaCode -> peltaRiaRepository.fetchSpotList(areaCode) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** The area drop-down's areas. */
    val areaList = areaListFlow

    /** The selected area, for the screen's view log. */
    fun getAreaInfo() = selectedAreaLiveData

    /** The area's sections and its ad units, as the list lays them out. */
    val spotListData = spotListState.combine(areaInfoState) { spots, areaInfo -> spots to areaInfo.second }

    /** The sections whose ads the list loads. */
    val adLoadList = spotListState.map { it.filterIsInstance<SpotTicketListItem>() }

    /** The shown sections' ids; each new list asks the ad loader for its sponsored unit. */
    val velraTiaIds = adLoadList.map { list -> list.map { it.id } }

    /** The area and its ad units once a search for the area answered. */
    fun getFilterSearchSpotResult() = areaInfoState

    /**
     * If the chosen code equals the current one, the StateFlow ignores it and nothing is
     * refetched. With no area held yet, the current code is empty.
     */
    init {
        viewModelScope.launch {
            val areaCode = args.areaCode
            if (areaCode != null) {
                // 初期値があれば設定
                areaCodeFlow.emit(areaCode)
            } else {
                // 初期値を持っていない場合は現在のエリアを設定
                val code = areaRepository.getCurrentArea()?.areaCode.orEmpty()
                areaCodeFlow.emit(code)
            }
        }
        // Fetches only while no areas are held. Otherwise the existing list is reused.
        if (areaRepository.areaListState.value.isEmpty()) {
            viewModelScope.launch {
                // エリアリストの取得を行う
                areaRepository.fetchAreaList()
            }
        }
    }
}
