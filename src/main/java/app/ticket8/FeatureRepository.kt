package app.ticket8

import java.time.LocalDate

import api.request.ApiRequestLambda
import api.request.FeatureDetailLambda
import api.request.PaymentRepository
import api.request.RouteSectionApi
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureAllResponse.Feature
import app.data.mapper.toFeatureList
import app.feature.FeatureBase
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureDetailResponse as FeatureDetail
import zallato.myroute.shared.api.exception.ActionRequiredApiException

/**
 * feature spot 데이터를 조회하는 레포지토리.
 */
class FeatureRepository(
    val service : RouteSectionApi,
    val locationRepository : LocationRepository
) {

    /**
     * Feature 상세 조회.
     *
     * 위치 조회는 예외 처리 밖에서 수행되고, 이후 요청 실패 시 null 을 반환한다.
     * ActionRequiredApiException 은 호출자에게 그대로 전파된다.
     */
    suspend fun fetchFeatureDetail(
        parkingId: String,
        featureCode: String? = null,
        radius: String? = null
    ): FeatureDetail? {
            // The location lookup runs outside the try, so its exceptions reach the caller instead
            // of becoming null.
            val location = locationRepository.getLocationOrDefault()
            try {
                // LocalDate.toString gives ISO yyyy-MM-dd in the default time zone.
                val baseDate = LocalDate.now().toString()
                (service as PaymentRepository).withRetry(FeatureDetailLambda(service, parkingId = parkingId,
                    centerLat = location.first,
                    centerLon = location.second,
                    base_date = baseDate,
                    featureCode = featureCode,
                    radius = radius,
                    null)).let { response ->
                    return if (response.isSuccessful) {
                        response
                    } else {
                        null
                    }
                }
            } catch (e: ActionRequiredApiException) {
                // This catch must stay before the Exception catch, or the rethrow would be
                // swallowed.
                throw e // 상위로 전파
            } catch (e: Exception) {
                // 기타 예외 → null 반환
                return null
            }
    }

    /** The area top's feature sections of an area, as its list shows them. */
    suspend fun fetchSpotList(areaCode: String): List<FeatureBase> = fetchFeatureList(areaCode).toFeatureList()

    /**
     * Feature 목록 조회.
     *
     * 요청 실패 시 빈 목록을 반환하고, ActionRequiredApiException 은 호출자에게 전파된다.
     */
    suspend fun fetchFeatureList(parkingId: String): List<Feature> {

            // As in fetchFeatureDetail, location failures reach the caller rather than yielding an
            // empty list.
            val location = locationRepository.getLocationOrDefault()
            try {
                val baseDate = LocalDate.now().toString()

                val response = (service as PaymentRepository).withRetry(  ApiRequestLambda(
                    service = service,
                    centerLat = location.first,
                    centerLon = location.second,
                    base_date = baseDate,
                    parkingId = parkingId,
                    null,
                    2
                ))

                // A failed request and a genuinely empty result both return an empty list, so
                // callers cannot tell them apart.
                return if (response.isSuccessful) {
                    response.featureList.orEmpty()
                } else {
                    emptyList()
                }
            } catch (e: ActionRequiredApiException) {
                throw e // 상위로 전파
            } catch (e: Exception) {
                return emptyList()
            }
    }

}
