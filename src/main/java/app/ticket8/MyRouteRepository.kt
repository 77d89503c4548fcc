/*
 * Wraps the remote group and collection calls in suspend functions. Each one reads the cached
 * confidential info, calls one endpoint through myRouteApi, and turns the reply into a result
 * object, with procCode "000" counted as success. Every try block here rethrows
 * ActionRequiredApiException to the caller, while other API failures become a failed result or
 * null. Calls that need a position read locationRepository before their try block, so an error
 * from that read reaches the caller. A successful refreshGroupInfo publishes the group list into
 * myGroupInfoFlow; updateMyCollectionGroupStatus runs that refresh after any reply whose code is
 * not "103".
 */
package app.ticket8

import api.response.ApiErrorResponse
import app.ticket2.BffMyGroupDetailList
import app.ticket2.MyCollectionInfoList
import app.collection.group.ApiResult
import app.collection.BffMyGroupList
import app.collection.CollectionInfoInput
import app.collection.CollectionResult
import app.collection.MyCollectionGroup
import app.remote.DetailMapper
import app.mapping.toRouteItem
import app.ui8.ModelMapper
import app.ui8.toFavoriteKey
import group.save.GetMyGroupSaveInfoResult
import group.save.SaveMyGroupBasedOnKeyInfoResult
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import reserve.ui.BooleanCombineLambda
import savegroup.SaveMyGroupBasedOnCollectionResult
import savegroup.SaveMyGroupForMemoResult
import app.collection2.CollectionItem
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.WantToGoItem
import app.mycollection.MyCollectionGroupBottomSheetArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rentatix.RentaTixMyCollectionInfo
import ticket.Company
import ticket.Coupon
import ticket.PurchaseButton
import ticket.TicketAmount
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

/**
 * Holds no request state beyond the flows below; every call reads the confidential info again from
 * confidentialInfoRepository's cache.
 */
