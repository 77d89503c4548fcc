/*
 * Queries transport data. transportationFacilities forwards string arguments and returns the raw
 * response. taxiBizList turns typed coordinates and a time into strings and checks isSuccessful,
 * then either maps the result into a TaxiCompanyList or throws ApiException with procMsg.
 */
package api.request

import java.math.BigDecimal
import java.net.URI
import java.time.OffsetDateTime
import zallato.myroute.shared.api.exception.ApiException
import app.ticket5.TaxiCompany
import app.ticket5.TaxiCompanyList

@Throws(ApiException::class)
internal suspend fun ApiRepository.transportationFacilities(
    categoryConst: String,
    location: String,
    latitude: String,
    longitude: String,
    tabTime: String,
    searchLatitudeDelta: String,
    searchLongitudeDelta: String,
) =
    apiSpec.getTransportationFacilities(
        categoryConst = categoryConst,
        location = location,
        latitude = latitude,
        longitude = longitude,
        tabTime = tabTime,
        searchLatitudeDelta = searchLatitudeDelta,
        searchLongitudeDelta = searchLongitudeDelta,
    )

@Throws(ApiException::class)
internal suspend fun ApiRepository.taxiBizList(
    shubetuname: String,
    searchname: String,
    currentLatitude: BigDecimal,
    currentLongitude: BigDecimal,
    tabchangetime: OffsetDateTime,
    searchLatitudeDelta: BigDecimal,
    searchLongitudeDelta: BigDecimal,
): TaxiCompanyList {
    // BigDecimal.toString keeps the scale and may use exponent form, so 35.6800 is sent as
    // "35.6800" and 0.0000001 as "1E-7".
    return apiSpec.getTaxiBizList(
        shubetuname = shubetuname,
        searchname = searchname,
        currentLatitude = currentLatitude.toString(),
        currentLongitude = currentLongitude.toString(),
        tabChangeTime = tabchangetime.format(dateTimeFormatter),
        searchLatitudeDelta = searchLatitudeDelta.toString(),
        searchLongitudeDelta = searchLongitudeDelta.toString(),
    ).let {
        if (it.isSuccessful) {
            // A missing bizCompany or company list gives an empty nodeTitle and an empty list, not
            // an error. A null bizCompanyCd, bizName or thumbnailImgUrl hits !! and throws
            // NullPointerException. A malformed URI string throws URISyntaxException. Neither of
            // these is an ApiException.
            return TaxiCompanyList(
                nodeTitle = it.bizCompany?.nodeTitle ?: "",
                bizCompanyList = it.bizCompany?.bizCompanyList?.map { company ->
                    TaxiCompany(
                        bizCompanyCd = company.bizCompanyCd!!,
                        bizName = company.bizName!!,
                        bizGroupName = company.bizGroupName,
                        thumbnailImgUrl = URI(company.thumbnailImgUrl!!),
                        uri = company.uri?.let { URI(it) },
                        urlScheme = company.urlScheme?.let { URI(it) },
                        storeUrl = company.storeUrl?.let { URI(it) },
                    )
                } ?: listOf()
            )
        }
        // Reached only when isSuccessful is false, because the return inside let leaves the
        // function.
        throw ApiException(message = it.procMsg)
    }
}
