package app.support2

import androidx.room.util.performSuspending
import app.db.ItemFlusher
import app.db.SearchHistory
import app.search.MapSearchHistory
import app.map.support.ProductKind
import app.prefs.AppPrefs
import app.ticket8.TargetCountryRepository
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import flows.IndexedFlow
import app.ui.compose.MultiActionFunction
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The history rows that the search-history repository hands out. */
typealias ComponentItem = SearchHistory

/**
 * One class merged from the search-history repository (target/dao is the search-history DAO) and
 * the holders that the view model component builds over a repository ([source]): the facility
 * history, the residence-country use case and the QR screen's helper, and the map settings
 * repository (source 21: the map type code, one value for every instance).
 */
class ComponentDelegate(val source: Any?) {
    constructor() : this(null)

    var target: ItemFlusher? = null

    val dao: ItemFlusher? get() = target

    /** The stored map type code ([ProductKind.code]). */
    val mapTypeFlow: Flow<Int> get() = mapType

    /** The stored map type as its [ProductKind]. */
    val mapState: Flow<ProductKind> get() = IndexedFlow(mapType, 10)

    fun setMapType(code: Int) {
        mapType.value = code
    }

    private companion object {
        val mapType = MutableStateFlow(ProductKind.Default.code)
    }

    /** Stores the place as the newest history row; the DAO keeps the latest 20. */
    suspend fun saveLocation(history: MapSearchHistory) {
        val entity = SearchHistory(
            history.latLng.latitude.toString(),
            history.latLng.longitude.toString(),
            history.name,
            ZonedDateTime.parse(history.date).toOffsetDateTime(),
            history.placeId,
            1,
            history.mobPointCd,
            history.trsType.orEmpty(),
            history.trsFacilityType
        )
        target!!.flushItems(entity, 20)
    }

    /** The five most recent history rows. */
    @Suppress("UNCHECKED_CAST")
    suspend fun start(): List<ComponentItem> =
        performSuspending(target!!.database, true, false) { MultiActionFunction(5)(it) } as List<ComponentItem>

    suspend fun deleteAll() {
        performSuspending(target!!.database, false, true) { MultiActionFunction(3)(it) }
    }

    /**
     * The residence-country use case: registers the country chosen on the residence country screen ([country], a
     * code of its list) and keeps it as the residence, Japan's for JAPAN and OTHER for the others, whose terms the
     * agreement update then asks for.
     */
    fun submitTargetCountry(country: String) {
        TargetCountryRepository().setTargetCountry(country)
        val residence = if (country == ResidenceCountries.JAPAN.value) ResidenceCountries.JAPAN else ResidenceCountries.OTHER
        AppPrefs.setResidenceCountries(residence, false)
    }
}
