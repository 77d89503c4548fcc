/*
 * Backs an article screen. It reads optional content and provider ids and content info from the
 * saved state, loads the article from RouteRepository, and exposes the result through state flows
 * that the screen collects. getSpotArticles converts the server article, stores it both alone and
 * inside a spot item, and builds the carousel from the sections that came with it. toggleFavorite
 * rewrites the held spot item, and updateSpotCategory refreshes one entry of the category list
 * from the article's location. Events go through shared flows with one extra buffer slot, so
 * tryEmit can hand over an event while a collector is busy.
 */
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.benefit.click.LayoutPattern
import app.model.Article
import app.model.Header
import app.model.ImageCopyrightItem
import app.model.ImageItem
import app.model.ImageList
import app.model.SpotArticle as SpotItem
import app.model.SpotEventInfo
import app.model.TextItem
import app.ticket2.ContentSummary
import app.ticket2.SectionManageInfoList2
import zallato.`fun`.myroute.entity.PlaceInfo
import app.ticket8.MyRouteRepository
import app.ticket8.RouteRepository
import app.ticket8.StationRouteRepository
import app.banner.SectionManageInfoList
import app.facility.ui.ListMode
import kotlin.coroutines.EmptyCoroutineContext

/** The spot carousel under the article: the contents of the article's sections. */
typealias SpotCarouselItem = List<ContentSummary>

/** The article shown. */
typealias ArticleInfo = Article

