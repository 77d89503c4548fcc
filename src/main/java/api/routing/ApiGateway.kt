/*
 * Wraps a set of GraphQL collection and group operations as suspend functions that each build an
 * Apollo request, run it and return one field of the response data. Each method passes a string (a
 * username or operation name, with null turned into an empty string) to
 * GraphQlClient.executeQuery, together with a lambda that sends the query or mutation through
 * HttpClient. Each method then hands the returned procCode and msg to ApiExecutor.checkStatusCode
 * before giving the payload back. Only authenticate and registerKey catch ApiException, and they
 * turn code 103 into a normal result.
 */
package api.routing

import network.HttpClient
import api.response.ApiErrorResponse
import com.apollographql.apollo3.api.Optional
import app.input2.CollectionInfoInput
import app.input2.KeyInfoInput as KeyInfoInput2
import app.mycollection.graphql.CreateMyCollectionGroupData
import app.mycollection.graphql.DeleteMyCollectionFavoriteData
import app.mycollection.graphql.DeleteMyCollectionFavorite as DeleteMyCollectionFavoriteInput
import app.mycollection.graphql.DeleteMyCollectionGroupData
import app.mycollection.graphql.DeleteMyCollectionGroupPayload
import app.mycollection.graphql.GetMyCollectionContent
import app.mycollection.graphql.GetMyCollectionContentData
import app.mycollection.graphql.GetMyGroupSaveInfo
import app.mycollection.graphql.GetMyGroupSaveInfoData
import app.mycollection.graphql.MyCollectionMemo
import app.mycollection.graphql.MyCollectionMemoWrapper
import app.mycollection.graphql.RegisterFavoriteData
import app.mycollection.graphql.RemoveMyCollectionFromGroupData
import app.mycollection.graphql.RemoveMyCollectionFromGroup as RemoveMyCollectionFromGroupInput
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionData
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionPayload
import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoData
import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoPayload
import app.mycollection.graphql.SaveMyGroupForMemoData
import app.mycollection.graphql.SaveMyGroupForMemo
import app.mycollection.graphql.UpdateMyCollectionGroup
import app.mycollection.graphql.UpdateMyCollectionGroupData
import app.mycollection.graphql.CreateMyCollectionGroupMutation
import app.mycollection.graphql.DeleteMyCollectionFavoriteMutation
import app.mycollection.graphql.DeleteMyCollectionGroupMutation
import app.mycollection.graphql.GetMyCollectionContentQuery
import app.mycollection.graphql.GetMyGroupSaveInfoQuery
import app.mycollection.graphql.MyCollectionMemoQuery
import app.mycollection.graphql.RegisterMyCollectionFavoriteMutation
import app.mycollection.graphql.RemoveMyCollectionFromGroupMutation
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionMutation
import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoMutation
import app.mycollection.graphql.SaveMyGroupForMemoMutation
import app.mycollection.graphql.UpdateMyCollectionGroupMutation
import app.mycollection.request.CreateMyCollectionGroupRequest
import app.mycollection.request.DeleteMyCollectionFavoriteRequest
import app.mycollection.request.DeleteMyCollectionGroupRequest
import app.mycollection.request.GetMyCollectionContentRequest
import app.mycollection.request.GetMyGroupSaveInfoRequest
import app.mycollection.request.MyCollectionMemoRequest
import app.mycollection.request.RegisterMyCollectionFavoriteRequest
import app.mycollection.request.RemoveMyCollectionFromGroupRequest
import app.mycollection.request.SaveMyGroupBasedOnCollectionRequest
import app.mycollection.request.SaveMyGroupBasedOnKeyInfoRequest
import app.mycollection.request.SaveMyGroupForMemoRequest
import app.mycollection.request.UpdateMyCollectionGroupRequest
import app.result.CreateMyCollectionGroup
import app.result.RegisterMyCollectionFavorite
import app.ui7.LottieLoader
import zallato.myroute.shared.api.exception.ApiException

/**
 * Holds no mutable state, so its methods can be called in any order. The HttpClient builds and
 * sends the Apollo calls, while GraphQlClient wraps each call and is given the caller's string and
 * a lambda to run.
 */
