/*
 * Loads a spot's detail article through the BFF repository and exposes it, its group count and a
 * loading flag as state flows for the screen. loadSpotDetail searches by the place's coordinates
 * and name from the navigation args, then publishes the article and its group count. articleFlow
 * merges that article into the args' place info. updateGroups does nothing until a load has stored
 * an article with a body; it then saves the chosen groups and reports the outcome through uiEvent,
 * which clearUiEvent resets.
 */
package zallato.`45`

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.BffRepository
import zallato.MyCollectionRepository
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailArgs
import article.SpotDetailArticle
import collection.KeyType
import collection.MemoItem
import collection.TimetableFilterArgs
import event.UiEvent
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SpotDetailViewModel(
    private val bffRepository: BffRepository,
    savedStateHandle: SavedStateHandle,
    private val myCollectionRepository: MyCollectionRepository
) : ViewModel() {
    private val args: SpotDetailArgs = SpotDetailArgs.fromSavedStateHandle(savedStateHandle)
    val savedState = MutableLiveData<HashMap<String, Parcelable?>?>(null)
    val articleState = MutableStateFlow<SpotDetailArticle?>(null)
    val groupCount = MutableStateFlow(0)
    val pendingState = MutableStateFlow<Boolean?>(null)
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val uiEvent = MutableStateFlow<UiEvent?>(null)

    // Place info from the navigation args, overlaid with the loaded article's details when present
    val articleFlow = articleState.map {
        // With a body, placeId falls back to the args value when the body's is null, but name,
        // coordinates, address and photo are taken from the body even when null.
        val placeInfo = it?.body?.let { body ->
            args.placeInfo.copy(
                placeId = body.placeId ?: args.placeInfo.placeId,
                name = body.name,
                lat = body.lat,
                lng = body.lng,
                address = body.address,
                photoUrl = body.thumbnail
            )
        } ?: args.placeInfo
        SpotDetail(it, placeInfo)
    }

    fun updateGroups(groupList: List<MemoItem>) {
        viewModelScope.launch {
            // Returns before loading is raised, so an early call leaves all state untouched.
            val article = articleState.value ?: return@launch
            val articleBody = article.body ?: return@launch
            loadingState.emit(true)
            val key = KeyInfoInput(
                id = KeyType.SPOT_DETAIL.key(),
                placeId = articleBody.placeId
            )
            val timetableFilterArgs = TimetableFilterArgs(
                keyInfo = key,
                keyItemId = args.id,
                date = articleBody.date,
                type = articleBody.name,
                startTime = articleBody.openAt,
                endTime = articleBody.closeAt
            )
            // Items without a group id are dropped.
            val groupIds = groupList.mapNotNull { it.groupId }
            // The "-1" id becomes the boolean flag and is removed from the list, e.g. ids
            // ["-1","a","b"] send true and ["a","b"].
            val result = myCollectionRepository.saveGroups(
                timetableFilterArgs,
                groupIds.contains("-1"),
                groupIds.filter { it != "-1" }
            )
            if (result.isSuccess) {
                // The count includes "-1", so that example gives 3; failure keeps the old count.
                groupCount.emit(groupIds.size)
            }
            // Emitted for both success and failure, carrying the submitted list.
            uiEvent.emit(UiEvent.create(result, groupList))
            loadingState.emit(false)
        }
    }

    fun clearUiEvent() = viewModelScope.launch {
        uiEvent.emit(null)
    }

    fun loadSpotDetail() = viewModelScope.launch {
        try {
            loadingState.emit(true)
            val placeInfo = args.placeInfo
            // Null coordinates or name are sent as empty strings.
            val spotDetail = bffRepository.fetchSpotDetail(
                lat = placeInfo.lat.orEmpty(),
                lng = placeInfo.lng.orEmpty(),
                searchText = placeInfo.name.orEmpty()
            )
            articleState.emit(spotDetail)
            // A null article yields a count of 0.
            groupCount.emit(spotDetail?.groupInfo?.count() ?: 0)
            loadingState.emit(false)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e)
            loadingState.emit(false)
        }
    }

    fun clearPendingState() {
        viewModelScope.launch {
            pendingState.emit(null)
        }
    }

    data class SpotDetail(
        val article: SpotDetailArticle?,
        val placeInfo: PlaceInfo
    )
}
