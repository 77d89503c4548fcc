package app.contents.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.fragment2.SpotArticleFragmentArgs
import app.account.state.DebouncedClickView
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.benefit.click.LayoutPattern
import model.SpotItem
import app.ticket8.MyRouteRepository
import app.ticket8.RouteRepository
import app.ticket8.StationRouteRepository
import app.banner.SectionManageInfoList
import app.facility.ui.ListMode
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds the event spot article screen state; updateSpotCategory reads the category and
 * selected-spot flows and writes back the category list.
 */
class VelraTiaViewModel(
    private val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: StationRouteRepository,
    private val myCollectionRepository: MyRouteRepository,
) : DebouncedClickView() {

    val savedStateHolder = MutableLiveData<SavedStateHandle?>(null)
    /**
     * Built from SavedStateHandle keys. A missing key gives null instead of an error, so every
     * argument here is optional.
     */
    val velraTiaContentInfo: SpotArticleFragmentArgs =
        SpotArticleFragmentArgs(
            contentId = if (savedStateHandle.contains("contentId"))
                savedStateHandle["contentId"]
            else null,
            contentsProviderId = if (savedStateHandle.contains("contentsProviderId"))
                savedStateHandle["contentsProviderId"]
            else null,
            velraTiaContentInfo = if (savedStateHandle.contains("velraTiaContentInfo")) {
                // The type check runs before the read, so an unsupported type fails even when the
                // stored value is null.
                if (!Parcelable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        VelraTiaContentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<VelraTiaContentInfo>("velraTiaContentInfo")
            } else null
        )

    /**
     * An absent id becomes an empty string, never null.
     */
    private val contentId: String = velraTiaContentInfo.contentId ?: ""
    private val contentsProviderId: String = velraTiaContentInfo.contentsProviderId ?: ""

    private val _pageIndex = MutableStateFlow(0)
    private val _spotList = MutableStateFlow<SpotCarouselItem?>(null)

    init {
        // 生成した LiveData は保持しない
        liveData<Unit>(EmptyCoroutineContext) {}
    }

    private val _selectedSpotState = MutableStateFlow<SpotItem?>(null)
    val selectedSpot = _selectedSpotState

    private val _spotCategoryList: MutableStateFlow<List<SectionManageInfoList>?> = MutableStateFlow(null)
    val spotCategoryFlow = _spotCategoryList

    private val _articleState = MutableStateFlow<ArticleInfo?>(null)
    val article = _articleState

    init {
        viewModelScope.launch {
        }
    }

    val uiState = selectedSpot.map { spot -> spot?.article }.asLiveData()

    private val _loadingState = MutableStateFlow<Boolean?>(null)

    // スポットカテゴリー情報更新
    suspend fun updateSpotCategory(
        facilityId: String,
        spotCategoryInfo: SectionManageInfoList,
        changedInputMode: () -> Unit,
    ) {
        // Throws if the category list was never set. The copy is edited and then published whole
        // at the end, so collectors see one new list.
        val currentCategoryList =
            _spotCategoryList.value!!.toMutableList()

        // indexOf compares with equals; -1 means no equal section is in the list.
        val currentCategoryIndex = _spotCategoryList.value?.indexOf(spotCategoryInfo)

        val spotCategories = spotCategoryInfo.spotCategoryInfoList
        val categoryLayoutPattern = spotCategoryInfo.layoutPattern

        val currentSpot = _selectedSpotState.value

        // Every return path calls changedInputMode, so the caller is always told the update has
        // ended.
        if (currentSpot == null) {
            changedInputMode()
            return
        }

        val currentArticle = currentSpot.article

        if (currentArticle == null) {
            changedInputMode()
            return
        }

        val spot = currentArticle.spot

        if (spot == null || (currentCategoryIndex != null && currentCategoryIndex == -1.toInt())) {
            changedInputMode()
            return
        }

        val latitude = spot.lat
        val longitude = spot.lng

        // Only layout pattern 05 with facility "20020" uses the location lookup. Every other case
        // uses fetchRouteWithOrigin with no entrance.
        val spotCategoryList =
            if (categoryLayoutPattern == LayoutPattern.LayoutPattern05.value && facilityId == "20020") {
                facilitySearchRepository.fetchRouteByLocation(
                    sectionId = facilityId,
                    lat = latitude,
                    lng = longitude,
                )
            } else {
                facilitySearchRepository.fetchRouteWithOrigin(
                    sectionId = facilityId,
                    lat = latitude,
                    lng = longitude,
                    position = null,
                )
            }

        // A null result keeps the old entry. The replacement gets the original
        // spotCategoryInfoList copied back onto it. The right button is shown in map-search mode
        // either way.
        if (spotCategoryList != null) {
            currentCategoryList[currentCategoryIndex!!] = spotCategoryList
            currentCategoryList[currentCategoryIndex].spotCategoryInfoList = spotCategories
        }
        currentCategoryList[currentCategoryIndex!!].rightButtonVisible = true
        currentCategoryList[currentCategoryIndex].rightButtonTextType = ListMode.MAP_SEARCH

        _spotCategoryList.value = currentCategoryList
        changedInputMode()
    }
}
