/*
 * Fetches a taxi company list from the RestClient for a trip given by station codes, coordinates
 * or both, plus an optional request time, with a log call before and after the request.
 */
package app.shared

import app.logging.PerfLogger
import app.rest.RestClient
import app.ticket5.TaxiCompanyList
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import java.math.BigDecimal
import java.time.OffsetDateTime

class TrsRepository(
    private val restClient: RestClient
) {
    var trsType = SearchTrsType.TRAIN_AND_BUS

    /**
     * All parameters default to null and go to taxiBizList unchanged, with time sent as
     * requestTime; this method checks none of them.
     */
    suspend fun search(
        fromStationCode: String? = null,
        toStationCode: String? = null,
        fromLat: BigDecimal? = null,
        fromLng: BigDecimal? = null,
        time: OffsetDateTime? = null,
        toLat: BigDecimal? = null,
        toLng: BigDecimal? = null,
    ): TaxiCompanyList {
        PerfLogger.d()

        val result = restClient.taxiBizList(
            fromLat = fromLat,
            fromLng = fromLng,
            toLat = toLat,
            toLng = toLng,
            requestTime = time,
            fromStationCode = fromStationCode,
            toStationCode = toStationCode,
        )
        PerfLogger.d()
        return result
    }

    override fun toString(): String {
        return "$TAG(restClient=$restClient, trsType=$trsType)"
    }

    companion object {
        private val TAG = TrsRepository::class.simpleName
    }
}