class VelraTiaViewModel(
    private val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: StationRouteRepository,
    private val myCollectionRepository: MyRouteRepository,
) : DebouncedClickView() {

    val savedStateHolder = MutableLiveData<SavedStateHandle?>(null)
    /**
     * Every argument is optional here: a missing key gives null instead of throwing.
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
                // The type check runs only when the key is present. It throws
                // UnsupportedOperationException if VelraTiaContentInfo is neither Parcelable nor
                // Serializable.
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
     * Missing ids fall back to empty strings, and those are what fetchRoute and the carousel
     * filter then receive.
     */
    val contentId: String = velraTiaContentInfo.contentId ?: ""
    val providerId: String = velraTiaContentInfo.contentsProviderId ?: ""

    private val _pageIndex = MutableStateFlow(0)
    private val _spotList = MutableStateFlow<SpotCarouselItem?>(null)
    val spotList = _spotList

    /** Scroll positions of the article's carousels by section key, as the previous screen left them. */
    val scrollStates = HashMap<String, Int>()

    /** A favorite tap on the article: its new state. */
    val favoriteChanges = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Groups to save the article to (null: the screen asks for them). */
    val addToGroup = MutableSharedFlow<List<String>?>(extraBufferCapacity = 1)

    /** A check-in at the article's spot: the sections are shown again. */
    val toggleCheckIn = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A new article: its list starts at the top. */
    val staggerCardsEventEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** An article's event to log, with its name. */
    val analyticsEvents = MutableSharedFlow<Pair<Article, String>>(extraBufferCapacity = 1)

    /** The sections that came with the last article. */
    private var sections: List<SectionManageInfoList2> = emptyList()

    init {
        // 生成した LiveData は保持しない
        liveData<Unit>(EmptyCoroutineContext) {}
    }

    private val _selectedSpotState = MutableStateFlow<SpotItem?>(null)
    val selectedSpot = _selectedSpotState

    private val _spotCategoryList: MutableStateFlow<List<SectionManageInfoList>?> = MutableStateFlow(null)
    val spotCategoryFlow = _spotCategoryList

    /**
     * article holds the converted article by itself; selectedSpot holds it inside a spot item, and
     * toggleFavorite updates only selectedSpot.
     */
    private val _articleState = MutableStateFlow<ArticleInfo?>(null)
    val article = _articleState

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Follows the article inside selectedSpot, so both a new load and toggleFavorite reach it;
     * asLiveData collects only while the LiveData has active observers.
     */
    val uiState = selectedSpot.map { spot -> spot?.article }.asLiveData()

    /**
     * Null until the first getSpotArticles call sets it to true.
     */
    private val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingState = _loadingState

    /**
     * The article of the content from the server; the sections that come with it are held for the carousel. When the
     * server answers none, the content handed in is shown (VelraTiaLambda kind 1).
     */
    fun getSpotArticles() {
        viewModelScope.launch {
            _loadingState.value = true
            val result = bffRepository.fetchRoute(contentId, providerId, "0")
            val article = result?.article
            if (article == null) {
                VelraTiaLambda(this@VelraTiaViewModel, 1)()
            } else {
                // Each flag counts only when the server sends exactly "1"; a missing
                // myCollectionInfo or any other value reads as false. wentSpotFlg below follows
                // the same rule.
                val favorite = result.myCollectionInfo?.favoriteFlg == "1"
                val shown = article.toArticle(favorite)
                _articleState.value = shown
                _selectedSpotState.value = SpotItem(true, favorite, result.myCollectionInfo?.wentSpotFlg == "1", shown, null, null)
                // Sections must be stored before fetchSectionContentFromLocal reads them; in the
                // other order the carousel would come from the previous article's sections.
                sections = result.sectionManageInfoList.orEmpty()
                fetchSectionContentFromLocal()
                // Emitted only after the article, the spot item and the carousel are all set.
                staggerCardsEventEvent.tryEmit(Unit)
            }
            // Runs after either branch, so kind 0 follows every load that does not throw.
            VelraTiaLambda(this@VelraTiaViewModel, 0)()
        }
    }

    /** The carousel from the sections held with the article: their contents other than the article's own. */
    fun fetchSectionContentFromLocal() {
        // Flattens the content lists of all sections and drops the article being shown: sections
        // [A, B] and [C] with contentId B give [A, C].
        _spotList.value = sections.flatMap { it.velraTiaContentInfo.orEmpty() }.filter { it.contentId != contentId }
    }

    /** The article's favorite state after a tap. */
    fun toggleFavorite(favorite: Boolean) {
        // Changes the flag on the spot item and on its nested article in one atomic update. With
        // no spot item loaded, the value stays null, and _articleState is left as it was.
        _selectedSpotState.update { it?.copy(isFavorite = favorite, article = it.article?.copy(isFavorite = favorite)) }
    }

    private fun app.ticket2.Article.toArticle(favorite: Boolean): Article {
        val body = bodyList.orEmpty().flatMap { item ->
            listOfNotNull(item.text?.let(::TextItem), item.imgUrl?.let(::ImageItem), item.imgCopyright?.let(::ImageCopyrightItem))
        }
        // Event fields prefer eventDetailInfo. Without a period there, the date joins
        // eventStartDate and eventEndDate: both give "start ~ end", one gives itself alone, none
        // gives an empty string.
        val event = eventDetailInfo
        // Missing strings become empty, and the rating is fixed at "" and 0f. bodyText joins only
        // the texts with newlines and is null when there are none. A PlaceInfo is built only when
        // lat and lng are both present. The route tags "a,,b" give [a, b].
        return Article(
            header = Header(
                title = title.orEmpty(), updateDate = updateDate.orEmpty(), sourceUrl = sourceImageUrl.orEmpty(),
                sourceName = sourceName.orEmpty(), contentUrl = contentUrl.orEmpty(), facilityName = facilityName.orEmpty(),
                address = address.orEmpty(), rating = "", ratingFloat = 0f, eventUrl = eventUrl.orEmpty(),
            ),
            picList = listOfNotNull(picUrl1, picUrl2, picUrl3).map(::ImageItem),
            imageList = imageList.orEmpty().map { ImageList(it.imgUrl, it.imgCopyright) },
            body = body,
            title = title.orEmpty(),
            bodyText = bodyList.orEmpty().mapNotNull { it.text }.joinToString("\n").ifEmpty { null },
            spot = if (lat != null && lng != null) PlaceInfo(placeId = contentId.orEmpty(), name = facilityName, lat = lat, lng = lng, address = address, tel = tel, businessHour = businessHoursText, facilityUrl = facilityUrl) else null,
            sourceName = sourceName.orEmpty(),
            myRouteTag = myRouteTag?.split(",").orEmpty().filter { it.isNotEmpty() },
            spotEventInfo = SpotEventInfo(
                eventName = event?.name.orEmpty(),
                eventDate = event?.period ?: listOfNotNull(eventStartDate, eventEndDate).joinToString(" ~ "),
                eventCharge = event?.charge.orEmpty(), eventSite = event?.site.orEmpty(), velraTiaName = facilityName.orEmpty(),
                eventUrl = event?.url ?: eventUrl.orEmpty(), targetAge = event?.targetAge.orEmpty(),
            ),
            contentId = contentId,
            contentsProviderId = contentsProviderId,
            isFavorite = favorite,
        )
    }

    // スポットカテゴリー情報更新
    suspend fun updateSpotCategory(
        facilityId: String,
        spotCategoryInfo: SectionManageInfoList,
        changedInputMode: () -> Unit,
    ) {
        // _spotCategoryList is exposed as the mutable spotCategoryFlow and must be non-null before
        // this call, or the !! throws.
        val currentCategoryList =
            _spotCategoryList.value!!.toMutableList()

        // indexOf compares by equality with the passed entry and gives -1 when the entry is
        // absent; that case returns early below.
        val currentCategoryIndex = _spotCategoryList.value?.indexOf(spotCategoryInfo)

        val spotCategories = spotCategoryInfo.spotCategoryInfoList
        val categoryLayoutPattern = spotCategoryInfo.layoutPattern

        val currentSpot = _selectedSpotState.value

        // Every early return still calls changedInputMode, so the caller hears that the update
        // ended even when nothing changed.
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

        // A spot without coordinates, or a category that is not in the list, stops here before any
        // request is made.
        if (spot == null || (currentCategoryIndex != null && currentCategoryIndex == -1.toInt())) {
            changedInputMode()
            return
        }

        val latitude = spot.lat
        val longitude = spot.lng

        // Layout pattern 05 together with section id 20020 uses the location search; every other
        // case uses the origin search with no position.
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

        // On a result, the entry is replaced, then handed back the old spotCategoryInfoList, so
        // only its other fields come from the server. On null, the old entry stays.
        if (spotCategoryList != null) {
            currentCategoryList[currentCategoryIndex!!] = spotCategoryList
            currentCategoryList[currentCategoryIndex].spotCategoryInfoList = spotCategories
        }
        // In both cases the entry is copied with the right button shown in map-search mode.
        currentCategoryList[currentCategoryIndex!!] = currentCategoryList[currentCategoryIndex].copy(
            rightButtonVisible = true,
            rightButtonTextType = ListMode.MAP_SEARCH,
        )

        // All edits were made on a copy, so the flow emits only now, and only if the new list
        // differs from the old one by equality.
        _spotCategoryList.value = currentCategoryList
        changedInputMode()
    }
}
