/*
 * Keeps a user's saved spots consistent between the remote API and a local cache table. Create and
 * delete call the server first and then change the cache, while update writes the cache before the
 * server. syncMySpots fetches the server list, removes cached rows the server no longer has, and
 * then inserts or updates the rest under a mutex. Every cache row is built by toCacheEntity, which
 * makes one coordinate-based address lookup per spot.
 */
package app.core2

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.perf.metrics.h_2
import dao.MySpotCacheDao
import myroute.data.Address
import myroute.data.MySpotCache
import java.lang.reflect.Method
import java.math.BigDecimal
import zallato.`fun`.myroute.data.client.rest.dto.UpdateMySpotDto
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.banner.TransportType
import app.auth.UpdateMySpot
import registry.ServiceRegistry
import app.ticket5.AddressDto
import app.ticket5.CreateMySpotDto
import api.request.RouteSectionApi

class MySpotRepository : ServiceRegistry {
    private lateinit var mySpotCacheDao: MySpotCacheDao
    private lateinit var restClient: RouteSectionApi
    private lateinit var mutex: Mutex
    /**
     * Shares its keys with valueHandlers, and registerHandler keeps each type in at most one of
     * the two maps.
     */
    private lateinit var handlers: HashMap<Class<*>, ObjectEncoder<*>>
    private lateinit var valueHandlers: HashMap<Class<*>, Any>
    private lateinit var fallbackHandler: Any
    private lateinit var firstMethod: Method
    private lateinit var secondMethod: Method
    private lateinit var thirdMethod: Method

    constructor() {
        handlers = HashMap()
        valueHandlers = HashMap()
        fallbackHandler = DefaultCallbacks.FALLBACK
    }