class ApiGateway(
    private val client: HttpClient,
    private val executor: GraphQlClient,
) {
    /**
     * Sends CreateMyCollectionGroupMutation with the password as its only variable. The payload is
     * copied into a CreateMyCollectionGroup result with procCode, msg and groupId.
     */
    suspend fun authenticate(username: String?, password: String?): CreateMyCollectionGroup {
        // A null password becomes Optional.Absent, which leaves the variable out of the request
        // instead of sending an explicit null. The request is built outside the try, so nothing
        // thrown while building it reaches the 103 catch below.
        val request = CreateMyCollectionGroupRequest(password?.let { Optional.Present<String?>(it) } ?: Optional.Absent)
        return try {
            // A null username is sent as "" because orEmpty is applied before the value reaches
            // executeQuery.
            executor.executeQuery<CreateMyCollectionGroupData>(username.orEmpty()) {
                client.query(CreateMyCollectionGroupMutation(request)).execute()
            }.createMyCollectionGroup.let {
                // The status check runs before the result object is built, so any ApiException it
                // raises falls into the catch below.
                ApiExecutor.checkStatusCode(it.procCode, it.msg)
                CreateMyCollectionGroup(it.procCode, it.msg, it.groupId)
            }
        } catch (e: ApiException) {
            // Error code 103 is reported as a result instead of being rethrown
            val payload = e.payload
            // The code must match the string "103" exactly. For example, a payload with procCode
            // "103" and procMsg "x" returns procCode "103", msg "x" and groupId null.
            if (payload is ApiErrorResponse && payload.procCode == "103") {
                CreateMyCollectionGroup(
                    procCode = "103",
                    msg = payload.procMsg,
                    groupId = null,
                )
            } else {
                // Any other ApiException, or one whose payload is not an ApiErrorResponse, is
                // rethrown unchanged.
                throw e
            }
        }
    }

    /**
     * Runs DeleteMyCollectionGroupMutation for the given id and returns its payload once the
     * status check has run.
     */
    suspend fun fetchRecord(username: String?, id: String?): DeleteMyCollectionGroupPayload =
        executor.executeQuery<DeleteMyCollectionGroupData>(username.orEmpty()) {
            // The id is always wrapped in Present, so a null id is sent as an explicit null rather
            // than being left out.
            client.query(DeleteMyCollectionGroupMutation(
                DeleteMyCollectionGroupRequest(Optional.Present<String?>(id)),
            )).execute()
        }.deleteMyCollectionGroup.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs GetMyGroupSaveInfoQuery, where each of id, keyInfo and groupId is left out of the
     * request when it is null.
     */
    suspend fun updateInfo(
        operationName: String?,
        id: String?,
        groupId: String?,
        keyInfo: KeyInfoInput2?,
    ): GetMyGroupSaveInfo =
        executor.executeQuery<GetMyGroupSaveInfoData>(operationName.orEmpty()) {
            // The arguments are passed in this order: id, then keyInfo, then groupId.
            client.query(GetMyGroupSaveInfoQuery(
                GetMyGroupSaveInfoRequest(
                    id?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                    keyInfo?.let {
                        // Checks the eight listed KeyInfoInput2 fields. If every one of them is
                        // null, the let block yields null, the elvis operator turns that into
                        // Optional.Absent, and an all-null keyInfo is treated the same as no
                        // keyInfo at all.
                        val hasAnyValue = listOf(
                            it.collectionType,
                            it.contentsProviderID,
                            it.contentID,
                            it.placeID,
                            it.facilityID,
                            it.type,
                            it.ticketCode,
                            it.couponCode,
                        ).any { value -> value != null }

                        // For example, a keyInfo with only placeID set gives hasAnyValue = true,
                        // so it is converted through LottieLoader.toRequest and sent.
                        if (hasAnyValue) {
                            Optional.Present(LottieLoader.toRequest(it))
                        } else {
                            null
                        }
                    } ?: Optional.Absent,
                    groupId?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                ),
            )).execute()
        }.getMyGroupSaveInfo.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs DeleteMyCollectionFavoriteMutation using either a list of collection ids or keyInfo as
     * the selector, never both.
     */
    suspend fun submitItems(
        operationName: String?,
        collectionIdList: List<String>?,
        keyInfo: KeyInfoInput2?,
    ): DeleteMyCollectionFavoriteInput =
        executor.executeQuery<DeleteMyCollectionFavoriteData>(operationName.orEmpty()) {
            // A null or empty collectionIdList selects the keyInfo form. Any non-empty list
            // selects the id form and ignores keyInfo.
            client.query(DeleteMyCollectionFavoriteMutation(
                if (collectionIdList.isNullOrEmpty()) {
                    // When keyInfo is null, this still sends Present(null), an explicit null
                    // keyInfo, rather than leaving the field out.
                    DeleteMyCollectionFavoriteRequest(
                        keyInfo = Optional.Present(keyInfo?.let { LottieLoader.toRequest(it) }),
                    )
                } else {
                    // For example, listOf("a") sends collectionIdList ["a"], and keyInfo is not
                    // passed to the request at all.
                    DeleteMyCollectionFavoriteRequest(
                        collectionIdList = Optional.Present(collectionIdList),
                    )
                },
            )).execute()
        }.deleteMyCollectionFavorite.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs RemoveMyCollectionFromGroupMutation for one group and a list of collection ids.
     */
    suspend fun queryPaths(
        username: String?,
        groupId: String?,
        collectionIdList: List<String>?,
    ): RemoveMyCollectionFromGroupInput =
        executor.executeQuery<RemoveMyCollectionFromGroupData>(username.orEmpty()) {
            // Both variables are always wrapped in Present, so a null groupId or a null list goes
            // out as an explicit null.
            client.query(RemoveMyCollectionFromGroupMutation(
                RemoveMyCollectionFromGroupRequest(
                    groupId = Optional.Present<String?>(groupId),
                    collectionIdList = Optional.Present(collectionIdList),
                ),
            )).execute()
        }.removeMyCollectionFromGroup.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs GetMyCollectionContentQuery. Here groupIdList fills the request's collectionIdList,
     * favoriteList fills refineFavorite, and givePointFlg fills refineWentSpot.
     */
    suspend fun searchRoutes(
        username: String?,
        groupIdList: List<String>?,
        keyInfoList: List<KeyInfoInput2>?,
        favoriteList: String?,
        givePointFlg: String?,
    ): GetMyCollectionContent =
        executor.executeQuery<GetMyCollectionContentData>(username.orEmpty()) {
            // collectionIdList is always Present, even when it is null. The three other variables
            // are left out when their argument is null. When keyInfoList is present, each entry is
            // converted through LottieLoader.toRequest, keeping the list order.
            client.query(GetMyCollectionContentQuery(
                GetMyCollectionContentRequest(
                    collectionIdList = Optional.Present(groupIdList),
                    keyInfoList = keyInfoList?.let { list -> Optional.Present(list.map(LottieLoader::toRequest)) } ?: Optional.Absent,
                    refineFavorite = favoriteList?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                    refineWentSpot = givePointFlg?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                ),
            )).execute()
        }.getMyCollectionContent.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs MyCollectionMemoQuery with optional filter and paging strings. Each argument is mapped
     * to a differently named request field: get to selectLimit, dist to rangeTo, page to pageNo
     * and numberPerPage to countPerPage.
     */
    suspend fun createEntry(
        username: String?,
        get: String?,
        latitude: String?,
        longitude: String?,
        dist: String?,
        page: String?,
        numberPerPage: String?,
    ): MyCollectionMemo =
        executor
            .executeQuery<MyCollectionMemoWrapper>(username.orEmpty()) {
                // Every field here goes through the same null check. A null argument is left out
                // as Absent, so passing only page = "2" sends pageNo alone.
                client.query(MyCollectionMemoQuery(
                    MyCollectionMemoRequest(
                        selectLimit = get?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                        lat = latitude?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                        lng = longitude?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                        rangeTo = dist?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                        pageNo = page?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                        countPerPage = numberPerPage?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
                    ),
                )).execute()
            }.myCollectionMemo.also {
                ApiExecutor.checkStatusCode(it.procCode, it.msg)
            }

    /**
     * Runs RegisterMyCollectionFavoriteMutation for a keyInfo that cannot be null. The result is
     * reduced to procCode, msg and favoriteFlg.
     */
    suspend fun registerKey(
        operationName: String?,
        keyInfo: KeyInfoInput2,
        myRouteTag: String?,
        name: String?,
        formattedAddress: String?,
        lat: String?,
        lng: String?,
    ): RegisterMyCollectionFavorite {
        // The request is built before the try, so anything thrown by LottieLoader.toRequest
        // escapes without going through the 103 handling.
        val request = RegisterMyCollectionFavoriteRequest(
            keyInfo = Optional.Present(LottieLoader.toRequest(keyInfo)),
            myRouteTag = myRouteTag?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            name = name?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            formatted_address = formattedAddress?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lat = lat?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lng = lng?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
        )
        // Both executeQuery and the status check sit inside the try, so an ApiException from
        // either one reaches the catch.
        return try {
            executor.executeQuery<RegisterFavoriteData>(
                operationName.orEmpty(),
            ) {
                client.query(RegisterMyCollectionFavoriteMutation(request)).execute()
            }.registerMyCollectionFavorite.also {
                ApiExecutor.checkStatusCode(it.procCode, it.msg)
            }.let {
                RegisterMyCollectionFavorite(it.procCode, it.msg, it.favoriteFlg)
            }
        } catch (e: ApiException) {
            // Error code 103 is reported as a result instead of being rethrown
            val payload = e.payload
            // When the code is "103", a result with favoriteFlg null is returned instead of the
            // exception. For example, procMsg "x" gives RegisterMyCollectionFavorite("103", "x",
            // null).
            if (payload is ApiErrorResponse && payload.procCode == "103") {
                RegisterMyCollectionFavorite(
                    procCode = "103",
                    msg = payload.procMsg,
                    favoriteFlg = null,
                )
            } else {
                throw e
            }
        }
    }

    /**
     * Runs SaveMyGroupBasedOnCollectionMutation, which saves collections into the given registered
     * groups.
     */
    suspend fun listCollections(
        username: String?,
        collectionIdList: List<String>?,
        favoriteList: Boolean,
        groupIdList: List<String>?,
    ): SaveMyGroupBasedOnCollectionPayload =
        executor.executeQuery<SaveMyGroupBasedOnCollectionData>(username.orEmpty()) {
            // All three variables are always Present. A true favoriteList sends favoriteFlg "1",
            // while false sends an explicit null and not "0".
            client.query(SaveMyGroupBasedOnCollectionMutation(
                SaveMyGroupBasedOnCollectionRequest(
                    collectionIdList = Optional.Present(collectionIdList),
                    favoriteFlg = Optional.Present<String?>(if (favoriteList) "1" else null),
                    registeredGroupIdList = Optional.Present(groupIdList),
                ),
            )).execute()
        }.saveMyGroupBasedOnCollection.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs SaveMyGroupBasedOnKeyInfoMutation. The app.input2 CollectionInfoInput is converted to
     * the request type of the same name, and then the mutation is sent.
     */
    suspend fun syncCollection(
        operationName: String?,
        collectionInfo: CollectionInfoInput,
        favoriteList: Boolean,
        groupIdList: List<String>,
    ): SaveMyGroupBasedOnKeyInfoPayload {
        // The fully qualified name is needed because CollectionInfoInput is already imported from
        // app.input2. Each null field of collectionInfo is left out as Absent, and keyInfo is
        // converted through LottieLoader.toRequest only when it is present.
        val collectionInfoRequest = app.mycollection.request.CollectionInfoInput(
            keyInfo = collectionInfo.keyInfo?.let { Optional.Present(LottieLoader.toRequest(it)) } ?: Optional.Absent,
            myRouteTag = collectionInfo.myRouteTag?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            name = collectionInfo.name?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            formatted_address = collectionInfo.formattedAddress?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lat = collectionInfo.lat?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lng = collectionInfo.lng?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
        )
        // Here false sends favoriteFlg "0", unlike listCollections, which sends null. The
        // groupIdList cannot be null, so an empty list is sent as [].
        val request = SaveMyGroupBasedOnKeyInfoRequest(
            collectionInfo = Optional.Present(collectionInfoRequest),
            favoriteFlg = Optional.Present<String?>(if (favoriteList) "1" else "0"),
            registeredGroupIdList = Optional.Present(groupIdList),
        )
        // The request is fully built before executeQuery runs, so building it happens outside the
        // executor's lambda.
        return executor.executeQuery<SaveMyGroupBasedOnKeyInfoData>(operationName.orEmpty()) {
            client.query(SaveMyGroupBasedOnKeyInfoMutation(request)).execute()
        }.saveMyGroupBasedOnKeyInfo.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }
    }

    /**
     * Runs SaveMyGroupForMemoMutation with one collection id and the list of registered group ids.
     */
    suspend fun removeGroups(
        operationName: String?,
        collectionId: String?,
        registeredGroupIds: List<String>?,
    ): SaveMyGroupForMemo =
        executor.executeQuery<SaveMyGroupForMemoData>(operationName.orEmpty()) {
            // Both variables are always Present, so null arguments are sent as explicit nulls.
            client.query(SaveMyGroupForMemoMutation(
                SaveMyGroupForMemoRequest(
                    collectionId = Optional.Present<String?>(collectionId),
                    registeredGroupIdList = Optional.Present(registeredGroupIds),
                ),
            )).execute()
        }.saveMyGroupForMemo.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }

    /**
     * Runs UpdateMyCollectionGroupMutation. The code argument is sent as groupId and name is sent
     * as groupName.
     */
    suspend fun lookupCode(username: String?, code: String?, name: String?): UpdateMyCollectionGroup =
        executor.executeQuery<UpdateMyCollectionGroupData>(username.orEmpty()) {
            // Both fields are always Present, so passing a null name sends groupName as an
            // explicit null rather than leaving it unchanged by omission.
            client.query(UpdateMyCollectionGroupMutation(
                UpdateMyCollectionGroupRequest(
                    groupId = Optional.Present<String?>(code),
                    groupName = Optional.Present<String?>(name),
                ),
            )).execute()
        }.updateMyCollectionGroup.also {
            ApiExecutor.checkStatusCode(it.procCode, it.msg)
        }
}