class MyRouteRepository(
    private val myRouteApi: DetailMapper,
    private val locationRepository: LocationRepository,
    private val confidentialInfoRepository: ConfidentialInfoManager
) {
    // 그룹 정보 리스트
    val myGroupInfoFlow = MutableStateFlow<List<MyCollectionGroup>?>(null)

    /**
     * Both flags are mutable so callers outside the class can set them; their combined value is
     * exposed as isBusyState.
     */
    val loadingFlow = MutableStateFlow(false)
    val refreshingFlow = MutableStateFlow(false)

    /**
     * Combines the latest loading and refreshing values with BooleanCombineLambda and passes the
     * result through r70.t_2.o. Both are StateFlows with initial values, so a combined value
     * exists from the start and changes whenever either flag changes.
     */
    val isBusyState = r70.t_2.o(loadingFlow.combine(refreshingFlow, BooleanCombineLambda(4, 3, null)))

    // MyRoute 초기 리스트 로드 (기본값)
    suspend fun defaultRegisterLocationRequest(originTag: String): BffMyGroupDetailList? {
        // Fixes routeType "1" and radius "150" and leaves every paging and filter argument null,
        // so only the origin tag varies between calls.
        return registerLocation(
            requestType = originTag,
            routeType = "1",
            radius = "150",
            nthPage = null,
            appKey = null,
            locCode = null,
            selectedTab = null
        )
    }

    /**
     * Maps the reply's procCode three ways. "000" refreshes the group list and succeeds with the
     * server's groupId. "103" fails with isLimit set and no refresh. Any other code refreshes the
     * list and fails, still carrying the groupId.
     */
    suspend fun updateMyCollectionGroupStatus(groupName: String): CollectionResult? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.groupApi.authenticate(confidentialInfo, groupName)

            val collectionResult = when (result.procCode) {
                "000" -> {

                    // Refreshing before returning lets observers of myGroupInfoFlow see the
                    // server's change. A refresh failure inside its try becomes null there, so the
                    // success result still goes through.
                    refreshGroupInfo(
                        routeType = "1",
                        reqPage = "150"
                    )

                    CollectionResult(
                        isSuccess = true,
                        msg = result.msg ?: "",
                        groupId = result.groupId
                    )
                }
                "103" -> {
                    // The limit case carries no groupId, and isLimit is what sets it apart from
                    // other failures. Example: procCode "103" with msg null gives isSuccess false,
                    // msg "" and isLimit true.
                    CollectionResult(
                        isSuccess = false,
                        msg = result.msg ?: "",
                        isLimit = true
                    )
                }
                else -> {

                    // Even an unrecognised code refreshes the list before reporting failure.
                    refreshGroupInfo(
                        routeType = "1",
                        reqPage = "150"
                    )

                    CollectionResult(
                        isSuccess = false,
                        msg = result.msg ?: "",
                        groupId = result.groupId
                    )
                }
            }

            collectionResult

        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Only an ApiErrorResponse payload yields a result, with its procMsg (or "") as the
            // message and isLimit false. Any other payload returns null, leaving the caller with
            // no message.
            val errorResponse = e.payload as? ApiErrorResponse
            if (errorResponse != null) {
                CollectionResult(
                    isSuccess = false,
                    msg = errorResponse.procMsg ?: "",
                    isLimit = false
                )
            } else {
                null
            }
        }
    }

    suspend fun loadCollectionData(groupId: String): CollectionResult? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            // loadSummary's procCode alone decides the outcome. The two branches differ only in
            // isSuccess, and a null msg becomes "" either way.
            val result = myRouteApi.loadSummary(confidentialInfo, groupId = groupId)

            if (result.procCode == "000") {
                val collectionResult = CollectionResult(
                    isSuccess = true,
                    msg = result.msg ?: ""
                )
                collectionResult
            } else {
                val collectionResult = CollectionResult(
                    isSuccess = false,
                    msg = result.msg ?: ""
                )
                collectionResult
            }

        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ApiErrorResponse
            // On an API error, only an ApiErrorResponse payload gives a failed result with its
            // procMsg; any other payload gives null.
            if (errorResponse != null) {
                CollectionResult(
                    isSuccess = false,
                    msg = errorResponse.procMsg ?: ""
                )
            } else {
                null
            }
        }
    }

    /**
     * Returns the server's list as is, typed Any so callers cast the elements themselves;
     * myMemoList passes an empty listType and requires every element to be a MyCollectionInfoList.
     * The broader Exception clause below turns any failure, not only ApiException, into null.
     */
    suspend fun detailCollection(groupId: String, listType: String): List<Any/* collection */>? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()

            val mediaList = myRouteApi.collectionList(
                confidentialInfo = confidentialInfo,
                groupId = groupId,
                listType = listType
            )

            val items = mediaList

            items
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** The items of group [groupId] (detailCollection's list) as the collection's rows read them; a failed load holds none. */
    suspend fun myMemoList(groupId: String): ApiResult =
        ApiResult.ReceiveData(detailCollection(groupId, "")?.map { with(ModelMapper) { (it as MyCollectionInfoList).toDomain() } })

    /**
     * Removes the items [collectionIds] from group [groupId] (RemoveMyCollectionFromGroup). A refusal carries the
     * server's message; null when the call failed without one.
     */
    suspend fun updateFavorite(groupId: String, collectionIds: List<String>?): CollectionResult? {
        return try {
            // collectionIds is forwarded as given, null included.
            val result = myRouteApi.groupApi.queryPaths(confidentialInfoRepository.getCachedValue(), groupId, collectionIds)
            // Only procCode "000" counts as success, and a null msg becomes "".
            CollectionResult(isSuccess = result.procCode == "000", msg = result.msg ?: "")
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ApiErrorResponse)?.let { CollectionResult(isSuccess = false, msg = it.procMsg ?: "") }
        }
    }

    // MyRoute 초기 리스트 로드
    suspend fun registerLocation(
        requestType: String,
        routeType: String,
        radius: String,
        nthPage: String?,
        appKey: String?,
        locCode: String?,
        selectedTab: String?
    ): BffMyGroupDetailList? {
        // Read outside the try, so a failure to get the position propagates instead of giving
        // null. The pair's first value is sent as x and its second as y.
        val location = locationRepository.getLocationOrDefault()
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()

            // Forwards every argument unchanged, with timestamp fixed to the literal "android".
            // Null paging and filter fields are passed through as null.
            val rawResult = myRouteApi.loadArticle(
                confidentialInfo = confidentialInfo,
                requestType = requestType,
                x = location.first,
                y = location.second,
                routeType = routeType,
                radius = radius,
                nthPage = nthPage,
                appKey = appKey,
                locCode = locCode,
                selectedTab = selectedTab,
                timestamp = "android"
            )
            val result = rawResult

            result
        } catch (e: ActionRequiredApiException) {

            throw e
        } catch (e: Exception) {
            // Any other exception, not just ApiException, becomes null.
            null
        }
    }

    // 그룹 정보 fetch
    suspend fun refreshGroupInfo(
        routeType: String,
        reqPage: String,
    ): BffMyGroupList? {
        // As in registerLocation, the position is read before the try, so its errors reach the
        // caller.
        val location = locationRepository.getLocationOrDefault()
        return try {
            val cachedInfo = confidentialInfoRepository.getCachedValue()

            val rawResult = myRouteApi.loadComments(
                confidentialInfo = cachedInfo,
                x = location.first,
                y = location.second,
                routeType = routeType,
                reqPage = reqPage,
            )
            // Mapped through ModelMapper before the code check. A mapping failure therefore lands
            // in the catch below and returns null without touching myGroupInfoFlow.
            val result = with(ModelMapper) { rawResult.toDomain() }

            // ✅ 그룹 정보 업데이트
            if (result.procCode == "000") {
                // Only a "000" reply updates the flow; on any other code the last published list,
                // or the initial null, stays. StateFlow also skips a list equal to the current
                // one.
                myGroupInfoFlow.emit(result.myGroupInfoList)
            }

            result
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * keyInfo is converted to the favorite key form when present (null stays null), and
     * loadStatus's reply is mapped with toSaveInfoResult. Only ApiException is caught: it gives
     * savedInfo null with the exception's message, which makes getKeyInfoListAsArgs emit no rows.
     */
    suspend fun getMyGroupSaveInfo(
        userId: String,
        keyInfo: KeyInfoInput?,
        requestKey: String,
    ): GetMyGroupSaveInfoResult {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val keyInfo = keyInfo?.toFavoriteKey()
            myRouteApi.loadStatus(
                confidentialInfo = confidentialInfo,
                userId = userId,
                requestKey = requestKey,
                keyInfo = keyInfo
            ).toSaveInfoResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            GetMyGroupSaveInfoResult(
                isSuccess = false,
                message = e.message,
                savedInfo = null
            )
        }
    }

    /**
     * Success is procCode "000" with no message; any other code carries the server's msg.
     */
    suspend fun saveMyGroupBasedOnCollection(
        collections: List<String>,
        keyInfo: Boolean,
        myGroupInfoList: ArrayList<MyCollectionGroup>
    ): SaveMyGroupBasedOnCollectionResult {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.fetchItems(

                confidentialInfo = confidentialInfo,
                collections = collections,
                keyInfo = keyInfo,
                myGroupInfoList = myGroupInfoList
            )

            // API 응답을 SaveMyGroupBasedOnCollectionResult로 직접 변환
            when (result.procCode) {
                "000" -> {
                    SaveMyGroupBasedOnCollectionResult(
                        success = true,
                        errorMessage = null
                    )
                }
                else -> {
                    SaveMyGroupBasedOnCollectionResult(
                        success = false,
                        errorMessage = result.msg
                    )
                }
            }

        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Prefers the payload's procMsg and falls back to the exception's own message when the
            // payload is not an ApiErrorResponse or has no procMsg.
            val errorResponse = e.payload as? ApiErrorResponse
            SaveMyGroupBasedOnCollectionResult(
                success = false,
                errorMessage = errorResponse?.procMsg ?: e.message
            )
        }
    }

    /**
     * keyInfo goes through toRouteItem before the call. The result keeps procCode next to success
     * so callers can branch on specific codes.
     */
    suspend fun saveMyGroupBasedOnKeyInfo(
        keyInfo: CollectionInfoInput,
        keyInfoFlag: Boolean,
        myGroupInfoList: ArrayList<MyCollectionGroup>
    ): SaveMyGroupBasedOnKeyInfoResult {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val keyInfoItem = keyInfo.toRouteItem()
            val result = myRouteApi.fetchStatus(
                confidentialInfo = confidentialInfo,
                keyInfo = keyInfoItem,
                keyInfoFlag = keyInfoFlag,
                myGroupInfoList = myGroupInfoList
            )
            // Arguments are positional: success, errorMessage, procCode. msg is passed even when
            // the call succeeds.
            SaveMyGroupBasedOnKeyInfoResult(result.procCode == "000", result.msg, result.procCode)

        } catch (e: ActionRequiredApiException) {
            // ✅ Application 승격
            throw e
        } catch (e: ApiException) {
            // ✅ ApiException을 API 응답 형식으로 변환
            val errorResponse = e.payload as? ApiErrorResponse
            // procCode comes from the payload and is null when the payload is not an
            // ApiErrorResponse.
            SaveMyGroupBasedOnKeyInfoResult(
                success = false,
                errorMessage = errorResponse?.procMsg ?: e.message,
                procCode = errorResponse?.procCode
            )
        }
    }

    /**
     * Success is procCode "000", and msg passes through unchanged, null included. On ApiException,
     * procMsg is preferred over the exception's message.
     */
    suspend fun saveMyGroupForMemo(
        memoKey: String,
        myGroupInfoList: ArrayList<MyCollectionGroup>
    ): SaveMyGroupForMemoResult {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.saveGroupForMemo(
                confidentialInfo = confidentialInfo,
                memoKey = memoKey,
                myGroupInfoList = myGroupInfoList
            )
            SaveMyGroupForMemoResult(
                success = result.procCode == "000",
                errorMessage = result.msg
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ApiErrorResponse
            SaveMyGroupForMemoResult(
                success = false,
                errorMessage = errorResponse?.procMsg ?: e.message
            )
        }
    }

    /**
     * Unlike most methods here, msg is not defaulted to "", so callers can receive a null message
     * on success or failure. Every caught path builds a result, so this body never returns null.
     */
    suspend fun updateMyGroup(
        key: String,
        myGroupInfoList: ArrayList<MyCollectionGroup>
    ): CollectionResult? {
        return try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.fetchSession(
                confidentialInfo = confidentialInfo,
                key = key,
                myGroupInfoList = myGroupInfoList,
            )
            // API 응답을 CollectionResult로 변환
            CollectionResult(
                isSuccess = result.procCode == "000",
                msg = result.msg
            )
        } catch (e: ActionRequiredApiException) {
            // ✅ Application으로 예외 전파
            throw e
        } catch (e: ApiException) {
            // With no ApiErrorResponse payload the message is null, not the exception's message as
            // in the save methods.
            val errorResponse = e.payload as? ApiErrorResponse
            CollectionResult(
                isSuccess = false,
                msg = errorResponse?.procMsg
            )
        }
    }

    /**
     * isSend is forwarded as a string to fetchLocation. The outcome follows the same "000" rule
     * and null-message handling as updateMyGroup.
     */
    suspend fun changeIsSendMessage(
        groupId: String,
        isSend: String
    ): CollectionResult? {

        try {
            val confidentialInfo = confidentialInfoRepository.getCachedValue()
            val result = myRouteApi.fetchLocation(
                confidentialInfo = confidentialInfo,
                groupId = groupId,
                isSend = isSend,
            )
            val collectionResult = CollectionResult(
                isSuccess = result.procCode == "000",
                msg = result.msg
            )
            return collectionResult
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // 에러 응답 처리
            val errorResponse = e.payload as? ApiErrorResponse
            val errorResult = CollectionResult(
                isSuccess = false,
                msg = errorResponse?.procMsg
            )

            return errorResult
        }
    }

    /**
     * The save-to-group sheet's rows for what it saves (args' memo id or key info): the memos' or the want-to-go
     * list's row as args' top item asks, then the user's groups (by name unless isSortedByOrder keeps the server's
     * order), each marked when it holds the item or was picked before (args' initialSelectedIds). A refused load
     * gives no rows.
     */
    fun getKeyInfoListAsArgs(args: MyCollectionGroupBottomSheetArgs, isSortedByOrder: Boolean): Flow<List<CollectionItem>> = flow {
        // The flow body runs again for each collector, so every collection calls
        // getMyGroupSaveInfo again. collectionId goes in as userId and groupId as requestKey, with
        // null ids sent as empty strings.
        val info = getMyGroupSaveInfo(args.collectionId.orEmpty(), args.keyInfoInput, args.groupId.orEmpty()).savedInfo
            ?: return@flow emit(emptyList())
        // A set gives fast membership checks for each group; duplicate ids in initialSelectedIds
        // collapse into one.
        val picked = args.initialSelectedIds.orEmpty().toSet()
        val top = when (args.topItem) {
            SavedGroupBottomSheetTopItem.Memo -> info.memoCountInfo.let { MemoItem(it.registeredCount, it.limitReachedFlg, it.savedFlg) }
            SavedGroupBottomSheetTopItem.WantToGo -> info.wantToGoCountInfo.let { WantToGoItem(it.registeredCount, it.limitReachedFlg, it.savedFlg) }
            SavedGroupBottomSheetTopItem.None -> null
        }
        val groups = info.groupCollectionCountInfoList.map {
            // Example: groupId "g2" listed in initialSelectedIds with savedFlg false still comes
            // out marked.
            OriginalGroupItem(it.registeredCount, it.groupId, it.groupName, it.limitReachedFlg, it.savedFlg || it.groupId in picked)
        }
        // The top row, when present, leads; only the group rows are sorted. Example: groups named
        // "b" then "a" come out as top, "a", "b", or as top, "b", "a" when isSortedByOrder is
        // true.
        emit(listOfNotNull(top) + if (isSortedByOrder) groups else groups.sortedBy { it.groupName })
    }

    /**
     * The user's buy-later list (getFavoriteRentaTix of the list's section [tabId], [zallatoId] "1" for all of it), each
     * item its saved ticket or coupon, or neither where the content is gone; null when the call failed.
     */
    suspend fun fetchRentaTixInfo(tabId: String, zallatoId: String): List<RentaTixMyCollectionInfo>? = try {
        // The cached value is made non-null with orEmpty before the call. A missing
        // sectionManageInfo or item list gives an empty list, not null, so null here means only an
        // ApiException.
        myRouteApi.routeApi.fetchNearbyEvents(confidentialInfoRepository.getCachedValue().orEmpty(), tabId, zallatoId)
            .sectionManageInfo?.myCollectionInfoList.orEmpty().map { item ->
                RentaTixMyCollectionInfo(
                    collectionId = item.collectionId,
                    ticket = item.ticket?.let {
                        // Null entries in amount stay null elements of the list. The thumbnail URL
                        // fills both imageUrl and thumbnailUrl, and the remaining Ticket fields
                        // get fixed zero, empty or null values.
                        Ticket(
                            cd = it.cd, name = it.name, type = 0, typeDetail = 0, category = emptyList(),
                            purchaseButton = PurchaseButton("", false), company = Company(nickname = it.company?.nickname), useType = emptyList(),
                            amount = it.amount.orEmpty().map { amount -> amount?.let { a -> TicketAmount(ticketKindCd = a.ticketKindCd, price = a.price) } },
                            imageUrl = it.imageUrl?.thumbnail, thumbnailUrl = it.imageUrl?.thumbnail, expireDate = null, ticketPrice = emptyList(),
                        )
                    },
                    coupon = item.coupon?.let { Coupon(cd = it.cd, setNo = it.setNo, name = it.name, imageUrl = it.imageUrl?.thumbnail) },
                    notFoundContentFlg = item.notFoundContentFlg,
                )
            }
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: ApiException) {
        // Only ApiException becomes null; any other exception propagates to the caller.
        null
    }
}
