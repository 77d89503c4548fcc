package app.ticket8

import app.benefit.mapping.BenefitResponseMapper
import app.benefit.mapping.TicketListMapper
import app.draw.ObjectHolder
import app.mapper.SpotResponseMapper
import app.remote.DetailMapper
import app.spot.FacilityDetail
import app.ui8.toPlaceResult
import app.ui8.toPlaceSearchResult
import logging.PerfLogger
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ServerSystemException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigRepository

class RouteRepository(
    private val myRouteApi: DetailMapper,
    private val localCache: ObjectHolder,
    private val locationRepository: LocationRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val confidentialInfoRepository: ConfidentialInfoManager,
) {

    // データを保存
    suspend fun saveList(dataList: List<Any>) {
        // The write runs on the IO dispatcher so it does not block the caller's dispatcher.
        withContext(Dispatchers.IO) {
            localCache.save(dataList)
        }
    }

    // ユーザーの特典一覧を取得
    suspend fun loadUserInfo(spotId: String): TicketList? {
        return try {
            val accessToken: String = confidentialInfoRepository.getCachedValue()
            TicketListMapper.toTicketList(
                response = myRouteApi.getBenefitList(
                    accessToken = accessToken,
                    guideMapId = spotId,
                ),
            )
        } catch (e: ActionRequiredApiException) {
            // Must stay ahead of the generic catch. Kotlin uses the first matching clause, so
            // moving it below would turn this exception into a null result instead of passing it
            // to the caller.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRoute(
        spotId: String,
        floorId: String,
        pinId: String,
    ): PlaceResult? {
        // The location is read outside the try, so a failure here propagates to the caller rather
        // than becoming null.
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return try {
            val accessToken: String = confidentialInfoRepository.getCachedValue()
            val response = myRouteApi.fetchDetails(
                accessToken = accessToken,
                latitude = lat,
                longitude = lon,
                spotId = spotId,
                floorId = floorId,
                pinId = pinId,
            )
            response.toPlaceResult()
        } catch (e: ServerSystemException) {
            throw e
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRouteDetail(articleId: String, pinId: String, floorId: String
    ): BenefitResult? {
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
            BenefitResponseMapper.toBenefitResult(response)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadFacilityInfo(id: String, pin_id: String, spot_name: String?): FacilityDetail? {
        PerfLogger.instance.broadcastD()
        val (latitude, longitude) = locationRepository.getLocationOrDefault()
        var response: FacilityDetail? = try {
            val accessToken = confidentialInfoRepository.getCachedValue() as String
            val response = myRouteApi.loadDetail(
                accessToken = accessToken,
                spotId = id,
                pinId = pin_id,
                latitude = latitude,
                longitude = longitude,
            )
            // 名前が渡された場合は施設情報の名前を差し替える
            val spotResult = SpotResponseMapper.toSpotResult(response)
            // The name is replaced only when spot_name and the facility detail are both non-null.
            // Otherwise the mapped result is returned unchanged.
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
            // On failure, broadcastG is emitted between the opening and closing broadcastD calls.
            PerfLogger.instance.broadcastG()
            null
        }
        response.toString()
        PerfLogger.instance.broadcastD()
        return response
    }

    suspend fun refreshLocation(floorId: Int, spotId: Int): Result? {
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return withContext(Dispatchers.IO) {
            // The cache key is built from position, floor and spot, so a changed location looks up
            // a different entry. The result is null when nothing is stored for that key.
            val requestParams = RequestParams(lat = lat, lon = lon, floorId = floorId, spotId = spotId)
            localCache.load<String>(requestParams.key)?.let { json ->

                sharedJson.decodeFromString<Result>(json)
            }
        }

    }

    suspend fun fetchNotice(id: String): PlaceSearchResult? {
        val (lat, lon) = locationRepository.getLocationOrDefault()
        return try {
            val accessToken: String = confidentialInfoRepository.getCachedValue()
            myRouteApi.mapDetail(
                accessToken = accessToken,
                id = id,
                latitude = lat,
                longitude = lon
            ).toPlaceSearchResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }



}
