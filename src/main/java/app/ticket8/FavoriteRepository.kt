/*
 * Keeps a shared map of favorite ids to boolean states in step with remote favorite calls. Each
 * call goes through DetailMapper with the facility id cached by ConfidentialInfoManager, then
 * writes the result into the replayed map and re-emits it through updatesFlow. PopupPreferences'
 * collection count rises by one on a successful register and falls by one on sync.
 * ActionRequiredApiException always reaches the caller, while most other failures become null.
 */
package app.ticket8

import app.collection.GetMyCollectionContent
import app.favorite.result.FavoriteIdle
import app.favorite.result.FavoriteSuccess
import app.remote.DetailMapper
import app.collection.MyCollectionInfo
import app.ui8.toFavoriteGroup
import app.ui8.toFavoriteKey
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class FavoriteRepository(
    private val myRouteApi: DetailMapper,
    private val locationRepository: LocationRepository,
    private val inAppReviewRepository: PopupPreferences,
    private val confidentialInfoRepository: ConfidentialInfoManager,
) {
    /**
     * One replayed value, no extra buffer and DROP_OLDEST mean emit never suspends, and a late
     * collector gets only the latest map.
     */
    private val updates = MutableSharedFlow<MutableMap<String, Boolean>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val updatesFlow = updates.asSharedFlow()

    val favoriteList = MutableStateFlow<List<MyCollectionInfo>>(emptyList())
    private val hasCollection = MutableStateFlow(false)

    init {
        // Seeds the replay cache with an empty map so emitFavoriteUpdate normally finds a map to
        // mutate.
        updates.tryEmit(mutableMapOf())
    }

    suspend fun syncFavorites(
        facilities: List<String>? = null,
        spot: KeyInfoInput? = null
    ): Boolean? {
        return try {
            // Non-empty facilities first have their states fetched, which also emits them, and
            // their key infos are kept to be cleared after the remote call.
            val favorites = facilities?.takeIf { it.isNotEmpty() }?.let {
                updateFavoriteStates(it)?.myCollectionContentList?.mapNotNull { content -> content.keyInfo }
            }
            val facilityId = confidentialInfoRepository.getCachedValue()
            val response =
                myRouteApi.loadProgress(facilityId, facilities, spot?.toFavoriteKey())
            // The elvis branch runs only when favorites is null, because forEach returns Unit. An
            // empty list emits nothing, not even spot; with facilities null and spot given, spot's
            // id is set to false.
            favorites?.forEach { emitFavoriteUpdate(it, notify = false) } ?: emitFavoriteUpdate(spot, notify = false)
            inAppReviewRepository.addCollectionCount(-1)
            response.procCode == "1"
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun registerFavorite(
        favorite: KeyInfoInput,
        attributes: List<String>? = null,
        routeType: String? = null,
        direction: String? = null,
        directionArgs: String? = null,
        lat: String? = null,
    ): Any? {
        return try {
            val facilityId = confidentialInfoRepository.getCachedValue()
            val joinedAttributes = attributes?.joinToString(",")
            val response = myRouteApi.groupApi.registerKey(
                facilityId,
                favorite.toFavoriteKey(),
                joinedAttributes,
                routeType,
                direction,
                directionArgs,
                lat,
            )
            // "103" yields FavoriteIdle without touching the count or the map. Any other code
            // stores true for the favorite and reports whether favoriteFlg is "1".
            when (response.procCode) {
                "103" -> FavoriteIdle

                else -> {
                    inAppReviewRepository.addCollectionCount(1)
                    emitFavoriteUpdate(favorite, notify = true)
                    FavoriteSuccess(response.favoriteFlg == "1")
                }
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadFavoriteInfo(batchNum: String, sortNum: String, outNm: String = "1", attributes: String? = null, routeType: String? = null, direction: String? = null): Any? {
        // The location is read outside the try, so its failures propagate to the caller.
        val (lat, lng) = locationRepository.getLocationOrDefault()
        return try {
            val facilityId = confidentialInfoRepository.getCachedValue()
            val response = myRouteApi.loadSearchResults(
                facilityId,
                batchNum,
                sortNum,
                lat,
                lng,
                outNm,
                attributes,
                routeType,
                direction,
                "android"
            )
            response
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun updateFavoriteStates(
        favorites: List<String>? = null,
        facilityList: List<KeyInfoInput>? = null,
        reloadFlg: String = "0",
        memberFixedTicketFlg: String = "0",
    ): GetMyCollectionContent? {
        return try {
            val facilityId = confidentialInfoRepository.getCachedValue()
            val spotKeys = facilityList?.map { it.toFavoriteKey() }
            val response = myRouteApi.getCardPayments(facilityId, favorites, spotKeys, reloadFlg, memberFixedTicketFlg)
            val myCollection = response.toFavoriteGroup()
            // Each returned entry writes its favoriteFlg state into the map, and entries whose
            // keyInfo yields no id are skipped.
            myCollection.myCollectionContentList?.forEach {
                val placeKey = it.keyInfo
                val isFavorite = it.favoriteFlg == "1"
                emitFavoriteUpdate(placeKey, isFavorite)
            }
            myCollection
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun emitFavoriteUpdate(facility: KeyInfoInput?, notify: Boolean) {
        // The id is placeId, else facilityId, else contentId; a null facility or all three null
        // emits nothing.
        val id = facility?.placeId ?: facility?.facilityId ?: facility?.contentId ?: return
        // The replayed map is updated in place and emitted again.
        var currentMap = updates.replayCache.firstOrNull()
        // This branch runs only on an empty replay cache, which the init seeding normally
        // prevents.
        if (currentMap == null) {
            currentMap = mutableMapOf(id to notify)
        } else {
            currentMap[id] = notify
        }
        // The same instance is emitted again, so collectors holding an earlier reference see it
        // change. The stored value is the notify argument, which callers pass as the favorite
        // state.
        updates.emit(currentMap)
    }
}
