/*
 * Payment-history arguments, with range and paging held as strings; all five fields are
 * Optional.Present, so none may be Absent.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffPaymentHistoryRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val range: Optional.Present<String?>,
    val pageNo: Optional.Present<String?>,
    val countPerPage: Optional.Present<String?>
)
