package taxi

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.TrsRepository
import app.ticket5.TaxiCompanyList
import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The taxi list screen's view model: the taxi companies for a route's section, and the two ways
 * out that the screen hands in (open a taxi app, or its store page).
 */
class ConfidentialInfoRepository(private val trsRepository: TrsRepository) : ViewModel() {

    var launchTaxiApp: (Uri) -> Unit = {}

    var launchStore: (Uri) -> Unit = {}

    /**
     * Null until the first fetch succeeds; a failed fetch leaves the previous list.
     */
    val taxiCompanyList = MutableStateFlow<TaxiCompanyList?>(null)

    /**
     * The companies serving the section from the departure to the destination at the pickup
     * time; the route and point numbers name the section on the screen only.
     */
    fun fetchTaxiAppList(
        routeNo: String,
        pointNo: String,
        depLat: BigDecimal,
        depLng: BigDecimal,
        pickupDatetime: OffsetDateTime,
        desLat: BigDecimal,
        desLng: BigDecimal,
    ) {
        viewModelScope.launch {
            taxiCompanyList.value = trsRepository.search(
                fromLat = depLat,
                fromLng = depLng,
                time = pickupDatetime,
                toLat = desLat,
                toLng = desLng,
            )
        }
    }
}
