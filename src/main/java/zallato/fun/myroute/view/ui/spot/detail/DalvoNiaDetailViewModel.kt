/*
 * Loads one spot's details for a detail screen and exposes them as observable UI state. On
 * construction it reads the navigation arguments from the saved state, starts with a loading state
 * that already shows the passed place's name and address, and launches a fetch from the
 * repository. The fetched article overwrites selected place fields. The merged place then becomes
 * a list of non-blank info rows plus one tag resource id, and both are published. A failure clears
 * the loading flag; one exception type is rethrown and the rest are logged.
 */
package zallato.`fun`.myroute.view.ui.spot.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import article.SpotDetailArticle

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragmentArgs
import zallato.`fun`.myroute.viewmodel.spot.SpotDetailViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import logging.Logger

import routetag.MyRouteTagMapper

import spotfield.SpotField

import trstype.TrsTypeMapper

import uistate.SpotCheckInfo

class DalvoNiaDetailViewModel(
    private val bffRepository: BffRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = SpotDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Seeded from the arguments so the name and address can be shown while the fetch is still
     * running.
     */
    private val _uiState = MutableStateFlow(
        SpotCheckInfo(
            isLoading = true,
            name = args.placeInfo.name.orEmpty(),
            displayName = args.placeInfo.address.orEmpty()
        )
    )

    /**
     * Read-only view; only this class writes to the backing flow.
     */
    val uiState: StateFlow<SpotCheckInfo>
        get() = _uiState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so a screen that reuses the same ViewModel does not
        // fetch again.
        loadSpotDetail()
    }

    private fun loadSpotDetail(): Job = viewModelScope.launch {
        try {
            // On the first call from init the flag is already true; setting it here keeps any
            // later call consistent.
            _uiState.value = uiState.value.copy(isLoading = true)

            // A missing latitude, longitude or name is sent as an empty string.
            val spotDetail = bffRepository.getSpotDetailArticle(
                lat = args.placeInfo.lat.orEmpty(),
                lng = args.placeInfo.lng.orEmpty(),
                name = args.placeInfo.name.orEmpty()
            )
            val mergedInfo = mergeArticleInfo(spotDetail, args.placeInfo)
            val (fields, tag) = buildDetailFields(mergedInfo.placeInfo)

            _uiState.value = uiState.value.copy(
                isLoading = false,
                name = mergedInfo.placeInfo.name.orEmpty(),
                displayName = mergedInfo.placeInfo.address.orEmpty(),
                rating = mergedInfo.placeInfo.ratingFloat ?: 0f,
                fields = fields,
                latLng = mergedInfo.placeInfo.latLng,
                distance = mergedInfo.placeInfo.distance,
                tag = tag
            )
        } catch (e: ActionRequiredApiException) {
            _uiState.value = uiState.value.copy(isLoading = false)
            // The flag is cleared first, and the exception then leaves the launched coroutine
            // instead of being logged.
            throw e
        } catch (e: Exception) {
            // Other failures keep the seeded name and address and only stop the loading state.
            _uiState.value = uiState.value.copy(isLoading = false)
            Logger.error(e)
        }
    }

    /**
     * If the article or its inner article is null, the old place is returned unchanged. Otherwise
     * name, address, URL, tel, rating and distance take the article's values even when those are
     * null; only placeId falls back to the old value. A rating of "4.5" becomes 4.5f, while an
     * unparsable string becomes null and is later shown as 0f.
     */
    private fun mergeArticleInfo(
        spotDetailArticle: SpotDetailArticle?,
        oldPlaceInfo: PlaceInfo
    ): SpotDetailViewModel.SpotDetailState {
        var placeInfo = oldPlaceInfo
        spotDetailArticle?.article?.let { article ->
            placeInfo = placeInfo.copy(
                placeId = article.placeId ?: placeInfo.placeId,
                name = article.name,
                address = article.address,
                facilityUrl = article.facilityUrl,
                tel = article.tel,
                ratingFloat = article.rating?.toFloatOrNull(),
                distance = article.distance
            )
        }
        return SpotDetailViewModel.SpotDetailState(
            spotDetailArticle, placeInfo
        )
    }

    /**
     * Rows follow the fixed order of the calls below, and a row is skipped when its value is
     * absent. For the tag, a non-null trsType wins. Otherwise the first route tag's code is used,
     * and an empty code is passed to the mapper when there are no route tags.
     */
    private fun buildDetailFields(placeInfo: PlaceInfo): Pair<List<SpotField.FieldItem>, Int> {
        val fields = mutableListOf<SpotField.FieldItem>()
        addFieldIfPresent(
            fields,
            value = placeInfo.facilityUrl,
            key = SpotField.FieldKey.FACILITY_URL,
            iconResId = R.drawable.ic_common_link
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.tel,
            key = SpotField.FieldKey.TEL,
            iconResId = R.drawable.ic_common_tel
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.charge,
            key = SpotField.FieldKey.CHARGE,
            iconResId = R.drawable.ic_common_price
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.businessHour,
            key = SpotField.FieldKey.OPEN,
            iconResId = R.drawable.ic_common_open
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.holidayText,
            key = SpotField.FieldKey.CLOSE,
            iconResId = R.drawable.ic_common_closeday
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.access,
            key = SpotField.FieldKey.ACCESS,
            iconResId = R.drawable.ic_mobility_train
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.parkingInfo,
            key = SpotField.FieldKey.PARKING,
            iconResId = R.drawable.ic_mobility_perking
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.stayTime,
            key = SpotField.FieldKey.STAY_TIME,
            iconResId = R.drawable.ic_common_timerequired
        )
        addFieldIfPresent(
            fields,
            value = placeInfo.referenceSituations,
            key = SpotField.FieldKey.REFERENCE_SITUATIONS,
            iconResId = R.drawable.ic_common_mood
        )
        // Prefer the transport type; otherwise fall back to the first route tag
        val tag = placeInfo.trsType?.let { TrsTypeMapper.from(it).resId }
            ?: placeInfo.myRouteTag.firstOrNull()?.code.orEmpty()
                .let { MyRouteTagMapper.from(it).resId }

        return fields to tag
    }

    private fun addFieldIfPresent(
        fields: MutableList<SpotField.FieldItem>,
        value: String?,
        key: SpotField.FieldKey,
        iconResId: Int?
    ) {
        // Null, empty and whitespace-only values such as "  " produce no row.
        if (!value.isNullOrBlank()) {
            fields.add(
                SpotField.FieldItem(
                    type = SpotField.FieldType.Field,
                    text = value,
                    iconResId = iconResId,
                    key = key
                )
            )
        }
    }
}
