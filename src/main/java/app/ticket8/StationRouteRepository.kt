/*
 * Wraps remote station, route, area and company lookups behind suspend functions that turn most
 * failures into an empty or null result. Each call goes either through restApi.withRetry with a
 * cast to the expected response type, or through myRouteApi with the value from
 * confidentialInfoRepository.getCachedValue(). ActionRequiredApiException is always rethrown so
 * callers can react to it. fetchAreaInfo also lets every exception other than ApiException
 * propagate. The two facility fetches store StationNode rows in myStationDao before they return,
 * and the route calls take the device position from locationRepository when the caller supplies
 * none.
 */
package app.ticket8

import api.request.RouteSectionApi
import app.banner.BizCompanyInfo
import app.banner.SectionManageInfoList
import app.mapper.toFacilities
import app.mapper.toFacilityDetails
import app.velratia.SectionManageInfo
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.remote.DetailMapper
import app.route.model.MyStationDao
import app.route.model.StationNode
import app.ticket2.BffMapSearchTop as RouteInfo
import app.ticket2.BffMapSearchTop as RouteResponse
import app.velratia.VelraTiaSectionManageInfo
import logging.PerfLogger
import mapper.toDomainSpot
import javax.inject.Inject
import zallato.`fun`.myroute.data.client.rest.response.GetBizCompanyListInRangeResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPosAddressResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityResponse
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

class StationRouteRepository @Inject constructor(
    private val myStationDao: MyStationDao,
    private val myRouteApi: DetailMapper,
    private val restApi: RouteSectionApi,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    private val locationRepository: LocationRepository
) {
    /**
     * Returns the address for the given ido/keido pair, or "" when the response has no address or
     * the call fails, so callers cannot tell a missing address from an error.
     */
    suspend fun fetchAddress(
        ido: String,
        keido: String
    ): String {
        return try {
            // If the response is not a GetPosAddressResponse, the cast throws and the generic
            // catch turns that into "".
            val res = restApi.withRetry {
                loadPoiAddress(ido, keido)
            } as GetPosAddressResponse
            res.address ?: ""
        } catch (ex: ActionRequiredApiException) {
            // This catch must stay above the generic one, otherwise the Exception clause would
            // swallow it.
            throw ex
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The returned list contains every mapped facility, but only those with a trsType are stored.
     * For example, with three results and one null trsType, two nodes are inserted and all three
     * are returned.
     */
    suspend fun fetchFacilities(
        bannerUrl: String,
        contentType: String,
        mainTitle: String,
        size: String,
        filter: String? = null,
        lat: String?,
        lon: String?
    ): List<Facility> {
        return try {
            val res = restApi.withRetry {
                loadTrsList(bannerUrl, contentType, mainTitle, size, filter, lat, lon)
            } as GetTransportationFacilityResponse
            val res2 = res.toFacilities()
            // Only facilities with a transport type are stored as stations.
            val filtered = res2.filter { it.trsType != null }
            val nodes = filtered.map { info ->
                StationNode(id = info.facilityId, name = info.name)
            }
            // A failing insert is caught by the generic handler, so the whole call then returns an
            // empty list even though the fetch succeeded.
            myStationDao.insertNodes(nodes.toTypedArray())
            res2
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun fetchFacilityDetails(codes: Array<Pair<String, String>>): List<Facility> {
        return try {
            // Pairs are flattened into one comma list. For example, ("A","1") and ("B","2") become
            // "A,1,B,2", and an empty array becomes "".
            val encoded = codes.joinToString(",") { (first, second) -> "$first,$second" }
            val res = restApi.withRetry { loadTrsDetailList(encoded) }
                    as GetTransportationFacilityDetailResponse
            val res2 = res.toFacilityDetails()
            // Only facilities with a transport type are stored as stations.
            val filtered = res2.filter { it.trsType != null }
            val nodes = filtered.map { detail ->
                StationNode(id = detail.facilityId, name = detail.name)
            }
            myStationDao.insertNodes(nodes.toTypedArray())
            res2
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun fetchRouteByLocation(
        sectionId: String?,
        lat: String?,
        lng: String?
    ): SectionManageInfoList? {
        return try {
            // The device position is sent as a second coordinate pair, next to the optional
            // lat/lng the caller asks about.
            val (currentLat, currentLng) = locationRepository.getLocationOrDefault()
            myRouteApi.loadCourse(confidentialInfoRepository.getCachedValue(), sectionId, lat, lng, currentLat, currentLng)
                .sectionManageInfo?.let {
                    // The free section answers the same fields as the surrounding one.
                    val res = SectionManageInfo(it.sectionId, it.sectionName, it.sectionType, it.layoutPattern, it.dispStartDate, it.dispEndDate, it.velraTiaContentInfo)
                    // A null sectionManageInfo skips this mapping and makes the method return
                    // null.
                    res.toDomainSpot()
                }
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRouteById(
        spotId: String,
        placeId: String
    ): VelraTiaSectionManageInfo? {
        return try {
            val (lat, lng) = locationRepository.getLocationOrDefault()
            myRouteApi.loadDetails(confidentialInfoRepository.getCachedValue(), spotId, placeId, lat, lng).sectionManageInfo
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchRouteWithOrigin(
        sectionId: String?,
        lat: String?,
        lng: String?,
        position: Pair<String, String>?
    ): SectionManageInfoList? {
        return try {
            // An explicit position wins. The repository location is read only when position is
            // null.
            val (origLat, origLng) = position ?: locationRepository.getLocationOrDefault()
            myRouteApi.loadExtendedDetails(confidentialInfoRepository.getCachedValue(), sectionId, lat, lng, origLat, origLng).sectionManageInfo?.toDomainSpot()
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchAreaInfo(
        lat: Double?,
        lng: Double?
    ): RouteInfo? {
        // The logging call runs before the try, so an exception from it is not caught here.
        PerfLogger.logger.D()
        return try {
            // Null lat or lng stays null instead of becoming the text "null". A cast failure is
            // not an ApiException and propagates.
            val res = myRouteApi.fetchCatalogSearch(
                confidentialInfoRepository.getCachedValue(),
                lat?.toString(),
                lng?.toString(),
                CacheHolder.lazyCache.let { AppPrefs.deviceId() }
            ) as RouteResponse
            res
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (ex: ApiException) {
            null
        }
    }

    suspend fun fetchCompanyList(
        custDt: String,
        lesseeCd: String,
        prefectureCode: String
    ): List<BizCompanyInfo>? {
        return try {
            val res = restApi.withRetry {
                loadBizCompanyListInRange(custDt, lesseeCd, prefectureCode)
            } as GetBizCompanyListInRangeResponse
            // A missing company list gives null, the same result as a failed call. An empty list
            // gives an empty result.
            res.bizCompanyList?.let { list ->
                list.map { item ->
                    BizCompanyInfo(bizCompanyCd = item.bizCompanyCd, bizName = item.bizName)
                }
            }
        } catch (ex: ActionRequiredApiException) {
            throw ex
        } catch (e: Exception) {
            null
        }
    }
}
