/*
 * Drives a spot list filtered by area. The selected area code feeds a spot fetch paired with ad
 * units, while the area list supplies the display text and ad unit ids. The code starts from the
 * stored selection, is replaced in init by the navigation argument when one is given, and changes
 * again when the user picks an area. Areas are fetched only when the repository has none cached,
 * and ads are built only for residents of Japan.
 */
package zallato.`fun`.myroute.viewmodel.feature

import base.BaseViewModel
import helper.AppStateHelper
import ad.AdUnit
import spot.SpotListItem
import area.TokenRetryHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.AreaRepository
import zallato.`fun`.myroute.data.repository.PeltaRiaRepository
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * イベントスポット一覧画面に関連するViewModel
 */
class VelraTiaListViewModel(
    private val peltaRiaRepository: PeltaRiaRepository,
    private val areaRepository: AreaRepository,
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    private val args = VelraTiaListArgs.fromSavedStateHandle(savedStateHandle)


    /**
     * Seeded synchronously so dependent flows have a value at once; the stored selection must
     * carry an area code or the assertion throws.
     */
    private val areaCodeInput = MutableStateFlow(
        AppStateHelper.selectedArea().areaCode!!
    )

    private val areaCode: StateFlow<String> = areaCodeInput
    val areas: StateFlow<List<TokenRetryHelper>> =
        areaRepository.areas()

    /**
     * Re-emits whenever the code or the area list changes, and yields null while the code is not
     * in the list, for example before the areas have loaded.
     */
    val areaText: LiveData<String?> =
        areaCode.combineTransform(areas) { code, areas ->
            emit(areas.find { it.areaCode == code }?.text)
        }.asLiveData()

    /**
     * 地域イベントスポットと広告リストをセットにしたStateFlow
     */
    val spotsAndAds =
        areaCode.transformLatest {
            // transformLatest drops a fetch still running when a new code arrives, so a spot list
            // for an old area is not emitted.
            setLoading(true) // ローディング表示
            val spots = peltaRiaRepository.fetchSpotList(it)
            val ads = buildAdUnits(it)
            setLoading(false) // ローディング非表示
            emit(spots to ads)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<SpotListItem>() to emptyList())

    /**
     * Kept apart from spotsAndAds so ads are rebuilt when the area list arrives after the code,
     * because buildAdUnits reads areas.value.
     */
    val adUnits: StateFlow<List<AdUnit>> =
        areaCode
            .combineTransform(areas) { code, _ -> emit(buildAdUnits(code)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    init {
        syncAreaCode()
        if (!areaRepository.hasCachedAreas()) {
            refreshAreas()
        }
    }

    /** エリアの広告ユニットIDリストから広告モデルリストを作成する関数 */
    private fun buildAdUnits(areaCode: String): List<AdUnit> {
        // 広告モデルリスト
        val adUnits: MutableList<AdUnit> = mutableListOf()
        if (AppStateHelper.residenceCountry() == ResidenceCountries.JAPAN) {
            val area = areas.value.find { it.areaCode == areaCode }
            // Each id becomes one unit. For area code "13" with two ids, the refresh codes are
            // "13_0" and "13_1"; an unknown area gives an empty list.
            area?.adUnitIds?.forEachIndexed { i, adUnitId ->
                adUnits.add(
                    AdUnit(
                        unitId = adUnitId,
                        refreshCd = "${areaCode}_$i"
                    )
                )
            }
        }
        return adUnits
    }

    /**
     * エリア選択肢を更新する.
     */
    private fun refreshAreas() {
        viewModelScope.launch {
            areaRepository.fetchAreas()
        }
    }

    /**
     * エリアを同期する.
     */
    private fun syncAreaCode() {
        viewModelScope.launch {
            val areaCode = args.areaCode ?: AppStateHelper.selectedArea().areaCode!!
            areaCodeInput.emit(areaCode)
        }
    }

    fun selectArea(code: TokenRetryHelper) = viewModelScope.launch {
        // The selection is saved before the new code is emitted.
        areaRepository.saveSelectedArea(code)
        areaCodeInput.emit(code.areaCode!!)
    }
}
