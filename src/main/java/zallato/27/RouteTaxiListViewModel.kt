/*
 * Loads the taxi companies for one route leg and publishes them through a state flow, with the
 * base class's loading flag raised for the duration. The fetch runs in viewModelScope, so it is
 * cancelled with the view model. Ordinary failures are only logged, and the previous companies
 * stay in place. Cancellation and action-required errors are rethrown.
 */
package zallato.`27`

import base.BaseViewModel
import route.RouteModel
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CancellationException
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import kotlinx.coroutines.launch
import taxi.TaxiCompanies
import logging.Logger
import java.math.BigDecimal
import java.time.OffsetDateTime

class RouteTaxiListViewModel(
    private val model: RouteModel,
) : BaseViewModel() {
    /**
     * Stays null until the first successful load, and a failed load does not overwrite the last
     * emitted list.
     */
    val taxiCompanies: MutableStateFlow<TaxiCompanies?> = MutableStateFlow(null)

    /**
     * Both callbacks must be assigned before they are invoked, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openApp: (Uri, Uri) -> Unit
    lateinit var openWebView: (Uri, String) -> Unit

    fun loadRoute(
        routeNo: String,
        pointNo: String,
        depLat: BigDecimal,
        depLng: BigDecimal,
        pickupDatetime: OffsetDateTime,
        desLat: BigDecimal,
        desLng: BigDecimal,
    ) {
        Logger.i(
            "#load args : routeNo=$routeNo, pointNo=$pointNo, depLat=$depLat, depLng=$depLng, pickupDatetime=$pickupDatetime, desLat=$desLat, desLng=$desLng"
        )
        setLoading(true)
        viewModelScope.launch {
            try {
                val companies: TaxiCompanies = model.fetchTaxiCompanies(
                    routeNo = routeNo,
                    pointNo = pointNo,
                    depLat = depLat,
                    depLng = depLng,
                    pickupDatetime = pickupDatetime,
                    desLat = desLat,
                    desLng = desLng
                ).also {
                    Logger.i("#load : taxiCompanies=$it")
                }

                this@RouteTaxiListViewModel.taxiCompanies.emit(
                    companies
                )
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged as a
                // failed load below.
                throw e
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                // Any other exception is swallowed after logging, so the caller sees only loading
                // end and no new companies.
                Logger.i("#load failed : $e")
            } finally {
                // Clears loading even when the fetch throws; an ActionRequiredApiException goes on
                // to the crash handler's screens.
                setLoading(false)
                Logger.i("#load complete.")
            }
        }
    }
}
