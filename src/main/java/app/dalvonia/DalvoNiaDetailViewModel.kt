/*
 * Builds the detail screen state for the place passed in the navigation arguments. The state
 * starts as loading, with the argument's name and address, so the header has text at once. The
 * init block then fetches the full spot detail from the repository, turns its place info into icon
 * rows and a marker icon, and replaces the state in a single update. applyRouteInfo separately
 * merges an article's map info into a PlaceInfo.
 */
package app.dalvonia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.RouteTagResolver as RouteTagCategory
import app.contents.viewmodel.SpotDetail
import app.facility.ui.Row as DetailRow
import app.facility.ui.FacilityField
import app.facility.ui.SectionType
import app.fragment2.DalvoNiaDetailFragmentArgs
import app.model.SpotDetailArticle
import app.ticket8.RouteRepository
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlin.text.n_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lookup.ValueLookup as DalvoNiaTrsType

class DalvoNiaDetailViewModel(
    private val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction; its placeInfo seeds both the initial state and the repository
     * request.
     */
    private val args = DalvoNiaDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * A null name or address from the arguments becomes an empty string, so the non-null state
     * fields always hold a value.
     */
    val uiState = MutableStateFlow(
        DalvoNiaDetailUiState(
            isLoading = true,
            name = args.placeInfo.name ?: "",
            address = args.placeInfo.address ?: ""
        )
    )

    init {
        // This runs on viewModelScope, so the request is cancelled when the ViewModel is cleared;
        // until the call returns, isLoading stays true.
        viewModelScope.launch {
            val spotdetail =
                bffRepository.resolveSpotDetail(placeInfo = args.placeInfo)

            // Rows and the icon come from the fetched place info, not the argument, so fields the
            // repository filled in are included.
            val (rowItems, iconId) = buildInfoRows(spotdetail.placeInfo)

            // Name and address are overwritten with the fetched values. markerIcon is kept only
            // when latLng is non-null, so it is null whenever there is no position.
            uiState.update {
                it.copy(
                    isLoading = false,
                    name = spotdetail.placeInfo.name ?: "",
                    address = spotdetail.placeInfo.address ?: "",
                    rating = spotdetail.placeInfo.ratingFloat ?: 0f,
                    rowItems = rowItems,
                    markerIcon = if (spotdetail.placeInfo.latLng != null) iconId else null,
                    latLng = spotdetail.placeInfo.latLng,
                    distance = spotdetail.placeInfo.distance
                )
            }
        }
    }

    /**
     * Returns the non-blank fields as rows in a fixed order: URL, phone, charge, hours, closed
     * days, access, parking, stay time, then reference situations. The rows are paired with the
     * marker icon resource.
     */
    private fun buildInfoRows(
        placeInfo: PlaceInfo
    ): Pair<ArrayList<DetailRow>, Int> {
        val rows = arrayListOf<DetailRow>()

        addRowIfPresent(
            placeInfo.facilityUrl, FacilityField.FACILITY_URL,
            R.drawable.ic_common_link, rows
        )

        //番号
        addRowIfPresent(
            placeInfo.tel,
            FacilityField.TEL,
            R.drawable.ic_common_tel, rows
        )
        //料金
        addRowIfPresent(
            placeInfo.charge,
            FacilityField.CHARGE,
            R.drawable.ic_common_price, rows
        )
        //営業時間
        addRowIfPresent(
            placeInfo.businessHour,
            FacilityField.OPEN,
            R.drawable.ic_common_open, rows
        )
        // Closed days come from holidayText and are keyed as the CLOSE field.
        addRowIfPresent(
            placeInfo.holidayText,
            FacilityField.CLOSE,
            R.drawable.ic_common_closeday, rows
        )
        //アクセス
        addRowIfPresent(
            placeInfo.access,
            FacilityField.ACCESS,
            R.drawable.ic_mobility_train, rows
        )
        //駐車場
        addRowIfPresent(
            placeInfo.parkingInfo,
            FacilityField.PARKING,
            R.drawable.ic_mobility_perking, rows
        )
        //滞在時間
        addRowIfPresent(
            placeInfo.stayTime,
            FacilityField.STAY_TIME,
            R.drawable.ic_common_timerequired, rows
        )
        addRowIfPresent(
            placeInfo.referenceSituations,
            FacilityField.REFERENCE_SITUATIONS,
            R.drawable.ic_common_mood, rows
        )

        val trsType = placeInfo.trsType

        // A transport type, when present, takes precedence over route tags. For example, a null
        // trsType and an empty tag list pass an empty tag string to resolveRouteTag.
        val iconRes = if (trsType != null) {
            DalvoNiaTrsType.resolve(trsType).iconResId
        } else {
            val routeTag = placeInfo.myRouteTag.firstOrNull()?.tag ?: ""
            RouteTagCategory.resolveRouteTag(routeTag).iconRes()
        }
        return Pair(rows, iconRes)
    }

    private fun addRowIfPresent(
        value: String?,
        field: FacilityField,
        iconRes: Int?,
        rows: ArrayList<DetailRow>
    ) {
        // Null, empty and whitespace-only values add no row; for example, a tel of " " is skipped.
        if (value.isNullOrBlank()) return
        rows.add(
            DetailRow(
                type     = SectionType.Field,
                value    = value,
                icon     = iconRes,
                fieldsKey = field
            )
        )
    }



    /**
     * Overrides place fields with the article's map info when both exist. With a null result, the
     * SpotDetail carries a null article and the unchanged place info.
     */
    private fun applyRouteInfo(
        result: SpotDetailArticle?,
        placeInfo: PlaceInfo
    ): SpotDetail {
        val peltaRiaArticleResult = result ?: return SpotDetail(result, placeInfo)
        val googleMap = peltaRiaArticleResult.googleMapInfo

        // Address, phone, hours, URL, rating and distance are taken from the map info even when
        // they are null there, replacing the existing values. Only placeId falls back to the
        // original.
        val updatedPlaceInfo = googleMap?.let { info ->
            placeInfo.copy(
                placeId = info.placeId ?: placeInfo.placeId,
                address = info.formattedAddress,
                tel = info.formattedPhoneNumber,
                businessHour = info.weekdayText,
                facilityUrl = info.website,
                ratingFloat = info.rating?.let { n_2.h(it) },
                distance = info.distance
            )
        } ?: placeInfo

        return SpotDetail(peltaRiaArticleResult, updatedPlaceInfo)
    }
}