    /**
     * Only this constructor sets the DAO, client and mutex that the spot methods below read.
     */
    constructor(mySpotCacheDao: MySpotCacheDao, restClient: RouteSectionApi) {
        this.mySpotCacheDao = mySpotCacheDao
        this.restClient = restClient
        mutex = Mutex()
    }

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method) {
        this.firstMethod = firstMethod
        this.secondMethod = secondMethod
        this.thirdMethod = thirdMethod
    }

    /**
     * Removing the type from valueHandlers means the encoder registered last for a type replaces
     * any earlier value handler. Returning this allows calls to be chained.
     */
    override fun registerHandler(type: Class<*>, handler: ObjectEncoder<*>): ServiceRegistry {
        this.handlers[type] = handler
        this.valueHandlers.remove(type)
        return this
    }

    suspend fun createMySpot(
        label: String, name: String, category: MySpotCategory,
        lat: Double, lng: Double, address: String,
        mobPointCd: String?, trsType: TransportType?
    ): MySpot {
        h_2.D()

        val dto = CreateMySpotDto(
            lat = lat.toString(),
            lng = lng.toString(),
            msname = label,
            name = name,
            address = address,
            catCd = category.code,
            mobPointCd = mobPointCd,
            trsType = trsType?.code
        )
        // The server assigns the id, so nothing is cached if this call throws.
        val id = restClient.addMySpt(dto)
        // Coordinates are kept as strings, for example 35.68 becomes "35.68", and toCacheEntity
        // parses them back with BigDecimal.
        val spot = MySpot(
            address, lat.toString(), lng.toString(), id,
            category, label, name, mobPointCd, trsType
        )
        mySpotCacheDao.insertValue(toCacheEntity(spot))
        h_2.D()
        return spot
    }

    /**
     * Makes the same deleteAllNotIn call that syncMySpots makes, but with an empty list instead of
     * server ids.
     */
    suspend fun deleteAll() = mySpotCacheDao.deleteAllNotIn(emptyList())

    suspend fun deleteMySpot(id: String) {
        h_2.D()
        // If the server call throws, the cached row is left in place.
        restClient.deleteMySpt(id)
        mySpotCacheDao.deleteBySpotId(id)
    }

    suspend fun syncMySpots(): List<MySpot> {
        // A null address, coordinate or number becomes an empty string, and a null catCd becomes
        // ETC.
        val remoteSpots = restClient.mySpts().map { item ->
            MySpot(
                spotAddress = item.address ?: "",
                lat = item.lat ?: "",
                lng = item.lng ?: "",
                id = item.no ?: "",
                category = item.catCd?.let { code ->
                    MySpotCategory.fromCode(code)
                } ?: MySpotCategory.ETC,
                label = item.msname,
                originalLabel = item.name,
                mobPointCode = item.mobPointCd,
                trsType = item.trsType?.let { typeCode -> TransportType.fromType(typeCode) }
            )
        }
        val serverIds = remoteSpots.map { mySpot -> mySpot.id }
        // Runs before the lock is taken. If the server returns A and B and the cache holds A and
        // C, C is removed here, then A is updated and B is inserted below. A spot without
        // coordinates still has its id in this list, so its old cached row is kept even though it
        // is not refreshed.
        mySpotCacheDao.deleteAllNotIn(serverIds)
        // Only one reconciliation of the local cache runs at a time
        mutex.withLock {
            val localMap = mySpotCacheDao.getAllValues().associateBy { mySpotCacheEntity -> mySpotCacheEntity.id }
            coroutineScope {
                // Each spot is converted and written in its own coroutine, so the per-spot address
                // lookups run in parallel. awaitAll waits for every one, and the first failure
                // cancels the others inside coroutineScope. A spot without coordinates has no place
                // to cache, so it is listed but not written.
                remoteSpots.filter { it.lat.isNotEmpty() && it.lng.isNotEmpty() }.map { remote ->
                    async {
                        val local = localMap[remote.id]
                        val cacheEntity = toCacheEntity(remote)
                        if (local == null) {
                            mySpotCacheDao.insertValue(cacheEntity)
                        } else {
                            mySpotCacheDao.updateValue(cacheEntity)
                        }
                    }
                }.awaitAll()
            }
        }
        h_2.D()
        return remoteSpots
    }

    suspend fun toCacheEntity(spot: MySpot): MySpotCache {
        val id = spot.id
        val categoryOrdinal = spot.category.ordinal
        // Throws if the spot has no label.
        val label = spot.label!!
        val lat = spot.lat
        val lng = spot.lng
        // Makes a network call for each conversion, so every create, update and synced spot costs
        // one lookup.
        val address = toAddress(restClient.getRouteSectionStopStation(spot.lat, spot.lng))
        return MySpotCache(
            id,
            categoryOrdinal,
            label,
            BigDecimal(lat),
            BigDecimal(lng),
            address,
            spot.mobPointCode,
            spot.trsType?.ordinal
        )
    }

    /**
     * Copies the fields one to one, in the order the Address constructor takes them.
     */
    private fun toAddress(dto: AddressDto): Address = Address(
        dto.address, dto.tod, dto.shk, dto.oaz, dto.azc, dto.gik,
        dto.tbn, dto.ebn, dto.canTaxi, dto.canPayment, dto.uri
    )

    suspend fun findAddress(spot: MySpot): String {
        h_2.D()
        // Falls back to a lookup by coordinates when no cached address exists
        val address = mySpotCacheDao.getValueBySpotId(spot.id)?.address?.address
            ?: restClient.getRouteSectionStopStation(spot.lat, spot.lng).address
        h_2.D()
        return address
    }

    suspend fun updateMySpot(spot: MySpot, r: UpdateMySpot) {
        h_2.D()
        val dto = UpdateMySpotDto(
            r.lat,
            r.lng,
            r.label,
            r.name,
            r.address,
            r.category.code,
            r.mobPointCd,
            r.trsType?.code
        )
        // spotAddress is not one of the copied fields, so the cached copy keeps the spot's old
        // spotAddress while the server receives r.address.
        val updated = spot.copy(
            lat = r.lat,
            lng = r.lng,
            category = r.category,
            label = r.label,
            originalLabel = r.name,
            mobPointCode = r.mobPointCd,
            trsType = r.trsType
        )
        // The cache is written before the server call, so if updateMySpt throws, the cache already
        // holds the new values.
        mySpotCacheDao.updateValue(toCacheEntity(updated))
        restClient.updateMySpt(spot.id, dto)
    }
}
