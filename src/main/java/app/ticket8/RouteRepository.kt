package app.ticket8

import app.banner.BffOutingInfoTopResponse
import app.banner.SectionManageInfoList
import app.prefs.AppPrefs
import app.remote.DetailMapper
import app.ticket2.BffReasonablePick
import app.ticket2.BffSpotArticle
import app.ticket2.BffSpotDetailArticle
import app.ticket2.OutingMemoDetail
import app.ticket2.TrafficDetail
import app.contents.viewmodel.SpotDetail
import app.model.SpotDetailArticle
import app.rank.SpotDetailGoogleMapInfo
import zallato.`fun`.myroute.entity.PlaceInfo
import logging.PerfLogger
import logging.broadcastD
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ServerSystemException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigRepository
import zallato.`fun`.myroute.data.repository.BffLocalCache

/**
 * Wraps the route API in suspend calls that attach the cached access token and, for most calls,
 * the device position. Most fetches rethrow ActionRequiredApiException so callers can react to it,
 * and turn any other failure into null.
 */
class RouteRepository(
    private val myRouteApi: DetailMapper,
    private val localCache: BffLocalCache,
    private val locationRepository: LocationRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val confidentialInfoRepository: ConfidentialInfoManager,
) {

    // データを保存
    suspend fun saveList(dataList: List<SectionManageInfoList>) {
        // Moves the cache write onto the IO dispatcher, so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            localCache.save(dataList)
        }
    }

    // ユーザーの特典一覧を取得
    suspend fun loadUserInfo(spotId: String): BffReasonablePick? {
        // A non-String token makes the cast throw inside the try, so it ends as null rather than
        // escaping.
        return try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            myRouteApi.getBenefitList(
                accessToken = accessToken,
                guideMapId = spotId,
            )
        } catch (e: ActionRequiredApiException) {
            // This catch must come before the Exception catch, or the general handler would
            // swallow it and return null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    // エリアのチケット一覧を取得 (the BFF's pick for the area)
    suspend fun getSectionList(areaAliasCode: String): AreaSections? {
        return try {
            // Converts the API result to AreaSections inside the try, so a conversion failure also
            // yields null.
            myRouteApi.getBenefitList(confidentialInfoRepository.getCachedValue(), areaAliasCode).toAreaSections()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRoute(
        spotId: String,
        floorId: String,
        pinId: String,
    ): BffSpotArticle? {
        // The position is read outside the try, so a failure here reaches the caller instead of
        // becoming null.
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            val response = myRouteApi.fetchDetails(
                accessToken = accessToken,
                latitude = lat,
                longitude = lon,
                spotId = spotId,
                floorId = floorId,
                pinId = pinId,
            )
            response
        } catch (e: ServerSystemException) {
            throw e
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRouteDetail(articleId: String, pinId: String, floorId: String
    ): BffSpotDetailArticle? {
        // As in fetchRoute, the position lookup is outside the try and its errors propagate.
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            val response = myRouteApi.fetchDetails2(
                accessToken = accessToken,
                articleId = articleId,
                pinId = pinId,
                floorId = floorId,
                latitude = lat,
                longitude = lon,
            )
            response
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadFacilityInfo(id: String, pin_id: String, spot_name: String?): TrafficDetail? {
        // The PerfLogger broadcastD calls mark entry and exit, and broadcastG marks the failure
        // path before null is returned.
        PerfLogger.instance.broadcastD()
        val (latitude, longitude) = locationRepository.getLocationOrDefault()
        var response: TrafficDetail? = try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            val response = myRouteApi.loadDetail(
                accessToken = accessToken,
                spotId = id,
                pinId = pin_id,
                latitude = latitude,
                longitude = longitude,
            )
            // 名前が渡された場合は施設情報の名前を差し替える
            val spotResult = response
            // The name is replaced only when both spot_name and facilityDetail are non-null. If
            // spot_name is null, or there is no facility detail, the response is returned
            // unchanged.
            val correctSpotResult = spot_name?.let {
                spotResult.facilityDetail?.let { oldDetail ->
                    spotResult.copy(
                        facilityDetail = oldDetail.copy(name = it)
                    )
                } ?: spotResult
            }?: spotResult
            correctSpotResult

        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            e.toString()
            PerfLogger.instance.broadcastG()
            null
        }
        response.toString()
        PerfLogger.instance.broadcastD()
        return response
    }

    /**
     * Has no try, so any failure from the location lookup, the API call or toResponse reaches the
     * caller. The position is read before switching to the IO dispatcher.
     */
    suspend fun refreshLocation(page: Int, designType: Int): BffOutingInfoTopResponse {
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return withContext(Dispatchers.IO) {
            // The outing top's page at the current position; designType is the count per page.
            myRouteApi.fetchOutingInfoTop(
                confidentialInfoRepository.getCachedValue(), lat, lon, page, designType, AppPrefs.deviceId, "android"
            ).toResponse()
        }

    }

    suspend fun fetchNotice(id: String): OutingMemoDetail? {
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            // Returns the API result directly, with no mapping, so a null from the API also passes
            // through as null.
            myRouteApi.mapDetail(
                accessToken = accessToken,
                id = id,
                latitude = lat,
                longitude = lon
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The place detail sheet's place: the spot detail query by the place's position and name (as fetchRouteDetail
     * hands them on); the map info it answers replaces the place's address, phone, opening hours, site, rating and
     * distance, and its place id when it has one. A failed request answers the place as it is, with no article.
     */
    suspend fun resolveSpotDetail(placeInfo: PlaceInfo): SpotDetail {
        // If the request fails or the result has no googleMapInfo, the place is returned untouched
        // with a null article.
        val info = fetchRouteDetail(placeInfo.lat.orEmpty(), placeInfo.lng.orEmpty(), placeInfo.name.orEmpty())?.googleMapInfo
            ?: return SpotDetail(null, placeInfo)
        // Builds the article's map info from the same fields that overwrite the place below, so
        // the two views stay consistent.
        val mapInfo = SpotDetailGoogleMapInfo(info.placeId, info.website, info.formattedPhoneNumber, info.weekdayText,
            info.rating, info.name, info.formattedAddress, info.lat, info.lng, info.distance)
        return SpotDetail(
            SpotDetailArticle(arrayListOf(), mapInfo, null, false),
            placeInfo.copy(
                placeId = info.placeId ?: placeInfo.placeId,
                address = info.formattedAddress,
                tel = info.formattedPhoneNumber,
                businessHour = info.weekdayText,
                facilityUrl = info.website,
                ratingFloat = info.rating?.toFloatOrNull(),
                distance = info.distance,
            ),
        )
    }
}
